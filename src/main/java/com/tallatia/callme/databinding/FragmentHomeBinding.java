/*
 * Inflates or wraps the fragment_home layout and returns its root ConstraintLayout and two
 * RecyclerViews. Both inflate overloads inflate without attaching, add the root to the parent
 * themselves when asked, then pass the root to bind. bind is the only place that resolves the
 * views by id and calls the private constructor.
 */
package com.tallatia.callme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallatia.callme.R;

/**
 * Holds the views of the fragment_home layout. All fields are set once in bind and are never null
 * afterwards.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pinRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pinRecyclerView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pinRecyclerView = pinRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout's root is inflated with no parent to resolve its
    // layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs even when the caller wants it attached.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and stops at the first one missing.
    String idName;
    // Each break jumps past the return straight to the throw, with idName still naming the view
    // that was not found.
    missingId: {
      idName = "pinRecyclerView";
      RecyclerView pinRecyclerView = rootView.findViewById(R.id.pinRecyclerView);
      if (pinRecyclerView == null) {
        break missingId;
      }

      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root of fragment_home to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, pinRecyclerView, recyclerView);
    }
    // For example, if only recyclerView is absent, the message ends in "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
