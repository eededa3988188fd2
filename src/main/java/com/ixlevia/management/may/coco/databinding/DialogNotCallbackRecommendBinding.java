/*
 * Binds the dialog_not_callback_recommend layout, a LinearLayout root containing an ImageView
 * ivClose and an inner LinearLayout llOffer. Either inflate overload produces the tree and passes
 * its root to bind. bind finds ivClose, then llOffer, and either builds the binding or throws
 * naming whichever id was absent first.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 *  Binding for dialog_not_callback_recommend.xml
 *
 */
public final class DialogNotCallbackRecommendBinding implements ViewBinding {

  /**
   * This is the same object getRoot returns; it is distinct from llOffer, which is a nested
   * LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOffer;

  private DialogNotCallbackRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llOffer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llOffer = llOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotCallbackRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotCallbackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_not_callback_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotCallbackRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llOffer;
      // The generic return is assigned to LinearLayout, so a view of another type under llOffer
      // would fail here with ClassCastException instead of the missing-id error.
      LinearLayout llOffer = ViewBindings.findChildViewById(rootView, id);
      if (llOffer == null) {
        break missingId;
      }

      return new DialogNotCallbackRecommendBinding((LinearLayout) rootView, ivClose, llOffer);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
