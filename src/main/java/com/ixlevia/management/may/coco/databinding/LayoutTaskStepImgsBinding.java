/*
 * Binds layout_task_step_imgs, a ConstraintLayout root with thirteen required children: a nested
 * ConstraintLayout, three ImageViews, a LinearLayout, a RecyclerView and seven TextViews. inflate
 * builds the view tree from the layout resource and hands it to bind. bind resolves the children
 * one by one in declaration order inside a labeled block. Only if all thirteen are found is the
 * holder constructed; the first absent one leaves its id in id and is named in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class LayoutTaskStepImgsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainMask;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSwipGif;

  @NonNull
  public final LinearLayout llMore;

  /**
   * bind attaches neither an adapter nor a layout manager to this RecyclerView, so the caller has
   * to set both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvCopyComment;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRewardToday;

  @NonNull
  public final TextView tvStepHint;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The parameter order matches the field order and the call at the end of bind; adding or
   * removing a view means changing the field, this list and that call together.
   */
  private LayoutTaskStepImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMask, @NonNull ImageView imgCoin,
      @NonNull ImageView imgMore, @NonNull ImageView imgSwipGif, @NonNull LinearLayout llMore,
      @NonNull RecyclerView recyclerImages, @NonNull TextView textView12,
      @NonNull TextView tvCopyComment, @NonNull TextView tvHint, @NonNull TextView tvRewardToday,
      @NonNull TextView tvStepHint, @NonNull TextView tvStepNum, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.constrainMask = constrainMask;
    this.imgCoin = imgCoin;
    this.imgMore = imgMore;
    this.imgSwipGif = imgSwipGif;
    this.llMore = llMore;
    this.recyclerImages = recyclerImages;
    this.textView12 = textView12;
    this.tvCopyComment = tvCopyComment;
    this.tvHint = tvHint;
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
  public static LayoutTaskStepImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskStepImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout parameters without adding the view; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_task_step_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskStepImgsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constrainMask;
      // constrainMask is found through the root's children, and because each child's subtree is
      // searched, views placed inside constrainMask are found the same way.
      ConstraintLayout constrainMask = ViewBindings.findChildViewById(rootView, id);
      if (constrainMask == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgSwipGif;
      ImageView imgSwipGif = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipGif == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recyclerImages;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvCopyComment;
      TextView tvCopyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyComment == null) {
        break missingId;
      }

      // Each lookup runs only after all earlier ones succeed. For example, with tvHint missing,
      // the four ids from tvRewardToday onward are never searched and the error names tvHint.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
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

      // The root cast happens only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException here instead of the missing-view error.
      return new LayoutTaskStepImgsBinding((ConstraintLayout) rootView, constrainMask, imgCoin,
          imgMore, imgSwipGif, llMore, recyclerImages, textView12, tvCopyComment, tvHint,
          tvRewardToday, tvStepHint, tvStepNum, tvStepTitle);
    }
    // getResourceName converts the id of the failed lookup into its package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
