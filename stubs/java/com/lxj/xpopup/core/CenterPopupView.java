// Stand-in for XPopup's CenterPopupView (com.github.li-xiaojun:XPopup): the layout of
// getImplLayoutId() inflated in the middle of the popup layer, no wider than getMaxWidth() and no
// taller than getMaxHeight() when those are above 0.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    private View popupImplView;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    /** The view in the middle: getImplLayoutId() inflated with parent's layout parameters. */
    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    @Override
    View createContent() {
        FrameLayout center = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(capped(widthSpec, getMaxWidth()), capped(heightSpec, getMaxHeight()));
            }
        };
        popupImplView = createImplView(center);
        center.addView(popupImplView);
        // the middle takes the layout's own width and height (match_parent spans up to the caps)
        ViewGroup.LayoutParams lp = popupImplView.getLayoutParams();
        addView(center, new FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER));
        return center;
    }

    private static int capped(int spec, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) return spec;
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }
}
