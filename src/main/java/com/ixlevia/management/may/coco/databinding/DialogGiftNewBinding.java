/*
 * Wraps the dialog_gift_new view tree, exposing its iconPayChannel image plus the tvConfirm and
 * tvHint texts, under a LinearLayout root. Both inflate overloads end in bind. bind finds each
 * child by id, throws as soon as one is missing, and otherwise builds an instance whose fields
 * never change.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.dialog_gift_new: a LinearLayout root with 3 required views.
 */
public final class DialogGiftNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPayChannel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private DialogGiftNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconPayChannel,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.iconPayChannel = iconPayChannel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's own layout_ attributes have no parent to be
   * turned into layout params.
   */
  @NonNull
  public static DialogGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gift_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iconPayChannel, then tvConfirm, then tvHint. The error names the earliest missing
   * one, for example iconPayChannel even if all three are gone.
   */
  @NonNull
  public static DialogGiftNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iconPayChannel;
      ImageView iconPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconPayChannel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast is unchecked here, so any root other than a LinearLayout throws
      // ClassCastException.
      return new DialogGiftNewBinding((LinearLayout) rootView, iconPayChannel, tvConfirm, tvHint);
    }
    // Reached only through a break. Resources resolves id to its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
