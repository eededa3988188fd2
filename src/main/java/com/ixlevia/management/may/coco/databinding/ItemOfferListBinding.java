/*
 * Holds typed references to the root and thirteen named child views of the item_offer_list layout,
 * so callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds every child by id in a fixed order and calls the private
 * constructor only when all of them are present. A child missing from the tree ends bind with a
 * NullPointerException naming that id. The instance keeps only these references and holds no other
 * state.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class ItemOfferListBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the supplied root to that class; getRoot
   * returns this same view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public child field is non-null once an instance exists, since bind builds one only after
   * each lookup found its view.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final LinearLayoutCompat llSpaceTask;

  @NonNull
  public final LinearLayoutCompat llTX;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  private ItemOfferListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView imgCoin,
      @NonNull AppCompatImageView imgIcon, @NonNull ImageView imgOne, @NonNull ImageView imgThree,
      @NonNull ImageView imgTwo, @NonNull LinearLayoutCompat llSpaceTask,
      @NonNull LinearLayoutCompat llTX, @NonNull LinearLayout llTime, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvReward, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.imgCoin = imgCoin;
    this.imgIcon = imgIcon;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.llSpaceTask = llSpaceTask;
    this.llTX = llTX;
    this.llTime = llTime;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view, and so the view passed
    // to bind, is the layout root rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_offer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The id is stored before each lookup, so a break leaves it naming the first missing child;
    // with both imgCoin and tvTime absent, the error names imgCoin.
    missingId: {
      id = R.id.bannerContainer;
      // findChildViewById searches only below rootView, not the root itself, and yields null when
      // no descendant has the id.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.llSpaceTask;
      LinearLayoutCompat llSpaceTask = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceTask == null) {
        break missingId;
      }

      id = R.id.llTX;
      LinearLayoutCompat llTX = ViewBindings.findChildViewById(rootView, id);
      if (llTX == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemOfferListBinding((LinearLayoutCompat) rootView, bannerContainer, imgCoin,
          imgIcon, imgOne, imgThree, imgTwo, llSpaceTask, llTX, llTime, tvCount, tvName, tvReward,
          tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/tvTime, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
