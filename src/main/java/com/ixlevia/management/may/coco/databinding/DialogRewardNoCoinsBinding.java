/*
 * Binds the dialog_reward_no_coins layout into an object with typed final fields for twelve child
 * views and the root. It follows the same steps as the reward dialog binding: inflate builds the
 * tree, bind resolves each id in turn, and the private constructor runs only once every view is
 * found. Its field set is smaller; it has no frameLayout2, imgCoin, progressBar or tvProgress.
 * Code written against the larger binding therefore cannot use those fields here.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogRewardNoCoinsBinding implements ViewBinding {
  /**
   * The view given to bind is cast to ConstraintLayout, so the layout's top element must be that
   * type or a subclass of it.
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
  public final AppCompatImageView iconPayChannel;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final LinearLayoutCompat llButton;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvExtraReward;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MaterialTextView tvMoney;

  /**
   * Reached only from bind, after all twelve lookups returned non-null views, so every field
   * assigned here is non-null.
   */
  private DialogRewardNoCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView cardAds,
      @NonNull MaterialCardView cardConfirm, @NonNull ConstraintLayout constraintLayout2,
      @NonNull AppCompatImageView iconPayChannel, @NonNull AppCompatImageView imgGift,
      @NonNull LinearLayoutCompat llButton, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvExtraReward,
      @NonNull TextView tvHint, @NonNull MaterialTextView tvMoney) {
    this.rootView = rootView;
    this.card2 = card2;
    this.cardAds = cardAds;
    this.cardConfirm = cardConfirm;
    this.constraintLayout2 = constraintLayout2;
    this.iconPayChannel = iconPayChannel;
    this.imgGift = imgGift;
    this.llButton = llButton;
    this.materialCardView = materialCardView;
    this.tvConfirm = tvConfirm;
    this.tvExtraReward = tvExtraReward;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  /**
   * Returns the root object that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static DialogRewardNoCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static DialogRewardNoCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.dialog_reward_no_coins, parent, false);
    // The view is attached by hand here, before bind runs, so a failed bind can leave the view
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the twelve required ids.
   */
  @NonNull
  public static DialogRewardNoCoinsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Control leaves this block only by a break or by the return at its end, so the statements
    // after it run only on a failed lookup.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first in this order is
      // reported, because each break happens right away.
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

      id = R.id.iconPayChannel;
      AppCompatImageView iconPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconPayChannel == null) {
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

      // The cast of rootView happens only here, after all twelve views were found.
      return new DialogRewardNoCoinsBinding((ConstraintLayout) rootView, card2, cardAds, cardConfirm,
          constraintLayout2, iconPayChannel, imgGift, llButton, materialCardView, tvConfirm,
          tvExtraReward, tvHint, tvMoney);
    }
    // For example, a tree that has everything up to tvHint but lacks tvMoney leaves id at
    // R.id.tvMoney, and the resource name ends in id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resource name, so a log shows exactly which
    // view the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
