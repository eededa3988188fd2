/*
 * Binds the dialog_recommend_task layout, a LinearLayout root with two TextViews. It uses the same
 * ids, btn_update and new_version, as DialogNewVersionBinding but has no img_top, so bind here
 * succeeds on a tree lacking that image. inflate builds the tree and defers to bind, which checks
 * both ids in order and throws naming the first absent one.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

/**
 *  Binding for dialog_recommend_task.xml
 *
 */
public final class DialogRecommendTaskBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the ids with underscores removed and the next letter capitalised:
   * btn_update becomes btnUpdate, and new_version becomes newVersion.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView newVersion;

  private DialogRecommendTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull TextView newVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.newVersion = newVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommend_task, parent, false);
    if (attachToParent) {
      // Only runs with attachToParent true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      // Reached only if both lookups returned a view.
      return new DialogRecommendTaskBinding((LinearLayout) rootView, btnUpdate, newVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
