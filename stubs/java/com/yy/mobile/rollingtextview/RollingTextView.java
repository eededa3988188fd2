// Stand-in for RollingTextView (com.github.YvesCheung:RollingText), which no registry here serves: a
// TextView that shows its text at once; the animation duration, char strategy and char orders are kept
// but nothing rolls.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends AppCompatTextView {
    private long animationDuration = 750L;
    private CharOrderStrategy charStrategy;
    private final List<CharSequence> charOrders = new ArrayList<>();

    public RollingTextView(Context context) {
        super(context);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy;
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void addCharOrder(CharSequence order) {
        charOrders.add(order);
    }
}
