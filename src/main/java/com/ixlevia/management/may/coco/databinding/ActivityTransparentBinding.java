/*
 * Wraps the activity_transparent layout, whose root is a RelativeLayout with no child views bound,
 * so bind only checks and casts that root.
 */
package com.ixlevia.management.may.coco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevia.management.may.coco.R;

/**
 * ViewBinding for activity_transparent.xml.
 */
public final class ActivityTransparentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ActivityTransparentBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransparentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added to parent only on request. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransparentBinding bind(@NonNull View rootView) {
        // No child lookup touches rootView here, so this check is what rejects null. Without it, a
        // null would pass the cast and produce a binding with a null root.
        if (rootView == null) throw new NullPointerException("rootView");
        return new ActivityTransparentBinding((RelativeLayout) rootView);
    }
}
