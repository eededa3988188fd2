// Stand-in for RollingTextView's character strategies (com.github.YvesCheung.RollingText): how the
// digits would roll, which the RollingTextView stand-in does not animate.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    private Strategy() {
    }

    public static Strategy CarryBitAnimation(Direction direction) {
        return new Strategy();
    }
}
