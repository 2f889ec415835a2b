// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
// It holds only what the project's files call or extend.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title of the strip; told when it becomes selected or stops being selected. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
