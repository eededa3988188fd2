/*
 * Holds typed references to the seven required children of the dialog_write layout under a
 * ConstraintLayout root: three LinearLayoutCompat containers, two MaterialButton views and two
 * Spinner views. Inflation and binding follow one path. inflate builds the tree detached and
 * optionally adds it to the given parent. bind then looks up each child and either constructs the
 * holder or throws a NullPointerException naming the first absent id.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixlevia.management.may.coco.R;

public final class DialogWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompatNative;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final MaterialButton materialWrite;

  @NonNull
  public final Spinner spinnerEpc;

  /**
   * Looked up by the id spinner_epc_native, separately from spinnerEpc; both must exist in the
   * layout for binding to succeed.
   */
  @NonNull
  public final Spinner spinnerEpcNative;

  private DialogWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayoutCompat linearLayoutCompatNative,
      @NonNull MaterialButton materialButton, @NonNull MaterialButton materialWrite,
      @NonNull Spinner spinnerEpc, @NonNull Spinner spinnerEpcNative) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompatNative = linearLayoutCompatNative;
    this.materialButton = materialButton;
    this.materialWrite = materialWrite;
    this.spinnerEpc = spinnerEpc;
    this.spinnerEpcNative = spinnerEpcNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // any attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block. For example, with linearLayoutCompat and
    // linearLayoutCompat2 present but linearLayoutCompatNative absent, id is
    // R.id.linearLayoutCompatNative and the remaining four views are never searched.
    missingId: {
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompatNative;
      LinearLayoutCompat linearLayoutCompatNative = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompatNative == null) {
        break missingId;
      }

      id = R.id.materialButton;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = R.id.materialWrite;
      MaterialButton materialWrite = ViewBindings.findChildViewById(rootView, id);
      if (materialWrite == null) {
        break missingId;
      }

      id = R.id.spinner_epc;
      Spinner spinnerEpc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpc == null) {
        break missingId;
      }

      id = R.id.spinner_epc_native;
      Spinner spinnerEpcNative = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEpcNative == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; another root type throws
      // ClassCastException here even though every child was found.
      return new DialogWriteBinding((ConstraintLayout) rootView, linearLayoutCompat,
          linearLayoutCompat2, linearLayoutCompatNative, materialButton, materialWrite, spinnerEpc,
          spinnerEpcNative);
    }
    // The message is built from the resource name of the id left in place by the break, not from
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
