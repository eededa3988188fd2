/*
 * Binds the layout_box1_reward layout, whose LinearLayoutCompat root also serves as the llRoot
 * field. bind checks imgCoin, rewardIcon and tvReward in that order and throws a
 * NullPointerException named after the first one missing. Otherwise it builds the binding through
 * the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class LayoutBox1RewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgCoin;

  /**
   * Refers to the same object as rootView, so anything done through llRoot also affects getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView tvReward;

  private LayoutBox1RewardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgCoin, @NonNull LinearLayoutCompat llRoot,
      @NonNull ImageView rewardIcon, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.llRoot = llRoot;
    this.rewardIcon = rewardIcon;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBox1RewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBox1RewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_box1_reward, parent, false);
    // Inflation never attaches, so bind gets the layout root; the root is added to parent here
    // instead, which needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBox1RewardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      // llRoot is the root view itself rather than a searched-for child, so it needs no missing-id
      // check. This cast throws ClassCastException when the root is not a LinearLayoutCompat,
      // before rewardIcon is looked up.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object, so the constructor stores one view
      // under both fields.
      return new LayoutBox1RewardBinding((LinearLayoutCompat) rootView, imgCoin, llRoot, rewardIcon,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
