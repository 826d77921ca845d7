// Stand-in for MagicIndicator: a title of the tab strip, told when it is selected, entered or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
