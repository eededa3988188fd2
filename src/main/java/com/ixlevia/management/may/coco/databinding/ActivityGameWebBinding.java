/*
 * Binds the in-app web page layout to six typed views: a back button, title bar, title and time
 * text, the container and the ProgressWebView that shows the page. Both inflate overloads build
 * the tree and pass its root to bind, which finds each view in order and returns an immutable
 * binding, or throws on the first missing one.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevia.management.may.coco.R;
import com.ixlevia.management.may.coco.widget.ProgressWebView;

public final class ActivityGameWebBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout webViewRoot;

  /**
   * Typed as the app's own ProgressWebView, so the layout must declare that class under this id
   * for the lookup's cast to succeed.
   */
  @NonNull
  public final ProgressWebView webview;

  private ActivityGameWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout rlTitle, @NonNull TextView time, @NonNull TextView title,
      @NonNull RelativeLayout webViewRoot, @NonNull ProgressWebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.rlTitle = rlTitle;
    this.time = time;
    this.title = title;
    this.webViewRoot = webViewRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the layout root while still letting a given parent
    // supply layout params.
    View root = inflater.inflate(R.layout.activity_game_web, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameWebBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the exception path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewRoot;
      RelativeLayout webViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (webViewRoot == null) {
        break missingId;
      }

      id = R.id.webview;
      ProgressWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityGameWebBinding((LinearLayout) rootView, back, rlTitle, time, title,
          webViewRoot, webview);
    }
    // getResourceName gives a package:id/entry string; if webViewRoot were absent the message
    // would name it and webview would not be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
