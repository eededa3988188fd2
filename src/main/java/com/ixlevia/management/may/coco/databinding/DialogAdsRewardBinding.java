/*
 * Wraps an inflated dialog_ads_reward view tree and exposes its close image, button row and money
 * text as typed, final fields. Callers either inflate, which builds the tree from the layout
 * resource and then passes it to bind, or call bind directly on a tree they already hold. Only
 * bind looks the children up; the constructor just stores what bind found, so a built instance
 * never changes afterwards.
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
 * Binding for R.layout.dialog_ads_reward: a LinearLayout root with 3 required views.
 */
public final class DialogAdsRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvMoney;

  private DialogAdsRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llButton, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llButton = llButton;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is never attached and LayoutInflater has no parent to build the
   * root's layout params from.
   */
  @NonNull
  public static DialogAdsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ads_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order: imgClose, llButton, tvMoney. Only the first missing
   * one is reported, so if both llButton and tvMoney are absent the message names llButton. A root
   * that is not a LinearLayout fails at the cast with ClassCastException instead.
   */
  @NonNull
  public static DialogAdsRewardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new DialogAdsRewardBinding((LinearLayout) rootView, imgClose, llButton, tvMoney);
    }
    // getResourceName returns the full package:type/entry name for the id, and that name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
