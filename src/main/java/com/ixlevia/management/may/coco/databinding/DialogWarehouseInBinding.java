/*
 * Gives typed access to the ten required child views of the dialog_warehouse_in layout under a
 * ConstraintLayout root: two buttons, a spinner, five text views and two nested layouts. Both
 * inflate overloads produce the view tree and pass it to bind. bind looks up each id in a fixed
 * sequence and constructs the holder only if all ten exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found. Fields never change
 * after construction, so the holder describes exactly one inflated tree.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixlevia.management.may.coco.R;

public final class DialogWarehouseInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnIn;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final Spinner spinnerEpc;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  private DialogWarehouseInBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnIn,
      @NonNull MaterialButton btnStart, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull Spinner spinnerEpc,
      @NonNull TextView textView2, @NonNull TextView tvFour, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.btnStart = btnStart;
    this.constraintLayout = constraintLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.spinnerEpc = spinnerEpc;
    this.textView2 = textView2;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is left detached and without layout params from a
   * container.
   */
  @NonNull
  public static DialogWarehouseInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarehouseInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; with true it would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_warehouse_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarehouseInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written below, not in name order; tvFour is searched before tvOne,
    // so if both are missing the error names tvFour.
    missingId: {
      id = R.id.btnIn;
      MaterialButton btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // The field is spinnerEpc but the lookup uses the layout id spinner_epc, so the two names
      // must be kept in step if either changes.
      id = R.id.spinner_epc;
      Spinner spinnerEpc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpc == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast then requires the root itself to be
      // a ConstraintLayout.
      return new DialogWarehouseInBinding((ConstraintLayout) rootView, btnIn, btnStart,
          constraintLayout, linearLayoutCompat, spinnerEpc, textView2, tvFour, tvOne, tvThree,
          tvTwo);
    }
    // Converts the numeric id into its resource name so the NullPointerException text identifies
    // the missing view by name rather than by an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
