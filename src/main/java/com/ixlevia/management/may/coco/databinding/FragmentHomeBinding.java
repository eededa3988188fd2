/*
 * Wraps the fragment_home layout so callers reach its root ConstraintLayout and twenty child views
 * or nested bindings as typed final fields. The two inflate overloads create the tree and pass its
 * root to bind. bind checks each required id in turn, stopping at the first absent one, and turns
 * the empty_view and five reward includes into their own binding objects. Only when every lookup
 * succeeds is the constructor called, so a built instance never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.ixlevia.management.may.coco.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrain;

  @NonNull
  public final ConstraintLayout constraintReward;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final ImageView imgFloatIcon;

  @NonNull
  public final ImageView imgRewardIcon;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final RecyclerView recycleOfferList;

  /**
   * Unlike rewardZero through rewardFour, which are LayoutBox1RewardBinding objects, rewardFive is
   * held as a plain ConstraintLayout, so its inner views are not exposed through fields here.
   */
  @NonNull
  public final ConstraintLayout rewardFive;

  /**
   * rewardZero, rewardOne, rewardTwo, rewardThree and rewardFour share one binding class but each
   * wraps a different found view, so changes through one do not touch the others.
   */
  @NonNull
  public final LayoutBox1RewardBinding rewardFour;

  @NonNull
  public final LayoutBox1RewardBinding rewardOne;

  @NonNull
  public final LayoutBox1RewardBinding rewardThree;

  @NonNull
  public final LayoutBox1RewardBinding rewardTwo;

  @NonNull
  public final LayoutBox1RewardBinding rewardZero;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvFloatTime;

  @NonNull
  public final TextView tvRewardEnd;

  @NonNull
  public final View view;

  @NonNull
  public final View viewFore;

  /**
   * Arguments are positional and many share a type: three ConstraintLayouts, five
   * LayoutBox1RewardBindings, two TextViews and two Views. A swapped pair in the call from bind
   * would still compile but wire a field to the wrong view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrain, @NonNull ConstraintLayout constraintReward,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull ImageView imgFloatIcon,
      @NonNull ImageView imgRewardIcon, @NonNull LinearLayout llFloat,
      @NonNull LottieAnimationView lottieTap, @NonNull MaterialTextView materialTextView5,
      @NonNull RecyclerView recycleOfferList, @NonNull ConstraintLayout rewardFive,
      @NonNull LayoutBox1RewardBinding rewardFour, @NonNull LayoutBox1RewardBinding rewardOne,
      @NonNull LayoutBox1RewardBinding rewardThree, @NonNull LayoutBox1RewardBinding rewardTwo,
      @NonNull LayoutBox1RewardBinding rewardZero, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvFloatTime, @NonNull TextView tvRewardEnd, @NonNull View view,
      @NonNull View viewFore) {
    this.rootView = rootView;
    this.constrain = constrain;
    this.constraintReward = constraintReward;
    this.emptyView = emptyView;
    this.imgFloatIcon = imgFloatIcon;
    this.imgRewardIcon = imgRewardIcon;
    this.llFloat = llFloat;
    this.lottieTap = lottieTap;
    this.materialTextView5 = materialTextView5;
    this.recycleOfferList = recycleOfferList;
    this.rewardFive = rewardFive;
    this.rewardFour = rewardFour;
    this.rewardOne = rewardOne;
    this.rewardThree = rewardThree;
    this.rewardTwo = rewardTwo;
    this.rewardZero = rewardZero;
    this.smartRefresh = smartRefresh;
    this.tvFloatTime = tvFloatTime;
    this.tvRewardEnd = tvRewardEnd;
    this.view = view;
    this.viewFore = viewFore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself for bind. parent still
    // supplies layout params, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag is only usable
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. The order decides which id the error reports
      // when several are absent, and it has no other effect.
      id = R.id.constrain;
      ConstraintLayout constrain = ViewBindings.findChildViewById(rootView, id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.constraintReward;
      ConstraintLayout constraintReward = ViewBindings.findChildViewById(rootView, id);
      if (constraintReward == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The include is exposed through LayoutEmptyViewBinding, built from the found view before
      // any later id is looked up.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.imgFloatIcon;
      ImageView imgFloatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFloatIcon == null) {
        break missingId;
      }

      id = R.id.imgRewardIcon;
      ImageView imgRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardIcon == null) {
        break missingId;
      }

      id = R.id.llFloat;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.recycleOfferList;
      RecyclerView recycleOfferList = ViewBindings.findChildViewById(rootView, id);
      if (recycleOfferList == null) {
        break missingId;
      }

      id = R.id.rewardFive;
      // rewardFive is taken directly as a ConstraintLayout with no nested binding, matching its
      // field type.
      ConstraintLayout rewardFive = ViewBindings.findChildViewById(rootView, id);
      if (rewardFive == null) {
        break missingId;
      }

      id = R.id.rewardFour;
      View rewardFour = ViewBindings.findChildViewById(rootView, id);
      if (rewardFour == null) {
        break missingId;
      }
      // Each reward include is turned into its binding right after its own null check, so a
      // missing later id still throws after earlier bindings were built.
      LayoutBox1RewardBinding binding_rewardFour = LayoutBox1RewardBinding.bind(rewardFour);

      id = R.id.rewardOne;
      View rewardOne = ViewBindings.findChildViewById(rootView, id);
      if (rewardOne == null) {
        break missingId;
      }
      LayoutBox1RewardBinding binding_rewardOne = LayoutBox1RewardBinding.bind(rewardOne);

      id = R.id.rewardThree;
      View rewardThree = ViewBindings.findChildViewById(rootView, id);
      if (rewardThree == null) {
        break missingId;
      }
      LayoutBox1RewardBinding binding_rewardThree = LayoutBox1RewardBinding.bind(rewardThree);

      id = R.id.rewardTwo;
      View rewardTwo = ViewBindings.findChildViewById(rootView, id);
      if (rewardTwo == null) {
        break missingId;
      }
      LayoutBox1RewardBinding binding_rewardTwo = LayoutBox1RewardBinding.bind(rewardTwo);

      id = R.id.rewardZero;
      View rewardZero = ViewBindings.findChildViewById(rootView, id);
      if (rewardZero == null) {
        break missingId;
      }
      LayoutBox1RewardBinding binding_rewardZero = LayoutBox1RewardBinding.bind(rewardZero);

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvFloatTime;
      TextView tvFloatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTime == null) {
        break missingId;
      }

      id = R.id.tvRewardEnd;
      TextView tvRewardEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEnd == null) {
        break missingId;
      }

      // The id named view maps to a field of plain View type, as viewFore does below; no
      // widget-specific type is required for either.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFore;
      View viewFore = ViewBindings.findChildViewById(rootView, id);
      if (viewFore == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise. The
      // argument list must follow the constructor's parameter order exactly.
      return new FragmentHomeBinding((ConstraintLayout) rootView, constrain, constraintReward,
          binding_emptyView, imgFloatIcon, imgRewardIcon, llFloat, lottieTap, materialTextView5,
          recycleOfferList, rewardFive, binding_rewardFour, binding_rewardOne, binding_rewardThree,
          binding_rewardTwo, binding_rewardZero, smartRefresh, tvFloatTime, tvRewardEnd, view,
          viewFore);
    }
    // Reached only through a break. If constrain is the only absent id, id still equals
    // R.id.constrain, and the message ends with a name of the form package:id/constrain. The
    // exception type is NullPointerException, so callers catching a different type will not see
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
