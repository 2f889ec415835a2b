// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves.
// It holds only what the project's files call or extend.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under (or behind) the selected title; it follows the pager's scroll. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
