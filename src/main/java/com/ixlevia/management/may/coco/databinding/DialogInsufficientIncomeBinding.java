/*
 * Binds dialog_insufficient_income: a ProgressBar and four text views (tvBottom, tvHint,
 * tvSuccess, tvSum) under a LinearLayout root. inflate builds the view tree from the layout and
 * forwards it to bind. bind checks all five children in declaration order and throws on the first
 * one absent, so a returned binding never holds a null view. Fields are final and set only by the
 * private constructor.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.dialog_insufficient_income: a LinearLayout root with 5 required views.
 */
public final class DialogInsufficientIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * progress is the one ProgressBar among this binding's views. Its type comes from the cast-free
   * generic lookup in bind, so a different view class under that id would fail there.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSum;

  private DialogInsufficientIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvBottom, @NonNull TextView tvHint,
      @NonNull TextView tvSuccess, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvBottom = tvBottom;
    this.tvHint = tvHint;
    this.tvSuccess = tvSuccess;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The view stays detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogInsufficientIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insufficient_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in this order: progress, tvBottom, tvHint, tvSuccess, tvSum. For example,
   * with tvHint and tvSum both missing, the first two succeed, the third breaks out, and the
   * message names tvHint. tvSum is never searched.
   */
  @NonNull
  public static DialogInsufficientIncomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new DialogInsufficientIncomeBinding((LinearLayout) rootView, progress, tvBottom,
          tvHint, tvSuccess, tvSum);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
