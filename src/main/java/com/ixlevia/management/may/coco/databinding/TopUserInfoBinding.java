/*
 * Binds the top_user_info layout, whose ConstraintLayout root holds image views, cards, a Lottie
 * animation, a CircularProgressView and two RollingTextView fields, and exposes each as a typed
 * final field. The inflate overloads create the layout and hand its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves all eighteen children in a fixed
 * order. It builds the binding only when every one is found; otherwise it throws, naming the first
 * missing id.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.CircularProgressView;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class TopUserInfoBinding implements ViewBinding {
  /**
   * No child field aliases the root in this binding, so only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView imgCheckIn;

  @NonNull
  public final AppCompatImageView imgGoogleLogin;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final LottieAnimationView lottieMoney;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardViewReward;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final MaterialTextView materialTextView2;

  /**
   * Typed as CircularProgressView, so the view with id progress must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressView progress;

  /**
   * tvBalance and tvMoney are RollingTextView, not plain TextView; a plain TextView carrying
   * either id would fail the cast in bind.
   */
  @NonNull
  public final RollingTextView tvBalance;

  @NonNull
  public final TextView tvCashoutMoney;

  @NonNull
  public final TextView tvCheckReward;

  @NonNull
  public final RollingTextView tvMoney;

  @NonNull
  public final MaterialTextView tvSimple;

  @NonNull
  public final MaterialTextView tvUid;

  /**
   * Private; only bind calls it, after every lookup has returned non-null and the root has passed
   * its ConstraintLayout cast.
   */
  private TopUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView imgCheckIn,
      @NonNull AppCompatImageView imgGoogleLogin,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LottieAnimationView lottieMoney,
      @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardViewReward,
      @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2,
      @NonNull CircularProgressView progress, @NonNull RollingTextView tvBalance,
      @NonNull TextView tvCashoutMoney, @NonNull TextView tvCheckReward,
      @NonNull RollingTextView tvMoney, @NonNull MaterialTextView tvSimple,
      @NonNull MaterialTextView tvUid) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.imgCheckIn = imgCheckIn;
    this.imgGoogleLogin = imgGoogleLogin;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.lottieMoney = lottieMoney;
    this.materialCardView2 = materialCardView2;
    this.materialCardViewReward = materialCardViewReward;
    this.materialTextView = materialTextView;
    this.materialTextView2 = materialTextView2;
    this.progress = progress;
    this.tvBalance = tvBalance;
    this.tvCashoutMoney = tvCashoutMoney;
    this.tvCheckReward = tvCheckReward;
    this.tvMoney = tvMoney;
    this.tvSimple = tvSimple;
    this.tvUid = tvUid;
  }

  /**
   * Declared as ConstraintLayout, narrowing the View return type of ViewBinding.getRoot, so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root's layout params come only from the layout
   * itself and the view is not added anywhere.
   */
  @NonNull
  public static TopUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below with addView so that bind still
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.top_user_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true; bind has not
      // run yet at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null ends the block. For example, if lottieMoney is
   * missing, the six earlier views are found, id is R.id.lottieMoney at the break, and the eleven
   * later lookups never run.
   */
  @NonNull
  public static TopUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to AppCompatImageView on assignment, so a view of another class with this id throws
      // ClassCastException.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.imgCheckIn;
      AppCompatImageView imgCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIn == null) {
        break missingId;
      }

      id = R.id.imgGoogleLogin;
      AppCompatImageView imgGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.lottieMoney;
      LottieAnimationView lottieMoney = ViewBindings.findChildViewById(rootView, id);
      if (lottieMoney == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardViewReward;
      MaterialCardView materialCardViewReward = ViewBindings.findChildViewById(rootView, id);
      if (materialCardViewReward == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      RollingTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCashoutMoney;
      TextView tvCashoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCashoutMoney == null) {
        break missingId;
      }

      id = R.id.tvCheckReward;
      TextView tvCheckReward = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReward == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      RollingTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvSimple;
      MaterialTextView tvSimple = ViewBindings.findChildViewById(rootView, id);
      if (tvSimple == null) {
        break missingId;
      }

      id = R.id.tvUid;
      MaterialTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout,
      // and it runs only after all eighteen children were found.
      return new TopUserInfoBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, imgCheckIn, imgGoogleLogin, linearLayoutCompat3,
          lottieMoney, materialCardView2, materialCardViewReward, materialTextView, materialTextView2,
          progress, tvBalance, tvCashoutMoney, tvCheckReward, tvMoney, tvSimple, tvUid);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // a name such as package:id/tvUid for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
