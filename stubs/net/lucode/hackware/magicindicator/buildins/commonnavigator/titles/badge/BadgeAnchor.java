// Stand-in for MagicIndicator's BadgeAnchor (JitPack-only library): the edge of a title's content
// that a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
