// Stand-in for RollingTextView's Direction (com.github.YvesCheung:RollingText): the way chars roll.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP, SCROLL_DOWN, SCROLL_LEFT, SCROLL_RIGHT
}
