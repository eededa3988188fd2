/*
 * Turns the activity_task_25 layout into one object that holds a typed reference to each of its
 * named views. Either inflate overload inflates the layout and passes the resulting root to bind.
 * bind looks up every required child by id and stops at the first one it cannot find. Only then
 * does the private constructor run, so a binding instance never holds a null view. Callers hand
 * getRoot() to the screen and then use the public fields directly, without repeated findViewById
 * calls.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.ProgressCountdownView;

public final class ActivityTask25Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is always the same view object that was
   * passed to bind, narrowed to ConstraintLayout there.
   */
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

  @NonNull
  public final LinearLayout llImageStatus;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  /**
   * This uses the app's own widget class, so the view under this id in the layout must be that
   * class or a subclass. If the layout declares a plain View here, the assignment in bind throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ProgressCountdownView progressCountdownView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final ImageView tvBottomImg;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRewardBottom;

  @NonNull
  public final TextView tvStepExplain;

  @NonNull
  public final TextView tvStepHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameters follow the
   * same order as the fields, and bind passes its arguments by position. Several parameters share
   * a type (ImageView, TextView), so reordering either list would silently swap views rather than
   * fail to compile.
   */
  private ActivityTask25Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout LLHelp,
      @NonNull LinearLayoutCompat bottomLL, @NonNull ConstraintLayout clBottomLL,
      @NonNull ConstraintLayout constraintTop, @NonNull ImageView imageView10,
      @NonNull ImageView imageView3, @NonNull ImageView imgArrowAnimation,
      @NonNull ImageView imgClose, @NonNull ImageView imgOfferIcon,
      @NonNull LinearLayout llImageStatus, @NonNull LinearLayout llRoot,
      @NonNull LinearLayoutCompat llTop, @NonNull ImageView lottieView,
      @NonNull NestedScrollView nestedScrollView2, @NonNull ProgressCountdownView progressCountdownView,
      @NonNull TextView textView9, @NonNull TextView tvBottomHint, @NonNull ImageView tvBottomImg,
      @NonNull TextView tvCoin, @NonNull TextView tvEqual, @NonNull TextView tvMoney,
      @NonNull TextView tvRewardBottom, @NonNull TextView tvStepExplain,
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
    this.llImageStatus = llImageStatus;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.lottieView = lottieView;
    this.nestedScrollView2 = nestedScrollView2;
    this.progressCountdownView = progressCountdownView;
    this.textView9 = textView9;
    this.tvBottomHint = tvBottomHint;
    this.tvBottomImg = tvBottomImg;
    this.tvCoin = tvCoin;
    this.tvEqual = tvEqual;
    this.tvMoney = tvMoney;
    this.tvRewardBottom = tvRewardBottom;
    this.tvStepExplain = tvStepExplain;
    this.tvStepHint = tvStepHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no parent, the layout_ attributes on the root element have
   * nothing to resolve against, so the caller must attach the root and size it.
   */
  @NonNull
  public static ActivityTask25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. With a parent and false, the parent only supplies layout params and the
   * caller attaches the root later.
   */
  @NonNull
  public static ActivityTask25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view itself below. This keeps the attached
    // and detached paths identical up to bind.
    View root = inflater.inflate(R.layout.activity_task_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains these ids, such as one inflated elsewhere.
   * ViewBindings.findChildViewById searches beneath rootView, so rootView's own id is never
   * matched. Lookups run in the order shown, and only the first missing id is reported.
   */
  @NonNull
  public static ActivityTask25Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the error path,
    // while id still holds the id that failed.
    missingId: {
      // id is set before each lookup and is never reset afterwards. That is what lets the error
      // path name the exact view that was missing.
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

      id = R.id.llImageStatus;
      LinearLayout llImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (llImageStatus == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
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

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.progressCountdownView;
      ProgressCountdownView progressCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (progressCountdownView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tvBottomImg;
      ImageView tvBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomImg == null) {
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

      id = R.id.tvStepExplain;
      TextView tvStepExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvStepExplain == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed a view from a different layout. The arguments must stay in constructor
      // order.
      return new ActivityTask25Binding((ConstraintLayout) rootView, LLHelp, bottomLL, clBottomLL,
          constraintTop, imageView10, imageView3, imgArrowAnimation, imgClose, imgOfferIcon,
          llImageStatus, llRoot, llTop, lottieView, nestedScrollView2, progressCountdownView,
          textView9, tvBottomHint, tvBottomImg, tvCoin, tvEqual, tvMoney, tvRewardBottom,
          tvStepExplain, tvStepHint, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
