/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served): the
 * mark (an android View) drawn under the current tab; it is given the title views to follow.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
