/*
 * Wraps the not_callback_offer_layout layout in an object that holds a typed, final reference to
 * each required view, so callers use fields instead of looking views up by id. Callers either use
 * one of the inflate overloads, which always end in bind, or pass an already inflated root
 * straight to bind. bind resolves every id in a fixed order. It either builds the binding with all
 * views present or throws, naming the first id it could not find. All fields are set once in the
 * private constructor, so a binding never changes after it is created.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class NotCallbackOfferLayoutBinding implements ViewBinding {
  /**
   * Same object as rlRoot, because bind passes the root, cast to RelativeLayout, for both; getRoot
   * and rlRoot therefore return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar earnPro;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivtag1;

  @NonNull
  public final ImageView ivtag2;

  @NonNull
  public final ImageView ivtag3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTag1;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout llTag3;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final TextView offerMon;

  @NonNull
  public final TextView offerReward;

  @NonNull
  public final TextView offerTitle;

  /**
   * Not looked up by id: bind fills it with the root view itself, since the child search never
   * examines the root.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTx;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView tx1Img;

  @NonNull
  public final ImageView tx2Img;

  @NonNull
  public final ImageView tx3Img;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private NotCallbackOfferLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar earnPro, @NonNull FrameLayout flPlay, @NonNull ImageView ivtag1,
      @NonNull ImageView ivtag2, @NonNull ImageView ivtag3, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llTag, @NonNull LinearLayout llTag1,
      @NonNull LinearLayout llTag2, @NonNull LinearLayout llTag3, @NonNull LinearLayout llTime,
      @NonNull ImageView offerIcon, @NonNull TextView offerMon, @NonNull TextView offerReward,
      @NonNull TextView offerTitle, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTx,
      @NonNull TextView taskNum, @NonNull TextView tvEarn, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTime,
      @NonNull ImageView tx1Img, @NonNull ImageView tx2Img, @NonNull ImageView tx3Img) {
    this.rootView = rootView;
    this.earnPro = earnPro;
    this.flPlay = flPlay;
    this.ivtag1 = ivtag1;
    this.ivtag2 = ivtag2;
    this.ivtag3 = ivtag3;
    this.linearLayout3 = linearLayout3;
    this.llInfo = llInfo;
    this.llTag = llTag;
    this.llTag1 = llTag1;
    this.llTag2 = llTag2;
    this.llTag3 = llTag3;
    this.llTime = llTime;
    this.offerIcon = offerIcon;
    this.offerMon = offerMon;
    this.offerReward = offerReward;
    this.offerTitle = offerTitle;
    this.rlRoot = rlRoot;
    this.rlTx = rlTx;
    this.taskNum = taskNum;
    this.tvEarn = tvEarn;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTime = tvTime;
    this.tx1Img = tx1Img;
    this.tx2Img = tx2Img;
    this.tx3Img = tx3Img;
  }

  /**
   * Returns the view that bind received. After inflate with attachToParent false, this is the view
   * a caller must add to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container; use the
   * three-argument overload when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static NotCallbackOfferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view; with attachToParent false it may be null.
   */
  @NonNull
  public static NotCallbackOfferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while the add is left to the explicit step below. The returned root is therefore the
    // inflated layout, never parent.
    View root = inflater.inflate(R.layout.not_callback_offer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so a missing view still throws even after the
    // root has been added to parent.
    return bind(root);
  }

  /**
   * Views are resolved in field order, and the first absent one ends the search. For example, if
   * llTag1 and tvTime were both missing, id would be R.id.llTag1 at the break, so only that name,
   * in the form package:id/llTag1, would appear in the exception.
   */
  @NonNull
  public static NotCallbackOfferLayoutBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.earnPro;
      // findChildViewById searches the root's descendants. Its generic result is cast to the
      // local's type, so a view with the right id but another class fails with ClassCastException
      // instead of reaching the null check.
      ProgressBar earnPro = ViewBindings.findChildViewById(rootView, id);
      if (earnPro == null) {
        break missingId;
      }

      id = R.id.flPlay;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivtag1;
      ImageView ivtag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivtag1 == null) {
        break missingId;
      }

      id = R.id.ivtag2;
      ImageView ivtag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivtag2 == null) {
        break missingId;
      }

      id = R.id.ivtag3;
      ImageView ivtag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivtag3 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llTag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.llTag1;
      LinearLayout llTag1 = ViewBindings.findChildViewById(rootView, id);
      if (llTag1 == null) {
        break missingId;
      }

      id = R.id.llTag2;
      LinearLayout llTag2 = ViewBindings.findChildViewById(rootView, id);
      if (llTag2 == null) {
        break missingId;
      }

      id = R.id.llTag3;
      LinearLayout llTag3 = ViewBindings.findChildViewById(rootView, id);
      if (llTag3 == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.offerIcon;
      ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      id = R.id.offerMon;
      TextView offerMon = ViewBindings.findChildViewById(rootView, id);
      if (offerMon == null) {
        break missingId;
      }

      id = R.id.offerReward;
      TextView offerReward = ViewBindings.findChildViewById(rootView, id);
      if (offerReward == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // Cast with no lookup. A root that is not a RelativeLayout throws ClassCastException here,
      // and only after the sixteen earlier lookups have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The resource id uses underscores while the field is camelCase; the same holds for task_num
      // and the tx1_img, tx2_img and tx3_img ids below.
      id = R.id.rl_tx;
      RelativeLayout rlTx = ViewBindings.findChildViewById(rootView, id);
      if (rlTx == null) {
        break missingId;
      }

      id = R.id.task_num;
      TextView taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tx1_img;
      ImageView tx1Img = ViewBindings.findChildViewById(rootView, id);
      if (tx1Img == null) {
        break missingId;
      }

      id = R.id.tx2_img;
      ImageView tx2Img = ViewBindings.findChildViewById(rootView, id);
      if (tx2Img == null) {
        break missingId;
      }

      id = R.id.tx3_img;
      ImageView tx3Img = ViewBindings.findChildViewById(rootView, id);
      if (tx3Img == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null and
      // the root has already been cast once as rlRoot.
      return new NotCallbackOfferLayoutBinding((RelativeLayout) rootView, earnPro, flPlay, ivtag1,
          ivtag2, ivtag3, linearLayout3, llInfo, llTag, llTag1, llTag2, llTag3, llTime, offerIcon,
          offerMon, offerReward, offerTitle, rlRoot, rlTx, taskNum, tvEarn, tvTag1, tvTag2, tvTag3,
          tvTime, tx1Img, tx2Img, tx3Img);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field, so later field access
    // needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
