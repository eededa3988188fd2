/*
 * Wraps the fragment_notifications layout, whose root is a LinearLayoutCompat, exposing fifteen
 * child views plus the specialView include as typed final fields. The inflate overloads create the
 * tree and pass it to bind. bind looks each id up in order, converts the specialView include into
 * a ViewSpecialWithdrawBinding, and constructs the binding only when every lookup succeeded,
 * otherwise throwing with the first absent id's resource name.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ixlevia.management.may.coco.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Fields take the camelCase form of snake_case ids: cashoutHistory comes from cashout_history
   * and myCashoutHistory from my_cashout_history.
   */
  @NonNull
  public final MaterialCardView cashoutHistory;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView myCashoutHistory;

  @NonNull
  public final RecyclerView recentHistory;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Held as a ViewSpecialWithdrawBinding, so callers reach the include's inner views through it
   * rather than through this class.
   */
  @NonNull
  public final ViewSpecialWithdrawBinding specialView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Parameters are positional, and four are MaterialCardViews, three are RecyclerViews and six are
   * TextViews. Reordering arguments at the call in bind would compile but bind fields to the wrong
   * views.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialCardView cashoutHistory,
      @NonNull LinearLayoutCompat llTop, @NonNull MaterialCardView materialCardView3,
      @NonNull MaterialCardView myCashoutHistory, @NonNull RecyclerView recentHistory,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerHistory,
      @NonNull ViewSpecialWithdrawBinding specialView, @NonNull TextView textView3,
      @NonNull TextView tvBalance, @NonNull TextView tvHistory, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cashoutHistory = cashoutHistory;
    this.llTop = llTop;
    this.materialCardView3 = materialCardView3;
    this.myCashoutHistory = myCashoutHistory;
    this.recentHistory = recentHistory;
    this.recycler = recycler;
    this.recyclerHistory = recyclerHistory;
    this.specialView = specialView;
    this.textView3 = textView3;
    this.tvBalance = tvBalance;
    this.tvHistory = tvHistory;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind the layout root instead of the parent. parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups proceed in id-name order, and the first null result breaks out with id still set.
      // For example, a missing recycler with a present recentHistory reports recycler.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cashout_history;
      MaterialCardView cashoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (cashoutHistory == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.my_cashout_history;
      MaterialCardView myCashoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (myCashoutHistory == null) {
        break missingId;
      }

      id = R.id.recentHistory;
      RecyclerView recentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recentHistory == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.specialView;
      View specialView = ViewBindings.findChildViewById(rootView, id);
      if (specialView == null) {
        break missingId;
      }
      // The include's view is wrapped right after its null check, before textView3 and the later
      // ids are looked up.
      ViewSpecialWithdrawBinding binding_specialView = ViewSpecialWithdrawBinding.bind(specialView);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; another root type throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((LinearLayoutCompat) rootView, cardView,
          cashoutHistory, llTop, materialCardView3, myCashoutHistory, recentHistory, recycler,
          recyclerHistory, binding_specialView, textView3, tvBalance, tvHistory, tvMoney, tvTitle,
          tvTitle1);
    }
    // id is the last value assigned before the break, so the message names exactly the lookup that
    // returned null, as a name of the form package:id/tvTitle1 when only tvTitle1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
