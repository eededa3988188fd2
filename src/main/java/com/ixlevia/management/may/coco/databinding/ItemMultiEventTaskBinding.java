/*
 * Binds a layout with two text views, itemName and itemGold, and an itemStatus image, so callers
 * set them through final fields. Both inflate overloads delegate to bind, which checks itemGold,
 * itemName and itemStatus in that order and throws on the first missing id. A binding is built
 * only when all three views are present, and it never changes afterwards.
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
 * Binding for R.layout.item_multi_event_task: a LinearLayout root with 3 required views.
 */
public final class ItemMultiEventTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGold;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemStatus;

  private ItemMultiEventTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView itemGold,
      @NonNull TextView itemName, @NonNull ImageView itemStatus) {
    this.rootView = rootView;
    this.itemGold = itemGold;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiEventTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no LayoutParams are built from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiEventTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_multi_event_task, parent, false);
    if (attachToParent) {
      // addView uses the LayoutParams the inflater derived from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiEventTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemGold;
      TextView itemGold = ViewBindings.findChildViewById(rootView, id);
      if (itemGold == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      // itemStatus must be an ImageView; a view of an unrelated type with this id throws
      // ClassCastException from the generic lookup.
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the cast needs a LinearLayout root.
      return new ItemMultiEventTaskBinding((LinearLayout) rootView, itemGold, itemName, itemStatus);
    }
    // If itemName and itemStatus are both absent, the message names itemName alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
