// Stand-in for MagicIndicator: gives a CommonNavigator its title count, titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abstracts;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
