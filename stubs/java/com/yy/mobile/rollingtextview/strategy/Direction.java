// Stand-in for RollingTextView's roll direction (com.github.YvesCheung.RollingText).
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_DOWN
}
