/*
 * Gives direct access to the MaterialCardView root of item_question_recycle and its four
 * id-bearing children. The inflate overloads create the tree and defer to bind. bind checks
 * constraint, img, imgIsAnswer and tvContent in that order and builds the instance only when all
 * four exist. The first absent one is reported by name in a NullPointerException.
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

import com.google.android.material.card.MaterialCardView;
import com.ixlevia.management.may.coco.R;

public final class ItemQuestionRecycleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each child is found by id anywhere below the root, so it need not be a direct child of the
   * card.
   */
  @NonNull
  public final LinearLayout constraint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgIsAnswer;

  @NonNull
  public final TextView tvContent;

  private ItemQuestionRecycleBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout constraint, @NonNull ImageView img, @NonNull ImageView imgIsAnswer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.img = img;
    this.imgIsAnswer = imgIsAnswer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent-derived layout params; the caller must attach
    // getRoot() before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_recycle, parent, false);
    // Attaching is kept out of the inflate call so that bind always receives the layout root
    // itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRecycleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.constraint;
      LinearLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgIsAnswer;
      ImageView imgIsAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgIsAnswer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If the root is not a MaterialCardView, this cast throws ClassCastException before any
      // binding is returned.
      return new ItemQuestionRecycleBinding((MaterialCardView) rootView, constraint, img,
          imgIsAnswer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
