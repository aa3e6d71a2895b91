/*
 * Wraps the root of the activity_walkthrough layout without looking up any child views. inflate
 * builds the tree and passes it to bind, which only checks and casts the root.
 */
package com.tallatia.callme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.callme.R;

public final class ActivityWalkthroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWalkthroughBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the new root; the parent, if any, only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.activity_walkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind would return a binding with a null
    // root. It throws a NullPointerException with message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWalkthroughBinding((ConstraintLayout) rootView);
  }
}
