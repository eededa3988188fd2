/*
 * A TextView styled in code as a centred white X on an oval background, with a one-method listener
 * for taps.
 */
package com.dorrezo.space.web.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Round "X" button drawn in code (the SDK has no resources).
 */
public class CloseButton extends TextView {

    public interface OnCloseBtnClickListener {
        void onCloseBtnClick();
    }

    public CloseButton(Context context) {
        super(context);
        setText("X");
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0x99000000);
        setBackground(background);
    }

    public void setOnCloseBtnClickListener(OnCloseBtnClickListener listener) {
        // Replaces any click listener set before; the listener is called on every click and is not
        // checked for null.
        setOnClickListener(v -> listener.onCloseBtnClick());
    }
}
