/*
 * Holds typed references to the four required children of the dialog_special_hint layout, whose
 * root is a LinearLayoutCompat. The inflate overloads build the tree and delegate to bind. bind
 * looks up imageView2, llSpaceTask, tvHint and tvMsg in that order, then either returns a holder
 * or throws naming the first one missing.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;

public final class DialogSpecialHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayoutCompat llSpaceTask;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMsg;

  private DialogSpecialHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView2, @NonNull LinearLayoutCompat llSpaceTask,
      @NonNull TextView tvHint, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.llSpaceTask = llSpaceTask;
    this.tvHint = tvHint;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_special_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialHintBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id of the lookup that returned null; if tvHint is absent,
    // the message names tvHint even when tvMsg is also absent.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llSpaceTask;
      LinearLayoutCompat llSpaceTask = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceTask == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException, after all four children were found.
      return new DialogSpecialHintBinding((LinearLayoutCompat) rootView, imageView2, llSpaceTask,
          tvHint, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
