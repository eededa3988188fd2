/*
 * Wraps a layout holding a MaterialCardView named card and the text views tvDay and tvDailyReward
 * in a holder that cannot change. Every path, either inflate or bind on an existing view, runs the
 * same lookups in the order card, tvDailyReward, tvDay. The first absent child stops it with an
 * exception, so each returned binding holds all three views.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.item_game_details: a LinearLayout root with 3 required views.
 */
public final class ItemGameDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView tvDailyReward;

  @NonNull
  public final TextView tvDay;

  private ItemGameDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull TextView tvDailyReward, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.card = card;
    this.tvDailyReward = tvDailyReward;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card;
      // A view with the id card that is not a MaterialCardView fails the implicit cast with
      // ClassCastException rather than being reported missing.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvDailyReward;
      TextView tvDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyReward == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout. bind on any other view throws ClassCastException once all
      // three children are found.
      return new ItemGameDetailsBinding((LinearLayout) rootView, card, tvDailyReward, tvDay);
    }
    // With card and tvDay both missing, the message names only card, the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
