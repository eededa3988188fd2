/*
 * Binds the dialog_ware_select layout, exposing its two MaterialButton children tvOne and tvTwo on
 * a LinearLayoutCompat root. Inflation goes through bind, which requires both buttons and throws
 * naming the first missing one.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixlevia.management.may.coco.R;

public final class DialogWareSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton tvOne;

  @NonNull
  public final MaterialButton tvTwo;

  private DialogWareSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton tvOne, @NonNull MaterialButton tvTwo) {
    this.rootView = rootView;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not parent; addView below
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ware_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWareSelectBinding bind(@NonNull View rootView) {
    int id;
    // If tvOne is found but tvTwo is not, id is left at R.id.tvTwo when the block is exited, and
    // the exception message carries that view's resource name.
    missingId: {
      id = R.id.tvOne;
      MaterialButton tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      MaterialButton tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      return new DialogWareSelectBinding((LinearLayoutCompat) rootView, tvOne, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
