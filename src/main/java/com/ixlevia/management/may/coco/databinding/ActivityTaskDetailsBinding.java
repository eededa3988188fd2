/*
 * Builds a typed holder for the views of the activity_task_details layout. It follows the same
 * inflate → bind → private constructor path as the other binding: bind finds each required child
 * by id and throws at the first absent one. The layout's three included step sections are not
 * stored as raw views. Each is wrapped in its own LayoutTaskStepBinding, so the children of each
 * step are reached through that nested object. The result is one binding that reaches both this
 * layout's views and those inside the three steps.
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

public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(). It is the view given to bind, cast to ConstraintLayout.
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

  /**
   * A nested binding rather than a View. Code that needs the included view itself must go through
   * this object, not through a field here.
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
   * Invoked only from bind after all lookups succeed. The three LayoutTaskStepBinding parameters
   * share a type and arrive in the order One, Three, Two. Matching them by position to the
   * One/Two/Three wording would assign the wrong step without any compile error.
   */
  private ActivityTaskDetailsBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the root that a screen installs with setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root element have no parent to apply to until
   * the caller attaches it.
   */
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it. If it is
   * false, parent may still be given so that its layout params are used for inflation.
   */
  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView below is the only place the root joins
    // parent, and it runs before bind in both cases.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id beneath rootView, in the order listed. The first id not found ends
   * the search, and no later lookup is attempted.
   */
  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block bypasses the return below and goes to the exception, with id naming
    // the view that was not found.
    missingId: {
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
      // Looked up as a plain View because only its binding needs a type.
      // LayoutTaskStepBinding.bind receives this view as its own root.
      View layoutStepOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepOne == null) {
        break missingId;
      }
      // The wrap happens right after a successful lookup, so a missing included section is
      // reported before any nested binding is built for the sections after it.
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

      // The arguments are positional and follow the constructor's order, including the nested
      // bindings listed as One, Three, Two. The cast fails with ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityTaskDetailsBinding((ConstraintLayout) rootView, LLHelp, bottomLL,
          clBottomLL, constraintTop, imageView10, imageView3, imgArrowAnimation, imgClose,
          imgOfferIcon, binding_layoutStepOne, binding_layoutStepThree, binding_layoutStepTwo,
          linearLayoutCompat, llTop, lottieView, textView9, tvCoin, tvEqual, tvMoney,
          tvRewardBottom, tvStepHint, tvTitle);
    }
    // id still holds the last id tried, which is the missing one. getResourceName converts it to a
    // readable name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
