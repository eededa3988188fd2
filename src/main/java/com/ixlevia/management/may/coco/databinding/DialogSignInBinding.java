/*
 * Binds the dialog_sign_in layout into an object with typed fields for thirty-one child views
 * under a RelativeLayout root. The views come in numbered sets one through seven (day, gold and
 * icon text or image views, and llDay rows), plus llDay, llSignIn and signClose. inflate builds
 * the tree and calls bind. bind resolves every id in a fixed order and throws at the first one
 * absent, so the constructor receives only non-null views. Callers reach each numbered view by its
 * own field name, because no array or list groups them.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * day1 to day7, gold1 to gold7 and icon1 to icon7 are separate fields. Per-day code must select
   * each view by name, for example gold4 for the fourth, rather than by index.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final TextView gold1;

  @NonNull
  public final TextView gold2;

  @NonNull
  public final TextView gold3;

  @NonNull
  public final TextView gold4;

  @NonNull
  public final TextView gold5;

  @NonNull
  public final TextView gold6;

  @NonNull
  public final TextView gold7;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  /**
   * llDay has no number and is bound separately from the seven numbered llDay fields below it; the
   * resource id is ll_day, while the field name is camel case.
   */
  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llDay1;

  @NonNull
  public final LinearLayout llDay2;

  @NonNull
  public final LinearLayout llDay3;

  @NonNull
  public final LinearLayout llDay4;

  @NonNull
  public final LinearLayout llDay5;

  @NonNull
  public final LinearLayout llDay6;

  @NonNull
  public final LinearLayout llDay7;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final ImageView signClose;

  /**
   * Takes the root and all thirty-one views in the order bind found them. Private, so a binding
   * exists only after every lookup succeeded.
   */
  private DialogSignInBinding(@NonNull RelativeLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5,
      @NonNull TextView day6, @NonNull TextView day7, @NonNull TextView gold1,
      @NonNull TextView gold2, @NonNull TextView gold3, @NonNull TextView gold4,
      @NonNull TextView gold5, @NonNull TextView gold6, @NonNull TextView gold7,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull LinearLayout llDay, @NonNull LinearLayout llDay1,
      @NonNull LinearLayout llDay2, @NonNull LinearLayout llDay3, @NonNull LinearLayout llDay4,
      @NonNull LinearLayout llDay5, @NonNull LinearLayout llDay6, @NonNull LinearLayout llDay7,
      @NonNull LinearLayout llSignIn, @NonNull ImageView signClose) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.gold1 = gold1;
    this.gold2 = gold2;
    this.gold3 = gold3;
    this.gold4 = gold4;
    this.gold5 = gold5;
    this.gold6 = gold6;
    this.gold7 = gold7;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.llDay = llDay;
    this.llDay1 = llDay1;
    this.llDay2 = llDay2;
    this.llDay3 = llDay3;
    this.llDay4 = llDay4;
    this.llDay5 = llDay5;
    this.llDay6 = llDay6;
    this.llDay7 = llDay7;
    this.llSignIn = llSignIn;
    this.signClose = signClose;
  }

  /**
   * Returns the RelativeLayout that bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build fitting layout params. attachToRoot stays false so
    // the return value is the layout root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    // Attaching happens before binding, so if bind throws, the view remains added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever overload is used, every binding goes through bind, so the same checks apply.
    return bind(root);
  }

  /**
   * Can bind an already-built tree; the tree must contain all thirty-one ids, or bind throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Falling off the end of this block cannot happen, since it ends in a return; code after it
    // runs only after a break, with id naming the failed lookup.
    missingId: {
      // The order is day1 to day7, then gold1 to gold7, icon1 to icon7, ll_day, ll_day1 to
      // ll_day7, ll_sign_in and sign_close. If day1 to gold3 are found and gold4 is not, the break
      // leaves id equal to R.id.gold4.
      id = R.id.day1;
      TextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.gold1;
      TextView gold1 = ViewBindings.findChildViewById(rootView, id);
      if (gold1 == null) {
        break missingId;
      }

      id = R.id.gold2;
      TextView gold2 = ViewBindings.findChildViewById(rootView, id);
      if (gold2 == null) {
        break missingId;
      }

      id = R.id.gold3;
      TextView gold3 = ViewBindings.findChildViewById(rootView, id);
      if (gold3 == null) {
        break missingId;
      }

      id = R.id.gold4;
      TextView gold4 = ViewBindings.findChildViewById(rootView, id);
      if (gold4 == null) {
        break missingId;
      }

      id = R.id.gold5;
      TextView gold5 = ViewBindings.findChildViewById(rootView, id);
      if (gold5 == null) {
        break missingId;
      }

      id = R.id.gold6;
      TextView gold6 = ViewBindings.findChildViewById(rootView, id);
      if (gold6 == null) {
        break missingId;
      }

      id = R.id.gold7;
      TextView gold7 = ViewBindings.findChildViewById(rootView, id);
      if (gold7 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      // Resource ids here use underscores (ll_day, ll_day1, ll_sign_in, sign_close), while the
      // matching fields use camel case (llDay, llDay1, llSignIn, signClose).
      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_day1;
      LinearLayout llDay1 = ViewBindings.findChildViewById(rootView, id);
      if (llDay1 == null) {
        break missingId;
      }

      id = R.id.ll_day2;
      LinearLayout llDay2 = ViewBindings.findChildViewById(rootView, id);
      if (llDay2 == null) {
        break missingId;
      }

      id = R.id.ll_day3;
      LinearLayout llDay3 = ViewBindings.findChildViewById(rootView, id);
      if (llDay3 == null) {
        break missingId;
      }

      id = R.id.ll_day4;
      LinearLayout llDay4 = ViewBindings.findChildViewById(rootView, id);
      if (llDay4 == null) {
        break missingId;
      }

      id = R.id.ll_day5;
      LinearLayout llDay5 = ViewBindings.findChildViewById(rootView, id);
      if (llDay5 == null) {
        break missingId;
      }

      id = R.id.ll_day6;
      LinearLayout llDay6 = ViewBindings.findChildViewById(rootView, id);
      if (llDay6 == null) {
        break missingId;
      }

      id = R.id.ll_day7;
      LinearLayout llDay7 = ViewBindings.findChildViewById(rootView, id);
      if (llDay7 == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      // Last lookup, so a tree that passes this check has every view the constructor needs.
      id = R.id.sign_close;
      ImageView signClose = ViewBindings.findChildViewById(rootView, id);
      if (signClose == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded; the root is cast here, not earlier.
      return new DialogSignInBinding((RelativeLayout) rootView, day1, day2, day3, day4, day5, day6,
          day7, gold1, gold2, gold3, gold4, gold5, gold6, gold7, icon1, icon2, icon3, icon4, icon5,
          icon6, icon7, llDay, llDay1, llDay2, llDay3, llDay4, llDay5, llDay6, llDay7, llSignIn,
          signClose);
    }
    // getResourceName turns the integer id into its package:type/entry name. In the gold4 example,
    // the name ends in id/gold4.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message. Fixing one missing view
    // can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
