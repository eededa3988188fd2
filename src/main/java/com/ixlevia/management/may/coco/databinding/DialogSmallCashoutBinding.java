/*
 * Wraps the dialog_small_cashout layout so callers reach its eleven named child views through
 * typed final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind finds every required child and builds the object only when all are
 * present; otherwise it throws, naming the first id it could not find. The root and every field
 * are fixed once bind returns, so a holder stays tied to the one tree it was built from.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class DialogSmallCashoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the passed view to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView cardConfirm;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout2;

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
  public final TextView tvHint;

  @NonNull
  public final MaterialTextView tvMoney;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private DialogSmallCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card2, @NonNull MaterialCardView cardConfirm,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout2,
      @NonNull AppCompatImageView iconPayChannel, @NonNull AppCompatImageView imgGift,
      @NonNull LinearLayoutCompat llButton, @NonNull MaterialCardView materialCardView,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvHint,
      @NonNull MaterialTextView tvMoney) {
    this.rootView = rootView;
    this.card2 = card2;
    this.cardConfirm = cardConfirm;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout2 = frameLayout2;
    this.iconPayChannel = iconPayChannel;
    this.imgGift = imgGift;
    this.llButton = llButton;
    this.materialCardView = materialCardView;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  /**
   * Returns the same view that was passed to bind, so it is the layout's own root even when
   * inflate attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static DialogSmallCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmallCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true the inflater would return
    // parent instead of the layout root; the parent is still used to build layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_small_cashout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in the listed order and returns a new holder only when all eleven are found.
   * On the first null it stops looking, so later views are not checked and one call reports only
   * one missing id.
   */
  @NonNull
  public static DialogSmallCashoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; because it is set before each search, after a
    // break it still names the view that was not found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the error path
    // below; the only normal exit is the return inside it.
    missingId: {
      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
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

      return new DialogSmallCashoutBinding((ConstraintLayout) rootView, card2, cardConfirm,
          constraintLayout2, frameLayout2, iconPayChannel, imgGift, llButton, materialCardView,
          tvConfirm, tvHint, tvMoney);
    }
    // getResourceName turns the int id into a readable package:type/entry name; for example, a
    // missing imgGift after the five views before it were found gives a message ending in
    // id/imgGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
