/*
 * Gives typed references to the views of the activity_task_details_two layout, so callers reach
 * them without their own id lookups. The inflate overloads build the view tree from that layout
 * and pass it to bind. bind finds every required view by id, wraps the three step sub-layouts in
 * their own LayoutTaskStepBinding objects, and builds the instance through the private
 * constructor. bind either returns a fully populated object or throws, so every public field is
 * set once and is non-null afterwards. getRoot returns the ConstraintLayout at the top of the
 * tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Instances come only from inflate or bind, because the constructor is private, and all fields are
 * final and assigned once.
 */
public final class ActivityTaskDetailsTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LLHelp;

  @NonNull
  public final LinearLayoutCompat bottomLL;

  @NonNull
  public final ConstraintLayout clBottomLL;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgArrowAnimation;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOfferIcon;

  /**
   * Holds a nested binding for an included step layout rather than a bare view, so that step's
   * child views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutTaskStepBinding layoutStepOne;

  @NonNull
  public final LayoutTaskStepBinding layoutStepThree;

  @NonNull
  public final LayoutTaskStepBinding layoutStepTwo;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRewardBottom;

  @NonNull
  public final TextView tvStepHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. The parameter
   * order must match the argument list in bind exactly, because many parameters share a type
   * (ImageView, TextView) and a swap would still compile.
   */
  private ActivityTaskDetailsTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LLHelp, @NonNull LinearLayoutCompat bottomLL,
      @NonNull ConstraintLayout clBottomLL, @NonNull ConstraintLayout constraintTop,
      @NonNull ImageView imageView10, @NonNull ImageView imageView3,
      @NonNull ImageView imgArrowAnimation, @NonNull ImageView imgClose,
      @NonNull ImageView imgOfferIcon, @NonNull LayoutTaskStepBinding layoutStepOne,
      @NonNull LayoutTaskStepBinding layoutStepThree, @NonNull LayoutTaskStepBinding layoutStepTwo,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat llTop,
      @NonNull ImageView lottieView, @NonNull TextView textView9, @NonNull TextView tvCoin,
      @NonNull TextView tvEqual, @NonNull TextView tvMoney, @NonNull TextView tvRewardBottom,
      @NonNull TextView tvStepHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LLHelp = LLHelp;
    this.bottomLL = bottomLL;
    this.clBottomLL = clBottomLL;
    this.constraintTop = constraintTop;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imgArrowAnimation = imgArrowAnimation;
    this.imgClose = imgClose;
    this.imgOfferIcon = imgOfferIcon;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepThree = layoutStepThree;
    this.layoutStepTwo = layoutStepTwo;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llTop = llTop;
    this.lottieView = lottieView;
    this.textView9 = textView9;
    this.tvCoin = tvCoin;
    this.tvEqual = tvEqual;
    this.tvMoney = tvMoney;
    this.tvRewardBottom = tvRewardBottom;
    this.tvStepHint = tvStepHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout can get LayoutParams suited to it, while
    // attachToRoot stays false. Attachment is done separately below, so the root is added exactly
    // once.
    View root = inflater.inflate(R.layout.activity_task_details_two, parent, false);
    // If attachToParent is true and parent is null, the addView call throws NullPointerException,
    // so the flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsTwoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so that its id can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. When several views are
      // absent, only the first id in this sequence is reported, and id always holds the id that
      // failed.
      id = R.id.LLHelp;
      LinearLayout LLHelp = ViewBindings.findChildViewById(rootView, id);
      if (LLHelp == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayoutCompat bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.clBottomLL;
      ConstraintLayout clBottomLL = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLL == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgArrowAnimation;
      ImageView imgArrowAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAnimation == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgOfferIcon;
      ImageView imgOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferIcon == null) {
        break missingId;
      }

      id = R.id.layoutStepOne;
      View layoutStepOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepOne == null) {
        break missingId;
      }
      // The included step view is bound as soon as it is found, before the later lookups run. The
      // three step layouts share one binding class, each instance covering its own subtree.
      LayoutTaskStepBinding binding_layoutStepOne = LayoutTaskStepBinding.bind(layoutStepOne);

      id = R.id.layoutStepThree;
      View layoutStepThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepThree == null) {
        break missingId;
      }
      LayoutTaskStepBinding binding_layoutStepThree = LayoutTaskStepBinding.bind(layoutStepThree);

      id = R.id.layoutStepTwo;
      View layoutStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepTwo == null) {
        break missingId;
      }
      LayoutTaskStepBinding binding_layoutStepTwo = LayoutTaskStepBinding.bind(layoutStepTwo);

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lottieView;
      ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRewardBottom;
      TextView tvRewardBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardBottom == null) {
        break missingId;
      }

      id = R.id.tvStepHint;
      TextView tvStepHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStepHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; each argument goes to the field
      // of the same name.
      return new ActivityTaskDetailsTwoBinding((ConstraintLayout) rootView, LLHelp, bottomLL,
          clBottomLL, constraintTop, imageView10, imageView3, imgArrowAnimation, imgClose,
          imgOfferIcon, binding_layoutStepOne, binding_layoutStepThree, binding_layoutStepTwo,
          linearLayoutCompat, llTop, lottieView, textView9, tvCoin, tvEqual, tvMoney, tvRewardBottom,
          tvStepHint, tvTitle);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable name for the message, so a missing tvTitle gives a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partly bound object, which keeps
    // the non-null promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
