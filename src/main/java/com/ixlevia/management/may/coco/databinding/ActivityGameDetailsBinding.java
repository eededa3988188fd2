/*
 * Binds the game details layout to seventeen typed child views under a ConstraintLayout root. Both
 * inflate overloads create the tree from the layout resource and hand its root to bind. bind
 * checks each required view in order and either returns a fully populated, immutable binding or
 * throws naming the first view it could not find. The public fields are meant to be read directly,
 * for example the day list RecyclerView and the reward and balance TextViews, with getRoot used as
 * the screen's content view.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class ActivityGameDetailsBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOfferIcon;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Holds a plain ImageView, so only ImageView methods are available on it whatever its id
   * suggests.
   */
  @NonNull
  public final ImageView lottieView;

  /**
   * Only the view is bound here; an adapter and layout manager must still be set elsewhere before
   * it shows items.
   */
  @NonNull
  public final RecyclerView recyclerViewDay;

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
  public final TextView tvRewardToday;

  @NonNull
  public final TextView tvTitle;

  private ActivityGameDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLL, @NonNull ConstraintLayout clBottomLL,
      @NonNull ConstraintLayout constraintTop, @NonNull ImageView imageView10,
      @NonNull ImageView imageView3, @NonNull ImageView imgClose, @NonNull ImageView imgOfferIcon,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView lottieView,
      @NonNull RecyclerView recyclerViewDay, @NonNull TextView textView9, @NonNull TextView tvCoin,
      @NonNull TextView tvEqual, @NonNull TextView tvMoney, @NonNull TextView tvRewardBottom,
      @NonNull TextView tvRewardToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.clBottomLL = clBottomLL;
    this.constraintTop = constraintTop;
    this.imageView10 = imageView10;
    this.imageView3 = imageView3;
    this.imgClose = imgClose;
    this.imgOfferIcon = imgOfferIcon;
    this.linearLayoutCompat = linearLayoutCompat;
    this.lottieView = lottieView;
    this.recyclerViewDay = recyclerViewDay;
    this.textView9 = textView9;
    this.tvCoin = tvCoin;
    this.tvEqual = tvEqual;
    this.tvMoney = tvMoney;
    this.tvRewardBottom = tvRewardBottom;
    this.tvRewardToday = tvRewardToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params, which the caller's later attach
    // supplies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back from inflate; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_game_details, parent, false);
    // A true attachToParent with a null parent fails on addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still holds the id of the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception.
    missingId: {
      id = R.id.bottomLL;
      // The local's declared type drives the unchecked cast inside findChildViewById, so a view of
      // another class under this id throws ClassCastException rather than being treated as
      // missing.
      LinearLayoutCompat bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.clBottomLL;
      // Both clBottomLL and constraintTop must be ConstraintLayout instances in the layout for
      // these typed lookups to succeed.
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

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.lottieView;
      ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDay;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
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

      id = R.id.tvRewardToday;
      TextView tvRewardToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardToday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor; changing the set of views means editing
      // the fields, constructor and this call together.
      return new ActivityGameDetailsBinding((ConstraintLayout) rootView, bottomLL, clBottomLL,
          constraintTop, imageView10, imageView3, imgClose, imgOfferIcon, linearLayoutCompat,
          lottieView, recyclerViewDay, textView9, tvCoin, tvEqual, tvMoney, tvRewardBottom,
          tvRewardToday, tvTitle);
    }
    // For example, with every view present except tvMoney, id still equals R.id.tvMoney here, so
    // the message names that entry and tvRewardBottom onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
