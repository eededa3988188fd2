/*
 * Gathers the views of the dialog_reward layout into one object whose final fields give typed
 * access to sixteen child views plus the root. The two inflate methods build the view tree from
 * the layout resource and pass it to bind. bind looks up each child by id and stops at the first
 * one that is absent, so the private constructor runs only when every lookup succeeded and no
 * field of a returned instance is null. getRoot hands back the root that bind received.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public final class DialogRewardBinding implements ViewBinding {
  /**
   * bind casts the view it was given to ConstraintLayout, so a layout whose top element is another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView cardAds;

  @NonNull
  public final MaterialCardView cardConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final AppCompatImageView iconPayChannel;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final LinearLayoutCompat llButton;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvExtraReward;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MaterialTextView tvMoney;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind after all sixteen lookups have returned views; the
   * references are stored as given with no further check.
   */
  private DialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView cardAds, @NonNull MaterialCardView cardConfirm,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout2,
      @NonNull AppCompatImageView iconPayChannel, @NonNull ImageView imgCoin,
      @NonNull AppCompatImageView imgGift, @NonNull LinearLayoutCompat llButton,
      @NonNull MaterialCardView materialCardView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvExtraReward,
      @NonNull TextView tvHint, @NonNull MaterialTextView tvMoney, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.card2 = card2;
    this.cardAds = cardAds;
    this.cardConfirm = cardConfirm;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout2 = frameLayout2;
    this.iconPayChannel = iconPayChannel;
    this.imgCoin = imgCoin;
    this.imgGift = imgGift;
    this.llButton = llButton;
    this.materialCardView = materialCardView;
    this.progressBar = progressBar;
    this.tvConfirm = tvConfirm;
    this.tvExtraReward = tvExtraReward;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the same view object that bind received, so adding it to a window or dialog places the
   * whole bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from and the
   * tree is left unattached.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // stays false because with true the call would return the parent, and bind would then search
    // the wrong root.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere, as long as it holds every required id; it throws rather
   * than return a partial binding.
   */
  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so control reaches the code after the block only through
    // a break, and id then holds the lookup that failed.
    missingId: {
      // id is overwritten before each search. For example, if card2 is found but card_ads is not,
      // id still equals R.id.card_ads when the break leaves the block.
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

      id = R.id.card_confirm;
      MaterialCardView cardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cardConfirm == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.iconPayChannel;
      AppCompatImageView iconPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconPayChannel == null) {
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
      if (llButton == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvExtraReward;
      AppCompatTextView tvExtraReward = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraReward == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      MaterialTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogRewardBinding((ConstraintLayout) rootView, card2, cardAds, cardConfirm,
          constraintLayout2, frameLayout2, iconPayChannel, imgCoin, imgGift, llButton,
          materialCardView, progressBar, tvConfirm, tvExtraReward, tvHint, tvMoney, tvProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks a required id
    // fails at bind time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
