/*
 * Binds the dialog_reward_ads layout, whose root is a ConstraintLayout, to twelve typed child
 * views mixing Material, AppCompat and plain framework widgets. Either inflate overload builds the
 * tree and hands the root to bind. bind looks up each id in a fixed order and returns a binding
 * only when all twelve are found; otherwise it throws a NullPointerException that names the first
 * missing id. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixlevia.management.may.coco.R;

/**
 *  Binding for dialog_reward_ads.xml
 *
 */
public final class DialogRewardAdsBinding implements ViewBinding {

  /**
   * Returned by getRoot; constraintLayout2 is a different, nested ConstraintLayout, and frameRoot
   * is a child FrameLayout, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card2;

  /**
   * Bound from the id card_ads; the field name drops the underscore and capitalises the next
   * letter.
   */
  @NonNull
  public final MaterialCardView cardAds;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameRoot;

  /**
   * Declared AppCompatImageView, while imgClose and imgCoin are plain ImageView. bind assigns each
   * found view to its declared type, so a widget in the layout that is not of that type throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconPayChannel;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final LinearLayoutCompat llButton;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatTextView tvExtraReward;

  /**
   * A MaterialTextView here, whereas the tvMoney of DialogRecommend2TaskBinding is a plain
   * TextView; the two share an id name but live in different layouts.
   */
  @NonNull
  public final MaterialTextView tvMoney;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private DialogRewardAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView cardAds,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameRoot,
      @NonNull AppCompatImageView iconPayChannel, @NonNull ImageView imgClose,
      @NonNull ImageView imgCoin, @NonNull AppCompatImageView imgGift,
      @NonNull LinearLayoutCompat llButton, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView tvExtraReward, @NonNull MaterialTextView tvMoney) {
    this.rootView = rootView;
    this.card2 = card2;
    this.cardAds = cardAds;
    this.constraintLayout2 = constraintLayout2;
    this.frameRoot = frameRoot;
    this.iconPayChannel = iconPayChannel;
    this.imgClose = imgClose;
    this.imgCoin = imgCoin;
    this.imgGift = imgGift;
    this.llButton = llButton;
    this.materialCardView = materialCardView;
    this.tvExtraReward = tvExtraReward;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes root's layout params here. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reward_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardAdsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing view in this order. With
    // imgGift and tvMoney both absent, the message names imgGift.
    missingId: {
      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_ads;
      MaterialCardView cardAds = ViewBindings.findChildViewById(rootView, id);
      if (cardAds == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frameRoot;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.iconPayChannel;
      AppCompatImageView iconPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconPayChannel == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgGift;
      AppCompatImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
      // A LinearLayoutCompat, the same type DialogNormalBinding uses for its root, but here it is
      // a child found beneath the ConstraintLayout root.
      if (llButton == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvExtraReward;
      AppCompatTextView tvExtraReward = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      MaterialTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; the arguments
      // follow the lookup order.
      return new DialogRewardAdsBinding((ConstraintLayout) rootView, card2, cardAds,
          constraintLayout2, frameRoot, iconPayChannel, imgClose, imgCoin, imgGift, llButton,
          materialCardView, tvExtraReward, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
