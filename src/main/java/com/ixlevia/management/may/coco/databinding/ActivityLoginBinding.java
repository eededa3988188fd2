/*
 * Gives typed, non-null references to the two login rows and the text of the login layout. bind
 * checks each id below the root in turn, stops at the first one it cannot find and reports it by
 * name. The binding exists only when all three views are present. Both inflate forms end in bind,
 * so a layout that lacks an id fails at inflation time.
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
 * Binding for R.layout.activity_login: a LinearLayout root with 3 required views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, as is guestLogin; if the layout declares another class for either, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout googleLogin;

  @NonNull
  public final LinearLayout guestLogin;

  @NonNull
  public final TextView tvContinuing;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout googleLogin,
      @NonNull LinearLayout guestLogin, @NonNull TextView tvContinuing) {
    this.rootView = rootView;
    this.googleLogin = googleLogin;
    this.guestLogin = guestLogin;
    this.tvContinuing = tvContinuing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching here rather than in the inflater keeps root as the layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.googleLogin;
      // The lookup skips the root and searches only its descendants; with duplicate ids, the first
      // view found is taken.
      LinearLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.guestLogin;
      // Checked only after googleLogin is found, so when both rows are absent the error names
      // googleLogin.
      LinearLayout guestLogin = ViewBindings.findChildViewById(rootView, id);
      if (guestLogin == null) {
        break missingId;
      }

      id = R.id.tvContinuing;
      TextView tvContinuing = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, googleLogin, guestLogin,
          tvContinuing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a plain NullPointerException whose message ends with the full resource name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
