// Stand-in for RollingTextView's Strategy (com.github.YvesCheung:RollingText): makes the char strategy
// a RollingTextView is given; only the carry-bit one is called.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private Strategy() {
    }

    public static CharOrderStrategy CarryBitAnimation(Direction direction) {
        return () -> direction;
    }
}
