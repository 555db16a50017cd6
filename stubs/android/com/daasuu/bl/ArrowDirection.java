// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which is not served here. The edge of the
// bubble that carries the arrow; the app only uses TOP.
package com.daasuu.bl;

public enum ArrowDirection {
    TOP
}
