/*
 * Binds the dialog_normal_hint layout, a RelativeLayout holding one ImageView and four TextViews.
 * inflate reads the layout and defers to bind. bind resolves imgPayChannel, textView2, textView3,
 * tvCancel and tvLogin in that order and constructs the binding only when none is missing;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 *  Binding for dialog_normal_hint.xml
 *
 */
public final class DialogNormalHintBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayChannel;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogin;

  private DialogNormalHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPayChannel, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvCancel, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.imgPayChannel = imgPayChannel;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the returned root has no parent-derived layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_normal_hint, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this line throws
      // NullPointerException, so that flag requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPayChannel;
      // findChildViewById searches the views beneath rootView rather than rootView itself, so each
      // id here must sit on a descendant of the root.
      ImageView imgPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgPayChannel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new DialogNormalHintBinding((RelativeLayout) rootView, imgPayChannel, textView2,
          textView3, tvCancel, tvLogin);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message ends in
    // id/tvLogin, for example, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
