/*
 * Binds the activity_group layout to typed view references. inflate creates the tree and passes
 * its root to bind. bind looks up seven views, including a RecyclerView and a search EditText, and
 * wraps them with the root in an instance whose fields are final. If any of the seven IDs is
 * missing, bind throws a NullPointerException naming the first absent one, so no partial binding
 * is ever returned.
 */
package com.tallatia.callme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallatia.callme.R;

public final class ActivityGroupBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot. It is whatever view was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Only bind calls this. It passes the seven looked-up views in field order.
   */
  private ActivityGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backLayout, @NonNull ConstraintLayout cancelLayout,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cancelLayout = cancelLayout;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. This is the form to use when the caller sets
   * the root as content itself.
   */
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while false prevents attachment. That way
    // the value handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and stops at the first one missing.
    String idName;
    // On any null lookup, control leaves this block and reaches the throw with idName naming that
    // view. Example: a tree lacking imageView6 stops there after three successful lookups.
    missingId: {
      idName = "backLayout";
      ConstraintLayout backLayout = rootView.findViewById(R.id.backLayout);
      if (backLayout == null) {
        break missingId;
      }

      idName = "cancelLayout";
      ConstraintLayout cancelLayout = rootView.findViewById(R.id.cancelLayout);
      if (cancelLayout == null) {
        break missingId;
      }

      idName = "imageView5";
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      idName = "imageView6";
      ImageView imageView6 = rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      idName = "searchEditText";
      EditText searchEditText = rootView.findViewById(R.id.searchEditText);
      if (searchEditText == null) {
        break missingId;
      }

      idName = "toolbarLayout";
      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all seven lookups. A non-ConstraintLayout root therefore
      // fails with ClassCastException only when every child was found.
      return new ActivityGroupBinding((ConstraintLayout) rootView, backLayout, cancelLayout,
          imageView5, imageView6, recyclerView, searchEditText, toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
