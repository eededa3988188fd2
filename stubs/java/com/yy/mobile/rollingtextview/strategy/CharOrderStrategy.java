// Stand-in for RollingTextView's CharOrderStrategy (com.github.YvesCheung:RollingText): how the chars
// of a RollingTextView would roll; the stand-in view only keeps it.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
    Direction getDirection();
}
