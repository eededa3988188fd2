/*
 * Holds twelve child views of one layout so callers fill them through final fields. They include
 * an image, a state hint image and its text, a progress bar with its text, a CountdownTextView,
 * and name, reward and remark text. Both inflate overloads end in bind, which looks up the
 * children one by one in field order and throws on the first id it cannot find. The private
 * constructor then stores them, so every field of a returned binding is non-null and none changes
 * afterwards.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.CountdownTextView;

/**
 * Binding for R.layout.item_layout_my_offer: a LinearLayout root with 12 required views.
 */
public final class ItemLayoutMyOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgStateHint;

  /**
   * left is typed as a plain View, so only View methods are available on it, and a view of any
   * type with that id satisfies bind.
   */
  @NonNull
  public final View left;

  @NonNull
  public final LinearLayout llMyCountDown;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * CountdownTextView comes from this app's widget package; the binding only stores the reference.
   */
  @NonNull
  public final CountdownTextView tvMyCountDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStateHint;

  /**
   * Arguments arrive in the order bind passes them. Swapping two of the same type, such as
   * tvReward and tvRemark, would still compile but would tie each field to the wrong view.
   */
  private ItemLayoutMyOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imgStateHint, @NonNull View left, @NonNull LinearLayout llMyCountDown,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progressBar,
      @NonNull CountdownTextView tvMyCountDown, @NonNull TextView tvName,
      @NonNull TextView tvProgress, @NonNull TextView tvReward, @NonNull TextView tvRemark,
      @NonNull TextView tvStateHint) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgStateHint = imgStateHint;
    this.left = left;
    this.llMyCountDown = llMyCountDown;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvMyCountDown = tvMyCountDown;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvReward = tvReward;
    this.tvRemark = tvRemark;
    this.tvStateHint = tvStateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes give no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_my_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMyOfferBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches only beneath rootView. A rootView that is not a ViewGroup makes
      // this first lookup return null, and imageView is reported missing.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgStateHint;
      ImageView imgStateHint = ViewBindings.findChildViewById(rootView, id);
      if (imgStateHint == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.llMyCountDown;
      LinearLayout llMyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llMyCountDown == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMyCountDown;
      // The generic lookup is cast to CountdownTextView. A plain TextView with this id throws
      // ClassCastException rather than being reported missing.
      CountdownTextView tvMyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCountDown == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStateHint;
      TextView tvStateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStateHint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemLayoutMyOfferBinding((LinearLayout) rootView, imageView, imgStateHint, left,
          llMyCountDown, llProgress, progressBar, tvMyCountDown, tvName, tvProgress, tvReward,
          tvRemark, tvStateHint);
    }
    // The checks stop at the first null, so a layout missing both progressBar and tvRemark reports
    // only progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
