/*
 * Binds dialog_five_start_rating: it finds a close image, the five_start text and the img_start
 * image under a LinearLayout root. inflate creates the tree from the layout and then runs bind on
 * it. bind checks each child in turn and throws on the first one missing. When all three are
 * present, the constructor only stores them.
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

import com.ixlevia.management.may.coco.R;

/**
 * Binding for R.layout.dialog_five_start_rating: a LinearLayout root with 3 required views.
 */
public final class DialogFiveStartRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id close. This field and the other two view fields are public so callers
   * can use them directly.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fiveStart;

  @NonNull
  public final ImageView imgStart;

  private DialogFiveStartRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView fiveStart, @NonNull ImageView imgStart) {
    this.rootView = rootView;
    this.close = close;
    this.fiveStart = fiveStart;
    this.imgStart = imgStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a container or window
   * itself.
   */
  @NonNull
  public static DialogFiveStartRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiveStartRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_five_start_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The field names come from the snake_case ids: R.id.five_start is stored as fiveStart and
   * R.id.img_start as imgStart. Checks run close, five_start, img_start, and the first null one
   * ends the block.
   */
  @NonNull
  public static DialogFiveStartRatingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.five_start;
      TextView fiveStart = ViewBindings.findChildViewById(rootView, id);
      if (fiveStart == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      return new DialogFiveStartRatingBinding((LinearLayout) rootView, close, fiveStart, imgStart);
    }
    // id still holds the failing child's id because each check assigns it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
