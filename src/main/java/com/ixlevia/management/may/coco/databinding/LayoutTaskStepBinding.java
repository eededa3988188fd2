/*
 * Binds layout_task_step, whose ConstraintLayout root holds an ImageView, a LinearLayout and four
 * TextViews. Both inflate overloads create the tree and pass it to bind, which resolves the six
 * children in a fixed order and builds the holder only if all are present. The fields are public
 * and final, so once bind returns, callers read the views directly and cannot replace them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class LayoutTaskStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final LinearLayout llPhotoView;

  @NonNull
  public final TextView tvRewardToday;

  @NonNull
  public final TextView tvStepHint;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepTitle;

  private LayoutTaskStepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCoin,
      @NonNull LinearLayout llPhotoView, @NonNull TextView tvRewardToday,
      @NonNull TextView tvStepHint, @NonNull TextView tvStepNum, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.llPhotoView = llPhotoView;
    this.tvRewardToday = tvRewardToday;
    this.tvStepHint = tvStepHint;
    this.tvStepNum = tvStepNum;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters; the explicit
    // addView below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_task_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskStepBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null. With imgCoin and llPhotoView present but tvRewardToday
      // absent, the last three ids are never tried and the message names tvRewardToday.
      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.llPhotoView;
      // findChildViewById searches each child's subtree, so this finds llPhotoView whether it sits
      // directly under the root or deeper.
      LinearLayout llPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoView == null) {
        break missingId;
      }

      id = R.id.tvRewardToday;
      TextView tvRewardToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToday == null) {
        break missingId;
      }

      id = R.id.tvStepHint;
      TextView tvStepHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint == null) {
        break missingId;
      }

      id = R.id.tvStepNum;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast runs only after all
      // six views are found, so a wrong root type throws a ClassCastException here.
      return new LayoutTaskStepBinding((ConstraintLayout) rootView, imgCoin, llPhotoView,
          tvRewardToday, tvStepHint, tvStepNum, tvStepTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName renders it
    // as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
