/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator, not served): a tab
 * title view (an android View) told when its tab is picked or left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
