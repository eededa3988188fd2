/*
 * Gives typed, non-null references to the thirteen views of the question layout. Either inflate
 * form builds the tree and returns bind on its root. bind looks up each id in the order of the
 * fields below and leaves the labelled block at the first id it cannot find; the id variable then
 * still holds that constant, and its resource name goes into the NullPointerException message. The
 * root is cast to LinearLayout only on success. The private constructor and final fields mean each
 * binding is built once from a complete set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.activity_question: a LinearLayout root with 13 required views.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; never null once bind has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's leading capitals as written in the layout.
   */
  @NonNull
  public final LinearLayout LLHelp;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgOfferIcon;

  @NonNull
  public final RecyclerView recycleContent;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCurrentStep;

  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind; it is called only after all thirteen views
   * are found.
   */
  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLHelp,
      @NonNull ImageView imgClose, @NonNull ImageView imgOfferIcon,
      @NonNull RecyclerView recycleContent, @NonNull TextView tvBottom, @NonNull TextView tvCoin,
      @NonNull TextView tvCurrentStep, @NonNull TextView tvEqual, @NonNull TextView tvMoney,
      @NonNull TextView tvStepCount, @NonNull TextView tvStepTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LLHelp = LLHelp;
    this.imgClose = imgClose;
    this.imgOfferIcon = imgOfferIcon;
    this.recycleContent = recycleContent;
    this.tvBottom = tvBottom;
    this.tvCoin = tvCoin;
    this.tvCurrentStep = tvCurrentStep;
    this.tvEqual = tvEqual;
    this.tvMoney = tvMoney;
    this.tvStepCount = tvStepCount;
    this.tvStepTitle = tvStepTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows the View of ViewBinding to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as the layout's own root; parent must
      // not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.LLHelp;
      // Searches below the root only; the root itself is never matched even if it carries this id.
      LinearLayout LLHelp = ViewBindings.findChildViewById(rootView, id);
      if (LLHelp == null) {
        // Breaking out keeps id set to R.id.LLHelp for the message.
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgOfferIcon;
      ImageView imgOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferIcon == null) {
        break missingId;
      }

      id = R.id.recycleContent;
      // Typed RecyclerView; a view of another class with this id throws ClassCastException at the
      // assignment.
      RecyclerView recycleContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleContent == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCurrentStep;
      TextView tvCurrentStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Looked up last, so tvTitle is named in the error only when the other twelve views exist.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed, so a wrong root type
      // surfaces as ClassCastException, not as a missing id.
      return new ActivityQuestionBinding((LinearLayout) rootView, LLHelp, imgClose, imgOfferIcon,
          recycleContent, tvBottom, tvCoin, tvCurrentStep, tvEqual, tvMoney, tvStepCount,
          tvStepTitle, tvTips, tvTitle);
    }
    // The resource name has the form <package>:id/<entry>, for example <package>:id/tvTips when
    // tvTips is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException with no cause; callers that inflate this layout get it
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
