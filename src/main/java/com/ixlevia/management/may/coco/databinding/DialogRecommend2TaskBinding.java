/*
 * Binds the dialog_recommend2_task layout, a LinearLayout root with eighteen child views held as
 * public final fields. Ten of them form two numbered sets: each of the suffixes 1 and 2 has a
 * LinearLayout llTask, a RelativeLayout rlReward, and TextViews tvReward, tvTaskTitle and
 * ivTaskStatus. inflate builds the tree and passes it to bind. bind checks every id in turn and
 * constructs the binding only when all eighteen are present, so a caller never receives one with a
 * null field.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 *  Binding for dialog_recommend2_task.xml
 *
 */
public final class DialogRecommend2TaskBinding implements ViewBinding {

  /**
   * The outer LinearLayout returned by getRoot; linearLayout3, llTask1 and llTask2 are separate
   * LinearLayouts found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared TextView, as is ivTaskStatus2, and bind assigns the found view to that type, so the
   * layout must put a TextView under this id.
   */
  @NonNull
  public final TextView ivTaskStatus1;

  @NonNull
  public final TextView ivTaskStatus2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llTask1;

  @NonNull
  public final LinearLayout llTask2;

  @NonNull
  public final RelativeLayout rlReward1;

  @NonNull
  public final RelativeLayout rlReward2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * tvReward is its own id, separate from tvReward1 and tvReward2; removing it from the layout
   * makes bind throw even if both numbered ones exist.
   */
  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvReward1;

  @NonNull
  public final TextView tvReward2;

  @NonNull
  public final TextView tvTaskTitle1;

  @NonNull
  public final TextView tvTaskTitle2;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogRecommend2TaskBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPlay,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView ivTaskStatus1,
      @NonNull TextView ivTaskStatus2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout llTask1, @NonNull LinearLayout llTask2,
      @NonNull RelativeLayout rlReward1, @NonNull RelativeLayout rlReward2,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvReward,
      @NonNull TextView tvReward1, @NonNull TextView tvReward2, @NonNull TextView tvTaskTitle1,
      @NonNull TextView tvTaskTitle2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flPlay = flPlay;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivTaskStatus1 = ivTaskStatus1;
    this.ivTaskStatus2 = ivTaskStatus2;
    this.linearLayout3 = linearLayout3;
    this.llTask1 = llTask1;
    this.llTask2 = llTask2;
    this.rlReward1 = rlReward1;
    this.rlReward2 = rlReward2;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvReward = tvReward;
    this.tvReward1 = tvReward1;
    this.tvReward2 = tvReward2;
    this.tvTaskTitle1 = tvTaskTitle1;
    this.tvTaskTitle2 = tvTaskTitle2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommend2TaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommend2TaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done by addView below, and with
    // attachToParent true a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_recommend2_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommend2TaskBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups run in alphabetical order of id. If tvName and tvTips were both absent,
    // the break at tvName would leave id as R.id.tvName and the message would name it.
    missingId: {
      id = R.id.flPlay;
      // findChildViewById skips rootView itself, so flPlay and every later id must be on a
      // descendant.
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTaskStatus1;
      TextView ivTaskStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStatus1 == null) {
        break missingId;
      }

      id = R.id.ivTaskStatus2;
      TextView ivTaskStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStatus2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      // linearLayout3 is required like the rest; a layout lacking it throws here before llTask1
      // and llTask2 are even checked.
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llTask1;
      LinearLayout llTask1 = ViewBindings.findChildViewById(rootView, id);
      if (llTask1 == null) {
        break missingId;
      }

      id = R.id.llTask2;
      LinearLayout llTask2 = ViewBindings.findChildViewById(rootView, id);
      if (llTask2 == null) {
        break missingId;
      }

      id = R.id.rlReward1;
      RelativeLayout rlReward1 = ViewBindings.findChildViewById(rootView, id);
      if (rlReward1 == null) {
        break missingId;
      }

      id = R.id.rlReward2;
      RelativeLayout rlReward2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReward2 == null) {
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

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvReward1;
      TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.tvReward2;
      TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle1;
      TextView tvTaskTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle2;
      TextView tvTaskTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; the arguments follow the
      // constructor's order, which matches the order of the lookups.
      return new DialogRecommend2TaskBinding((LinearLayout) rootView, flPlay, ivClose, ivIcon,
          ivTaskStatus1, ivTaskStatus2, linearLayout3, llTask1, llTask2, rlReward1, rlReward2,
          tvMoney, tvName, tvReward, tvReward1, tvReward2, tvTaskTitle1, tvTaskTitle2, tvTips);
    }
    // Turns the int id into its package:type/entry resource name, so the exception message ends
    // with id/ and the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
