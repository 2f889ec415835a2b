// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
// It holds only what the project's files call or extend.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title lies in the strip, for the indicator to follow. */
public class PositionData {
    public int mLeft;
    public int mRight;
}
