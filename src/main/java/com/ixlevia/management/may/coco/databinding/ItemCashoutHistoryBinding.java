/*
 * Binds item_cashout_history: six views under a LinearLayout root. Five are text views for card,
 * date, money, name and status, and one is an icon image. inflate creates the tree and passes it
 * to bind. bind resolves every child by its snake_case id and throws on the first one missing. A
 * binding is built only when all six are found, and its fields are then fixed.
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
 * Binding for R.layout.item_cashout_history: a LinearLayout root with 6 required views.
 */
public final class ItemCashoutHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCard;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  /**
   * Parameters arrive in the same order bind finds them, which is the order of the fields.
   */
  private ItemCashoutHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCard,
      @NonNull TextView itemDate, @NonNull ImageView itemIcon, @NonNull TextView itemMoney,
      @NonNull TextView itemName, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.itemDate = itemDate;
    this.itemIcon = itemIcon;
    this.itemMoney = itemMoney;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent with attachToParent false lets LayoutInflater build the root's layout params
   * from that parent without adding the view to it.
   */
  @NonNull
  public static ItemCashoutHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cashout_history, parent, false);
    // When attaching, the view is added after inflation, so parent must not be null in this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_card, item_date, item_icon, item_money, item_name, then item_status, storing them
   * as the camelCase fields. With item_icon and item_status both missing, two lookups succeed, the
   * third breaks out, and the message names item_icon.
   */
  @NonNull
  public static ItemCashoutHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_card;
      TextView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A different root type throws ClassCastException.
      return new ItemCashoutHistoryBinding((LinearLayout) rootView, itemCard, itemDate, itemIcon,
          itemMoney, itemName, itemStatus);
    }
    // id holds the first missing child's id, which becomes its full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
