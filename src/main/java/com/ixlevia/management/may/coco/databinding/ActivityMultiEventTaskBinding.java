/*
 * Gives typed, non-null references to the eleven views of the multi-event task layout. inflate
 * creates the tree and calls bind. bind walks the ids in the order listed below, halts at the
 * first one absent under the root and throws a NullPointerException naming it. Only when all
 * eleven are present does it cast the root to LinearLayout and call the private constructor. The
 * fields are final, so a binding never points at views other than the ones found in that single
 * pass.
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
 * Binding for R.layout.activity_multi_event_task: a LinearLayout root with 11 required views.
 */
public final class ActivityMultiEventTaskBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout llEarn;

  /**
   * Bound as an ImageView, so only ImageView members can be reached through this field.
   */
  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView reward;

  @NonNull
  public final RecyclerView stepRecycler;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  /**
   * Receives the views in the same order bind finds them; it runs only after every lookup has
   * succeeded.
   */
  private ActivityMultiEventTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull ImageView close, @NonNull ImageView icon, @NonNull ImageView imageView10,
      @NonNull LinearLayout llEarn, @NonNull ImageView lottieView, @NonNull TextView money,
      @NonNull TextView reward, @NonNull RecyclerView stepRecycler, @NonNull TextView textView9,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balance = balance;
    this.close = close;
    this.icon = icon;
    this.imageView10 = imageView10;
    this.llEarn = llEarn;
    this.lottieView = lottieView;
    this.money = money;
    this.reward = reward;
    this.stepRecycler = stepRecycler;
    this.textView9 = textView9;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows the View of ViewBinding to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMultiEventTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiEventTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_event_task, parent, false);
    if (attachToParent) {
      // The inflater saw parent only to build LayoutParams; the view is attached here, and bind
      // then runs on the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiEventTaskBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.balance;
      // The first lookup; a missing balance is reported even when later views are missing too.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        // The labelled break leaves id at the failing constant for the message after the block.
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // The XML id ll_earn becomes the field llEarn, while the id constant keeps the underscore.
      id = R.id.ll_earn;
      LinearLayout llEarn = ViewBindings.findChildViewById(rootView, id);
      if (llEarn == null) {
        break missingId;
      }

      id = R.id.lottieView;
      ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.stepRecycler;
      // findChildViewById infers RecyclerView from the target, so a different view class under
      // this id throws ClassCastException here.
      RecyclerView stepRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stepRecycler == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out; a root that is not a LinearLayout
      // fails at this cast.
      return new ActivityMultiEventTaskBinding((LinearLayout) rootView, balance, close, icon,
          imageView10, llEarn, lottieView, money, reward, stepRecycler, textView9, title);
    }
    // If balance and title are both absent, the message names balance, because the lookups stop at
    // the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from both inflate forms as well, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
