// Stand-in for MagicIndicator's IPagerIndicator (JitPack-only library): the mark under the tabs.
// It gets the titles' bounds from the navigator and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title's text (content), in the navigator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds);
}
