/*
 * Binds the notification_resident_open_big layout, giving typed access to its top container, its
 * two text views and its root. The inflate overloads create the layout and pass it to bind, which
 * resolves the required children in order and throws if any is absent. The resulting binding holds
 * only final references.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class NotificationResidentOpenBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lltTopContainer;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvTokens;

  private NotificationResidentOpenBigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lltTopContainer, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvRedeem, @NonNull TextView tvTokens) {
    this.rootView = rootView;
    this.lltTopContainer = lltTopContainer;
    this.rlInfo = rlInfo;
    this.tvRedeem = tvRedeem;
    this.tvTokens = tvTokens;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationResidentOpenBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationResidentOpenBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout root and not parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.notification_resident_open_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationResidentOpenBigBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.lltTopContainer;
      LinearLayout lltTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lltTopContainer == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookup examines only
      // descendants. A root that is not a RelativeLayout throws ClassCastException here, once
      // lltTopContainer has been found.
      RelativeLayout rlInfo = (RelativeLayout) rootView;

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvTokens;
      TextView tvTokens = ViewBindings.findChildViewById(rootView, id);
      if (tvTokens == null) {
        break missingId;
      }

      return new NotificationResidentOpenBigBinding((RelativeLayout) rootView, lltTopContainer,
          rlInfo, tvRedeem, tvTokens);
    }
    // For example, if tvRedeem is absent, id is R.id.tvRedeem and the message ends in a name of
    // the form package:id/tvRedeem; tvTokens is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
