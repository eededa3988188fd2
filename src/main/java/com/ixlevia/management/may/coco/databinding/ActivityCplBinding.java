/*
 * Binds the layout of a screen with tabs, a view pager, coin and money text and several info
 * panels to twenty-four typed fields. Either inflate overload builds the tree from the layout
 * resource and passes its root to bind. bind looks up each required child in a fixed order and
 * stops at the first one that is missing, so the returned binding is always complete. The fields
 * are final and set once in the private constructor, so a binding object only ever describes the
 * tree it was built from. Callers read the public fields and use getRoot as the content view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevia.management.may.coco.R;

public final class ActivityCplBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a layout with a different
   * root class fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LLHelp;

  @NonNull
  public final LinearLayoutCompat bottomLL;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat constraintBottom;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOfferIcon;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout llInfoDetails;

  @NonNull
  public final LinearLayout llInfoNone;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadHint;

  @NonNull
  public final TextView tvEqual;

  /**
   * Holds an ImageView despite the prefix, so TextView methods such as setText are not available
   * on it.
   */
  @NonNull
  public final ImageView tvFire;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRewardBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Uses the support-library ViewPager class, so the layout must declare that exact class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityCplBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout LLHelp,
      @NonNull LinearLayoutCompat bottomLL, @NonNull CardView cardView,
      @NonNull LinearLayoutCompat constraintBottom, @NonNull ConstraintLayout constraintTop,
      @NonNull ImageView imageView3, @NonNull ImageView imgClose, @NonNull ImageView imgOfferIcon,
      @NonNull ImageView imgRefresh, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayout llInfoDetails, @NonNull LinearLayout llInfoNone,
      @NonNull LinearLayoutCompat llTop, @NonNull TabLayout tabs, @NonNull TextView tvCoin,
      @NonNull TextView tvDownload, @NonNull TextView tvDownloadHint, @NonNull TextView tvEqual,
      @NonNull ImageView tvFire, @NonNull TextView tvId, @NonNull TextView tvMoney,
      @NonNull TextView tvRewardBottom, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.LLHelp = LLHelp;
    this.bottomLL = bottomLL;
    this.cardView = cardView;
    this.constraintBottom = constraintBottom;
    this.constraintTop = constraintTop;
    this.imageView3 = imageView3;
    this.imgClose = imgClose;
    this.imgOfferIcon = imgOfferIcon;
    this.imgRefresh = imgRefresh;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llInfoDetails = llInfoDetails;
    this.llInfoNone = llInfoNone;
    this.llTop = llTop;
    this.tabs = tabs;
    this.tvCoin = tvCoin;
    this.tvDownload = tvDownload;
    this.tvDownloadHint = tvDownloadHint;
    this.tvEqual = tvEqual;
    this.tvFire = tvFire;
    this.tvId = tvId;
    this.tvMoney = tvMoney;
    this.tvRewardBottom = tvRewardBottom;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCplBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes take effect only once the caller
    // attaches the view, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root itself; the parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_cpl, parent, false);
    // When true, the parent must be non-null, and the root is added as its last child before the
    // views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCplBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // The labeled block acts as a single exit: every failed lookup jumps past the return to the
    // shared error path below.
    missingId: {
      id = R.id.LLHelp;
      // findChildViewById infers its return type from this local, so if the layout holds a view of
      // an unrelated class under this id the assignment throws ClassCastException instead of
      // returning null.
      LinearLayout LLHelp = ViewBindings.findChildViewById(rootView, id);
      if (LLHelp == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayoutCompat bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintBottom;
      // Declared as LinearLayoutCompat, so the view under this id in the layout must be that class
      // or a subclass.
      LinearLayoutCompat constraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.constraintTop;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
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

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llInfoDetails;
      LinearLayout llInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetails == null) {
        break missingId;
      }

      id = R.id.llInfoNone;
      LinearLayout llInfoNone = ViewBindings.findChildViewById(rootView, id);
      if (llInfoNone == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Declared as the Material TabLayout, so the layout must use that widget class for this id.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadHint;
      TextView tvDownloadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvFire;
      ImageView tvFire = ViewBindings.findChildViewById(rootView, id);
      if (tvFire == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adding or removing a view means
      // changing the fields, the constructor and this call together.
      return new ActivityCplBinding((ConstraintLayout) rootView, LLHelp, bottomLL, cardView,
          constraintBottom, constraintTop, imageView3, imgClose, imgOfferIcon, imgRefresh,
          linearLayoutCompat, llInfoDetails, llInfoNone, llTop, tabs, tvCoin, tvDownload,
          tvDownloadHint, tvEqual, tvFire, tvId, tvMoney, tvRewardBottom, tvTitle, viewPager);
    }
    // Reached only by a break; getResourceName yields a package:id/entry string, so if tabs were
    // missing the message would end in id/tabs and tvCoin and later views would never be looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
