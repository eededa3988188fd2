/*
 * Binds the coin history screen's layout to typed view fields so the caller does not look views up
 * by hand. Either inflate overload builds the view tree from the layout resource, and both end in
 * bind, which finds ten required child views in a fixed order. bind also wraps the two included
 * empty-state views in their own LayoutEmptyViewBinding objects. The result is an immutable holder
 * whose references stay valid as long as the inflated tree is kept. If any required view is
 * absent, bind throws rather than returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class ActivityCoinHistoryBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the root to that class; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout coinHistory;

  /**
   * Holds a nested binding for an included layout, not a raw View, so the included layout's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final LayoutEmptyViewBinding emptyView2;

  @NonNull
  public final TextView historyEarn;

  @NonNull
  public final TextView historyWithdraw;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final FrameLayout withdrawHistory;

  @NonNull
  public final RecyclerView withdrawRecycler;

  private ActivityCoinHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout coinHistory,
      @NonNull LayoutEmptyViewBinding emptyView, @NonNull LayoutEmptyViewBinding emptyView2,
      @NonNull TextView historyEarn, @NonNull TextView historyWithdraw,
      @NonNull ImageView imageViewClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView10, @NonNull FrameLayout withdrawHistory,
      @NonNull RecyclerView withdrawRecycler) {
    this.rootView = rootView;
    this.coinHistory = coinHistory;
    this.emptyView = emptyView;
    this.emptyView2 = emptyView2;
    this.historyEarn = historyEarn;
    this.historyWithdraw = historyWithdraw;
    this.imageViewClose = imageViewClose;
    this.recyclerView = recyclerView;
    this.textView10 = textView10;
    this.withdrawHistory = withdrawHistory;
    this.withdrawRecycler = withdrawRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so any layout_*
    // attributes on the root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // the parent is still used to create matching layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_coin_history, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.coin_history;
      FrameLayout coinHistory = ViewBindings.findChildViewById(rootView, id);
      if (coinHistory == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs the included layout's bind on the found view; that bind can throw in the same way if
      // the included layout lacks its own required views.
      LayoutEmptyViewBinding binding_emptyView = LayoutEmptyViewBinding.bind(emptyView);

      id = R.id.emptyView2;
      View emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_emptyView2 = LayoutEmptyViewBinding.bind(emptyView2);

      id = R.id.history_earn;
      TextView historyEarn = ViewBindings.findChildViewById(rootView, id);
      if (historyEarn == null) {
        break missingId;
      }

      id = R.id.history_withdraw;
      TextView historyWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (historyWithdraw == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.withdraw_history;
      FrameLayout withdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (withdrawHistory == null) {
        break missingId;
      }

      id = R.id.withdrawRecycler;
      RecyclerView withdrawRecycler = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class raises
      // ClassCastException here.
      return new ActivityCoinHistoryBinding((LinearLayout) rootView, coinHistory, binding_emptyView,
          binding_emptyView2, historyEarn, historyWithdraw, imageViewClose, recyclerView,
          textView10, withdrawHistory, withdrawRecycler);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // with coin_history present but emptyView absent the message names emptyView and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
