/*
 * Binds dialog_image, the only layout here with a RelativeLayout root. It exposes the close image
 * and the photo_view image. inflate builds the tree and hands it to bind, which finds both
 * children before the constructor stores them.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.dialog_image: a RelativeLayout root with 2 required views.
 */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView photoView;

  private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.close = close;
    this.photoView = photoView;
  }

  /**
   * Returns RelativeLayout rather than a plain View, matching the root type that bind casts to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * close is looked up first, then photo_view, which is stored as photoView. If close is missing,
   * photo_view is never searched and the message names close.
   */
  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Passing a LinearLayout-rooted view here throws
      // ClassCastException.
      return new DialogImageBinding((RelativeLayout) rootView, close, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
