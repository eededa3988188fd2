/*
 * Wraps a layout with two text views in a holder that cannot change, so callers reach tvStartOne
 * and tvEndOne without looking them up again. Both inflate overloads end in bind. bind checks each
 * child in a fixed order and throws on the first one that is absent, so a binding never exists
 * with a null field.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.item_cer_bottom: a LinearLayout root with 2 required views.
 */
public final class ItemCerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndOne;

  @NonNull
  public final TextView tvStartOne;

  private ItemCerBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndOne,
      @NonNull TextView tvStartOne) {
    this.rootView = rootView;
    this.tvEndOne = tvEndOne;
    this.tvStartOne = tvStartOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCerBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvEndOne;
      // ViewBindings.findChildViewById searches only beneath rootView. If rootView is not a
      // ViewGroup, the lookup returns null and this first id is reported missing.
      TextView tvEndOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOne == null) {
        break missingId;
      }

      id = R.id.tvStartOne;
      TextView tvStartOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOne == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups but then fails this cast with
      // ClassCastException.
      return new ItemCerBottomBinding((LinearLayout) rootView, tvEndOne, tvStartOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
