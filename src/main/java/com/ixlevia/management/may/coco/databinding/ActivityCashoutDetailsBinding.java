/*
 * Binds the views of the cash-out details layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks up every
 * required child by resource id in a fixed order and passes them all to the private constructor.
 * The object holds nothing but these references, and getRoot returns the top LinearLayout for use
 * as content. A layout missing any required id makes bind throw rather than return a partial
 * binding.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Implements ViewBinding so generic code can call getRoot; instances come only from bind, since
 * the constructor is private.
 */
public final class ActivityCashoutDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot; bind fills it by
   * casting the given root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardLayout1;

  @NonNull
  public final LinearLayout cardLayout2;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTitle1;

  @NonNull
  public final TextView cardTitle2;

  /**
   * Text input; etName, etNumber and the three tvIfsc fields are the only EditText fields of this
   * binding, so any typed input comes through them.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat3;

  @NonNull
  public final LinearLayoutCompat nameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCard2;

  @NonNull
  public final TextView tvCashoutBottom;

  @NonNull
  public final TextView tvCountNum;

  /**
   * Despite the tv prefix this is an EditText, as are tvIfsc1 and tvIfsc2, so it accepts input
   * rather than only showing text.
   */
  @NonNull
  public final EditText tvIfsc;

  @NonNull
  public final EditText tvIfsc1;

  @NonNull
  public final EditText tvIfsc2;

  @NonNull
  public final TextView tvJF;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout typeLayout1;

  @NonNull
  public final LinearLayout typeLayout2;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView typeTitle1;

  @NonNull
  public final TextView typeTitle2;

  /**
   * Only stores references; bind has already null-checked every argument, which is why the fields
   * can carry NonNull.
   */
  private ActivityCashoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull LinearLayout cardLayout1,
      @NonNull LinearLayout cardLayout2, @NonNull TextView cardTitle,
      @NonNull TextView cardTitle1, @NonNull TextView cardTitle2, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull ImageView imgClose,
      @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull LinearLayoutCompat nameLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvCard, @NonNull TextView tvCard1,
      @NonNull TextView tvCard2, @NonNull TextView tvCashoutBottom, @NonNull TextView tvCountNum,
      @NonNull EditText tvIfsc, @NonNull EditText tvIfsc1, @NonNull EditText tvIfsc2,
      @NonNull TextView tvJF, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvThree, @NonNull TextView tvTips, @NonNull TextView tvTwo,
      @NonNull LinearLayout typeLayout, @NonNull LinearLayout typeLayout1,
      @NonNull LinearLayout typeLayout2, @NonNull TextView typeTitle, @NonNull TextView typeTitle1,
      @NonNull TextView typeTitle2) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardLayout1 = cardLayout1;
    this.cardLayout2 = cardLayout2;
    this.cardTitle = cardTitle;
    this.cardTitle1 = cardTitle1;
    this.cardTitle2 = cardTitle2;
    this.etName = etName;
    this.etNumber = etNumber;
    this.imgClose = imgClose;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.linearLayoutCompat3 = linearLayoutCompat3;
    this.nameLayout = nameLayout;
    this.relativeLayout = relativeLayout;
    this.tvCard = tvCard;
    this.tvCard1 = tvCard1;
    this.tvCard2 = tvCard2;
    this.tvCashoutBottom = tvCashoutBottom;
    this.tvCountNum = tvCountNum;
    this.tvIfsc = tvIfsc;
    this.tvIfsc1 = tvIfsc1;
    this.tvIfsc2 = tvIfsc2;
    this.tvJF = tvJF;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvThree = tvThree;
    this.tvTips = tvTips;
    this.tvTwo = tvTwo;
    this.typeLayout = typeLayout;
    this.typeLayout1 = typeLayout1;
    this.typeLayout2 = typeLayout2;
    this.typeTitle = typeTitle;
    this.typeTitle1 = typeTitle1;
    this.typeTitle2 = typeTitle2;
  }

  /**
   * Returns the same root instance on each call; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against a
   * container and the view is not attached.
   */
  @NonNull
  public static ActivityCashoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets callers supply a parent for resolving layout parameters while choosing whether to attach
   * now.
   */
  @NonNull
  public static ActivityCashoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the return value the inflated root
    // itself; inflating with true would return the parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_cashout_details, parent, false);
    // A true flag with a null parent fails with NullPointerException here, since parent is
    // dereferenced only in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated elsewhere; it must be a LinearLayout containing every required
   * id, or this method throws.
   */
  @NonNull
  public static ActivityCashoutDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it, skipping the
    // constructor; the block cannot fall through because it ends in a return.
    missingId: {
      id = R.id.card_layout;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // its generic result is cast to LinearLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_layout1;
      LinearLayout cardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout1 == null) {
        break missingId;
      }

      id = R.id.card_layout2;
      LinearLayout cardLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout2 == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title1;
      TextView cardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle1 == null) {
        break missingId;
      }

      id = R.id.card_title2;
      TextView cardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle2 == null) {
        break missingId;
      }

      // Lookups continue in one fixed order, which decides the reported id when several are
      // absent; with both etName and tvMoney missing, only etName is named.
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat3;
      LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat3 == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayoutCompat nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card1;
      TextView tvCard1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_card2;
      TextView tvCard2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2 == null) {
        break missingId;
      }

      id = R.id.tvCashoutBottom;
      TextView tvCashoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvCashoutBottom == null) {
        break missingId;
      }

      id = R.id.tvCountNum;
      TextView tvCountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNum == null) {
        break missingId;
      }

      id = R.id.tvIfsc;
      EditText tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      id = R.id.tvIfsc1;
      EditText tvIfsc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc1 == null) {
        break missingId;
      }

      id = R.id.tvIfsc2;
      EditText tvIfsc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc2 == null) {
        break missingId;
      }

      id = R.id.tvJF;
      TextView tvJF = ViewBindings.findChildViewById(rootView, id);
      if (tvJF == null) {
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

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_layout1;
      LinearLayout typeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout1 == null) {
        break missingId;
      }

      id = R.id.type_layout2;
      LinearLayout typeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout2 == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.type_title1;
      TextView typeTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle1 == null) {
        break missingId;
      }

      // Last of the 33 child lookups; getting past it means every required view exists.
      id = R.id.type_title2;
      TextView typeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle2 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root whose class is not LinearLayout throws
      // ClassCastException here, after all its children were found.
      return new ActivityCashoutDetailsBinding((LinearLayout) rootView, cardLayout, cardLayout1,
          cardLayout2, cardTitle, cardTitle1, cardTitle2, etName, etNumber, imgClose,
          linearLayoutCompat2, linearLayoutCompat3, nameLayout, relativeLayout, tvCard, tvCard1,
          tvCard2, tvCashoutBottom, tvCountNum, tvIfsc, tvIfsc1, tvIfsc2, tvJF, tvMoney, tvName,
          tvThree, tvTips, tvTwo, typeLayout, typeLayout1, typeLayout2, typeTitle, typeTitle1,
          typeTitle2);
    }
    // Runs only after a break; getResourceName turns the stored id into its package:type/entry
    // name, so a missing tvTips yields a message ending in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a mismatched layout fails at bind time instead of later at
    // a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
