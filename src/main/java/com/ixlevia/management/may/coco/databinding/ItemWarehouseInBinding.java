/*
 * Holds the CardView root of item_warehouse_in together with fourteen children: four
 * LinearLayoutCompat containers and ten TextViews. Both inflate overloads create the tree and pass
 * its root to bind. bind searches for each child by id, storing the id before every search, and
 * stops at the first one that is absent. A complete set goes to the private constructor; an
 * incomplete one yields a NullPointerException carrying the absent view's resource name. The
 * instance adds no behaviour beyond getRoot.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class ItemWarehouseInBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the supplied root to that class; getRoot hands back this
   * same view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat llCodeEnd;

  @NonNull
  public final LinearLayoutCompat llCodeStart;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llRemark;

  /**
   * The lookups follow alphabetical order of the ids, not the number words in the names. So with
   * tvOne and tvTwo both missing the error names tvOne, but with tvFive and tvOne missing it names
   * tvFive.
   */
  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private so that the only way to obtain an instance is through bind, after each of the fourteen
   * views was found.
   */
  private ItemWarehouseInBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat llCodeEnd, @NonNull LinearLayoutCompat llCodeStart,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llRemark,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvStart, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.llCodeEnd = llCodeEnd;
    this.llCodeStart = llCodeStart;
    this.llName = llName;
    this.llRemark = llRemark;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvStart = tvStart;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, not the parent.
    // A true attachToParent then attaches it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warehouse_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseInBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If llName and tv8 were both absent, the block would break at llName with id still set to
    // that id, and tv8 would never be searched.
    missingId: {
      id = R.id.llCodeEnd;
      LinearLayoutCompat llCodeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llCodeEnd == null) {
        break missingId;
      }

      id = R.id.llCodeStart;
      LinearLayoutCompat llCodeStart = ViewBindings.findChildViewById(rootView, id);
      if (llCodeStart == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayoutCompat llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when bind is handed a root whose class is not
      // CardView or a subclass.
      return new ItemWarehouseInBinding((CardView) rootView, llCodeEnd, llCodeStart, llName,
          llRemark, tv8, tv9, tvFive, tvFour, tvOne, tvSeven, tvSix, tvStart, tvThree, tvTwo);
    }
    // Turns the stored numeric id back into its resource name so the message identifies the view
    // rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
