// Stand-in for RollingTextView (com.github.YvesCheung.RollingText), not served here: a text view
// that shows the text it is given at once, without the rolling animation; the animation settings
// are accepted and have no effect.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.rollingtextview.strategy.Strategy;

public class RollingTextView extends AppCompatTextView {

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
    }

    public void setCharStrategy(Strategy strategy) {
    }

    public void addCharOrder(CharSequence orderList) {
    }
}
