// Stand-in for the UMeng share SDK: one entry of a share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public int mIndex;
    public SHARE_MEDIA mPlatform;
}
