/*
 * Binds the activity_edit layout to typed view references. It uses the same IDs as the add
 * layout's binding plus deleteLayout, linearLayout and textView6, for seventeen views in all.
 * inflate creates the tree from the layout and delegates to bind. bind looks up each ID under the
 * root and returns an instance holding them in final fields, or throws naming the first ID not
 * found. Callers that already hold an inflated tree can call bind directly. Either way, an
 * instance exists only when every one of the seventeen views is present.
 */
package com.tallatia.callme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallatia.callme.R;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It holds the cast result from bind, so code that reads
   * getRoot gets a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are set once in the constructor and never reassigned. A binding therefore
   * keeps pointing at the views of the tree it was built from.
   */
  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ConstraintLayout saveLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Private constructor. Its parameter order matches the argument list in bind, so adding a view
   * means updating the fields, this signature and that call together.
   */
  private ActivityEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backLayout, @NonNull ConstraintLayout cancelLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout deleteLayout,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout,
      @NonNull EditText nameEditText, @NonNull EditText phoneEditText,
      @NonNull ConstraintLayout saveLayout, @NonNull EditText searchEditText,
      @NonNull Spinner spinner, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cancelLayout = cancelLayout;
    this.constraintLayout2 = constraintLayout2;
    this.deleteLayout = deleteLayout;
    this.imageView5 = imageView5;
    this.linearLayout = linearLayout;
    this.nameEditText = nameEditText;
    this.phoneEditText = phoneEditText;
    this.saveLayout = saveLayout;
    this.searchEditText = searchEditText;
    this.spinner = spinner;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. Layout attributes on the root that need a
   * parent are then not turned into layout params.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it. This keeps the returned value the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // Attachment happens only after inflation, and only when asked. A true flag with a null parent
    // fails in addView with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and stops at the first one missing.
    String idName;
    // A null result at any step jumps past the return to the throw at the end. idName is set
    // before each lookup, so the message always names the ID that failed.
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

      idName = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // deleteLayout, linearLayout and textView6 are the lookups that the add layout's binding
      // does not make. A tree inflated from activity_add would stop at deleteLayout.
      idName = "deleteLayout";
      ConstraintLayout deleteLayout = rootView.findViewById(R.id.deleteLayout);
      if (deleteLayout == null) {
        break missingId;
      }

      idName = "imageView5";
      ImageView imageView5 = rootView.findViewById(R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      idName = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      idName = "nameEditText";
      EditText nameEditText = rootView.findViewById(R.id.nameEditText);
      if (nameEditText == null) {
        break missingId;
      }

      idName = "phoneEditText";
      EditText phoneEditText = rootView.findViewById(R.id.phoneEditText);
      if (phoneEditText == null) {
        break missingId;
      }

      idName = "saveLayout";
      ConstraintLayout saveLayout = rootView.findViewById(R.id.saveLayout);
      if (saveLayout == null) {
        break missingId;
      }

      idName = "searchEditText";
      EditText searchEditText = rootView.findViewById(R.id.searchEditText);
      if (searchEditText == null) {
        break missingId;
      }

      idName = "spinner";
      Spinner spinner = rootView.findViewById(R.id.spinner);
      if (spinner == null) {
        break missingId;
      }

      idName = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      idName = "textView5";
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      idName = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      idName = "textView8";
      TextView textView8 = rootView.findViewById(R.id.textView8);
      if (textView8 == null) {
        break missingId;
      }

      idName = "textView9";
      TextView textView9 = rootView.findViewById(R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      idName = "toolbarLayout";
      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Only reached when no lookup returned null. The root is cast here, so a tree whose root is
      // not a ConstraintLayout throws ClassCastException even if every child was found.
      return new ActivityEditBinding((ConstraintLayout) rootView, backLayout, cancelLayout,
          constraintLayout2, deleteLayout, imageView5, linearLayout, nameEditText, phoneEditText,
          saveLayout, searchEditText, spinner, textView4, textView5, textView6, textView8,
          textView9, toolbarLayout);
    }
    // Example: if every view through spinner is found but textView4 is missing, idName is
    // "textView4" and the message ends with textView4. No later lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
