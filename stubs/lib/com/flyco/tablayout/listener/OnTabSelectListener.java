package com.flyco.tablayout.listener;

// Stand-in for the FlycoTabLayout library's tab listener, which isn't served: told when a segment
// of a SegmentTabLayout is picked (onTabSelect) or picked again (onTabReselect).

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
