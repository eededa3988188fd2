/*
 * Wraps the item_cashout layout, whose root is a MaterialCardView, exposing it and eleven child
 * views as typed final fields. inflate creates the tree and passes its root to bind. bind reuses
 * the root as cardView, then looks up each remaining id in order, breaking to a
 * NullPointerException that names the first absent one. The class keeps only view references, and
 * the constructor runs only after every lookup succeeded.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixlevia.management.may.coco.R;

public final class ItemCashoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final LinearLayoutCompat llCoin;

  @NonNull
  public final LinearLayoutCompat llTaskInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTomorrowFlag;

  private ItemCashoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView imgChannel, @NonNull LinearLayoutCompat llCoin,
      @NonNull LinearLayoutCompat llTaskInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCoin, @NonNull TextView tvComplete, @NonNull TextView tvCondition,
      @NonNull TextView tvFlag, @NonNull TextView tvMoney, @NonNull TextView tvSuccess,
      @NonNull TextView tvTomorrowFlag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgChannel = imgChannel;
    this.llCoin = llCoin;
    this.llTaskInfo = llTaskInfo;
    this.progressBar = progressBar;
    this.tvCoin = tvCoin;
    this.tvComplete = tvComplete;
    this.tvCondition = tvCondition;
    this.tvFlag = tvFlag;
    this.tvMoney = tvMoney;
    this.tvSuccess = tvSuccess;
    this.tvTomorrowFlag = tvTomorrowFlag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card root that bind casts. parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_cashout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root itself is the cardView, so no lookup or null check happens for it. The cast runs
      // before any lookup and throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.imgChannel;
      // Lookups go through the card's descendants in id-name order, and each null result breaks
      // out with id naming that lookup.
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.llCoin;
      LinearLayoutCompat llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.llTaskInfo;
      LinearLayoutCompat llTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvTomorrowFlag;
      TextView tvTomorrowFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowFlag == null) {
        break missingId;
      }

      // rootView and cardView are the same MaterialCardView, passed twice so both the root and the
      // cardView field are filled. The remaining arguments follow the constructor's positional
      // order, and seven of them are TextViews that would compile if swapped.
      return new ItemCashoutBinding((MaterialCardView) rootView, cardView, imgChannel, llCoin,
          llTaskInfo, progressBar, tvCoin, tvComplete, tvCondition, tvFlag, tvMoney, tvSuccess,
          tvTomorrowFlag);
    }
    // Reached only through a break. If tvCoin and tvMoney were both missing, id still equals
    // R.id.tvCoin because it is checked first. The message then ends with a name of the form
    // package:id/tvCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
