/*
 * Wraps the item_taskphoto layout, exposing its RelativeLayout root and nine children found by id.
 * Callers either inflate a fresh tree through one of the inflate overloads or pass an existing
 * root to bind. Both paths end in the same nine lookups: delete, demoimg, flGoTo, imgAddIcon,
 * llRoot, screenshot, upLoadHint, upimg, uproot. Only a complete set reaches the private
 * constructor, and the first gap aborts with a NullPointerException naming that id.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class ItemTaskphotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nine public child references are assigned once and never change. They point into the same
   * tree as rootView, so changes made through them show up under getRoot().
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView demoimg;

  @NonNull
  public final FrameLayout flGoTo;

  @NonNull
  public final ImageView imgAddIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout screenshot;

  @NonNull
  public final TextView upLoadHint;

  @NonNull
  public final ImageView upimg;

  @NonNull
  public final FrameLayout uproot;

  private ItemTaskphotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView demoimg, @NonNull FrameLayout flGoTo, @NonNull ImageView imgAddIcon,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout screenshot, @NonNull TextView upLoadHint,
      @NonNull ImageView upimg, @NonNull FrameLayout uproot) {
    this.rootView = rootView;
    this.delete = delete;
    this.demoimg = demoimg;
    this.flGoTo = flGoTo;
    this.imgAddIcon = imgAddIcon;
    this.llRoot = llRoot;
    this.screenshot = screenshot;
    this.upLoadHint = upLoadHint;
    this.upimg = upimg;
    this.uproot = uproot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskphotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout root itself, which is what
    // bind expects. With attachToParent true, the root is then added as parent's last child, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_taskphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskphotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // All lookups share the single id variable, so after a break it still holds the id whose view
    // was null. For example, if screenshot is absent, bind stops before upLoadHint and reports
    // screenshot.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.demoimg;
      ImageView demoimg = ViewBindings.findChildViewById(rootView, id);
      if (demoimg == null) {
        break missingId;
      }

      id = R.id.flGoTo;
      FrameLayout flGoTo = ViewBindings.findChildViewById(rootView, id);
      if (flGoTo == null) {
        break missingId;
      }

      id = R.id.imgAddIcon;
      ImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      // llRoot is searched for below the root like the other children, so it is a separate view
      // from rootView.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.screenshot;
      LinearLayout screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.upLoadHint;
      TextView upLoadHint = ViewBindings.findChildViewById(rootView, id);
      if (upLoadHint == null) {
        break missingId;
      }

      id = R.id.upimg;
      ImageView upimg = ViewBindings.findChildViewById(rootView, id);
      if (upimg == null) {
        break missingId;
      }

      id = R.id.uproot;
      FrameLayout uproot = ViewBindings.findChildViewById(rootView, id);
      if (uproot == null) {
        break missingId;
      }

      return new ItemTaskphotoBinding((RelativeLayout) rootView, delete, demoimg, flGoTo,
          imgAddIcon, llRoot, screenshot, upLoadHint, upimg, uproot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
