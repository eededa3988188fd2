/*
 * Binds layout_progress_countdown, exposing an ImageView, a nested ConstraintLayout, a
 * ProgressBar, the countdown view and a TextView. inflate creates the tree and bind resolves the
 * five children in declaration order, constructing the binding only once all are found. A missing
 * child exits the labeled block with its id still in id. That id is converted to a resource name
 * for the thrown NullPointerException.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.NotifyingCountdownTextView;

/**
 * Binding for layout_progress_countdown; the ConstraintLayout root contains a nested
 * ConstraintLayout llProgress and a NotifyingCountdownTextView.
 */
public final class LayoutProgressCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NotifyingCountdownTextView tvCountdown;

  @NonNull
  public final TextView tvProgress;

  private LayoutProgressCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTime, @NonNull ConstraintLayout llProgress,
      @NonNull ProgressBar progressBar, @NonNull NotifyingCountdownTextView tvCountdown,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgTime = imgTime;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvCountdown = tvCountdown;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so it can supply layout parameters; adding is
    // left to the flag below.
    View root = inflater.inflate(R.layout.layout_progress_countdown, parent, false);
    // When the flag is true, parent must be non-null; addView appends the new tree after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressCountdownBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.llProgress;
      // The search descends into each child's subtree, so a view nested inside llProgress is found
      // the same way as a direct child of the root.
      ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      // The view with this id must be a NotifyingCountdownTextView to match the declared field type.
      NotifyingCountdownTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws a ClassCastException here rather than the missing-view error.
      return new LayoutProgressCountdownBinding((ConstraintLayout) rootView, imgTime, llProgress,
          progressBar, tvCountdown, tvProgress);
    }
    // If, for example, progressBar is absent, id still equals R.id.progressBar here, and the later
    // ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
