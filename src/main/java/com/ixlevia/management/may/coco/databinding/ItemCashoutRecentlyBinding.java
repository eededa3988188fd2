/*
 * Binds item_cashout_recently: the tvAvatar image view and the tvMoney, tvName and tvTime text
 * views under a LinearLayout root. inflate builds the tree from the layout and then calls bind.
 * bind finds the four children in order and throws on the first absent one. Only a tree with all
 * four present produces an instance, and its fields do not change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.item_cashout_recently: a LinearLayout root with 4 required views.
 */
public final class ItemCashoutRecentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix shared with the text fields, tvAvatar is typed and looked up as an
   * ImageView.
   */
  @NonNull
  public final ImageView tvAvatar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCashoutRecentlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvAvatar,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAvatar = tvAvatar;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent, so the caller must add getRoot() wherever it is
   * shown.
   */
  @NonNull
  public static ItemCashoutRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashoutRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cashout_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is tvAvatar, tvMoney, tvName, tvTime. If tvAvatar and tvTime are both
   * missing, the message names tvAvatar, because the block is left before the other lookups run.
   */
  @NonNull
  public static ItemCashoutRecentlyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvAvatar;
      ImageView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all four children were found. The root must be a LinearLayout or the cast
      // throws.
      return new ItemCashoutRecentlyBinding((LinearLayout) rootView, tvAvatar, tvMoney, tvName,
          tvTime);
    }
    // Resolves the failing id to its full resource name and appends it to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
