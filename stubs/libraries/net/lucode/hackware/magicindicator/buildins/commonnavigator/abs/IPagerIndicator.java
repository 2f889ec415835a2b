// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
// It holds only what the project's files call or extend.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The mark under (or behind) the selected title; it follows the pager's scroll. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where the titles lie, each time the strip is laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
