/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout), which the registries
 * here do not serve. CommonTabLayout calls onTabSelect and onTabReselect; the page callbacks are
 * there for listeners that also follow a pager.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /**
     * Extra here: FlycoTabLayout's interface has only onTabSelect and onTabReselect.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onTabSelect(int position);

    void onTabReselect(int position);
}
