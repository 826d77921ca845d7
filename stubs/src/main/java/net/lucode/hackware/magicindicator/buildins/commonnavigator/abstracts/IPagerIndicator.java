// Stand-in for MagicIndicator: the indicator under the titles, told the pager's events and the titles' places.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
