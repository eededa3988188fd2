/*
 * Binds the children of the view_special_withdraw layout to typed final fields, so callers reach
 * each view without their own lookups. The inflate overloads build the view tree from the layout
 * and pass its root to bind. bind looks up every required child by id under that root, in a fixed
 * order. If all are found it builds the binding; otherwise it throws, naming the first id it could
 * not find. The fields are set only in the private constructor, so a binding keeps the views of
 * the one tree it was built from.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.CountdownTextView;

/**
 * Holds one reference per required child view, and none is null because bind returns an instance
 * only after every lookup has succeeded.
 */
public final class ViewSpecialWithdrawBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conHot;

  @NonNull
  public final ConstraintLayout conProgress;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgPayChannel;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProgressMoney;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llFire;

  @NonNull
  public final LinearLayout llMyCountDown;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCashout;

  @NonNull
  public final LinearLayout rlEarn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as the app's CountdownTextView rather than TextView, so the view with this id must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final CountdownTextView tvMyCountDown;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatu;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views it
   * has already found.
   */
  private ViewSpecialWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHot, @NonNull ConstraintLayout conProgress,
      @NonNull ImageView imgOne, @NonNull ImageView imgPayChannel, @NonNull ImageView imgStatus,
      @NonNull ImageView imgThree, @NonNull ImageView imgTwo, @NonNull ImageView ivIcon,
      @NonNull ImageView ivProgressMoney, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llFire,
      @NonNull LinearLayout llMyCountDown, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTime, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarCashout, @NonNull LinearLayout rlEarn,
      @NonNull TextView textView5, @NonNull TextView tvCash, @NonNull TextView tvCondition,
      @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull CountdownTextView tvMyCountDown, @NonNull TextView tvNum,
      @NonNull TextView tvProgress, @NonNull TextView tvStatu, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.conHot = conHot;
    this.conProgress = conProgress;
    this.imgOne = imgOne;
    this.imgPayChannel = imgPayChannel;
    this.imgStatus = imgStatus;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.ivIcon = ivIcon;
    this.ivProgressMoney = ivProgressMoney;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llFire = llFire;
    this.llMyCountDown = llMyCountDown;
    this.llProgress = llProgress;
    this.llTime = llTime;
    this.progressBar = progressBar;
    this.progressBarCashout = progressBarCashout;
    this.rlEarn = rlEarn;
    this.textView5 = textView5;
    this.tvCash = tvCash;
    this.tvCondition = tvCondition;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvMyCountDown = tvMyCountDown;
    this.tvNum = tvNum;
    this.tvProgress = tvProgress;
    this.tvStatu = tvStatu;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.view = view;
  }

  /**
   * Returns the root given to bind, which bind has already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's own layout params are not
   * resolved against a container and the caller must add the root to a view hierarchy itself.
   */
  @NonNull
  public static ViewSpecialWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root by hand, because
   * LayoutInflater returns the parent rather than the inflated view when it attaches; passing the
   * parent still lets layout params be generated from it.
   */
  @NonNull
  public static ViewSpecialWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_special_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every listed id, but the root itself must be a
   * ConstraintLayout for the cast in the final constructor call to succeed.
   */
  @NonNull
  public static ViewSpecialWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.conHot;
      // findChildViewById returns null when no view under rootView has this id, and that null is
      // what triggers the break.
      ConstraintLayout conHot = ViewBindings.findChildViewById(rootView, id);
      if (conHot == null) {
        break missingId;
      }

      id = R.id.conProgress;
      ConstraintLayout conProgress = ViewBindings.findChildViewById(rootView, id);
      if (conProgress == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgPayChannel;
      ImageView imgPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgPayChannel == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // Example: if the layout lacked iv_icon but had the seven ids before it, the break happens
      // here with id equal to R.id.iv_icon, and no later id is looked up.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_progress_money;
      ImageView ivProgressMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressMoney == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llFire;
      LinearLayout llFire = ViewBindings.findChildViewById(rootView, id);
      if (llFire == null) {
        break missingId;
      }

      id = R.id.llMyCountDown;
      LinearLayout llMyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llMyCountDown == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar_cashout;
      ProgressBar progressBarCashout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCashout == null) {
        break missingId;
      }

      id = R.id.rlEarn;
      LinearLayout rlEarn = ViewBindings.findChildViewById(rootView, id);
      if (rlEarn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMyCountDown;
      // The generic lookup casts to CountdownTextView on assignment, so a view of another class
      // with this id fails with a ClassCastException rather than producing null.
      CountdownTextView tvMyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCountDown == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_statu;
      TextView tvStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvStatu == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many share a type, so
      // a swap would still compile but bind the wrong views.
      return new ViewSpecialWithdrawBinding((ConstraintLayout) rootView, conHot, conProgress,
          imgOne, imgPayChannel, imgStatus, imgThree, imgTwo, ivIcon, ivProgressMoney, linearLayout2,
          linearLayout3, llFire, llMyCountDown, llProgress, llTime, progressBar, progressBarCashout,
          rlEarn, textView5, tvCash, tvCondition, tvContent, tvCount, tvMyCountDown, tvNum,
          tvProgress, tvStatu, tvStatus, tvTime, view);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, giving the
    // message a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull return contract, since a partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
