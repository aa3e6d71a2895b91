/*
 * Binds the activity_main layout to typed view references: two FloatingActionButtons, a
 * FrameLayout, three ConstraintLayouts and two ImageViews, eight in all. inflate creates the tree
 * from the layout and calls bind on its root. bind looks up each view by ID and returns an
 * instance holding them in final fields. If any ID is missing, bind throws a NullPointerException
 * naming the first one absent. The fragmentLayout field exposes that FrameLayout to callers, which
 * can place other content inside it.
 */
package com.tallatia.callme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallatia.callme.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a non-null lookup, so callers can
   * use them without null checks.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so the only way to get an instance is through bind or inflate. Both guarantee all
   * eight arguments are non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout contactLayout,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton floatingActionButton2,
      @NonNull FrameLayout fragmentLayout, @NonNull ConstraintLayout homeLayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.contactLayout = contactLayout;
    this.fab = fab;
    this.floatingActionButton2 = floatingActionButton2;
    this.fragmentLayout = fragmentLayout;
    this.homeLayout = homeLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent. The root's layout params then do not come from any
   * container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it, and false keeps the root detached.
    // inflate then returns the new root, which bind must receive rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Manual attachment when requested. It needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and stops at the first one missing.
    String idName;
    // A null lookup breaks out of this block straight to the throw. idName then holds the failing
    // name; for example, a tree without fab produces a message ending in fab.
    missingId: {
      idName = "constraintLayout3";
      ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
      if (constraintLayout3 == null) {
        break missingId;
      }

      idName = "contactLayout";
      ConstraintLayout contactLayout = rootView.findViewById(R.id.contactLayout);
      if (contactLayout == null) {
        break missingId;
      }

      idName = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      idName = "floatingActionButton2";
      // findViewById returns the first view with this ID anywhere under the root, so the button
      // may sit at any depth.
      FloatingActionButton floatingActionButton2 = rootView.findViewById(R.id.floatingActionButton2);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      idName = "fragmentLayout";
      FrameLayout fragmentLayout = rootView.findViewById(R.id.fragmentLayout);
      if (fragmentLayout == null) {
        break missingId;
      }

      idName = "homeLayout";
      ConstraintLayout homeLayout = rootView.findViewById(R.id.homeLayout);
      if (homeLayout == null) {
        break missingId;
      }

      idName = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      idName = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ActivityMainBinding((ConstraintLayout) rootView, constraintLayout3, contactLayout,
          fab, floatingActionButton2, fragmentLayout, homeLayout, imageView, imageView2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
