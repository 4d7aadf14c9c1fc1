// Stand-in for Umeng social's SnsPlatform (com.umeng.socialize.shareboard), which no registry serves.
// One button of the share board: a platform, or a button the app added (keyword, show word, icons).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    public String mShowWord;
    public String mIcon;
    public String mGrayIcon;
    public int mIndex;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform() {
    }

    public SnsPlatform(String keyword, String showWord, String icon, String grayIcon, int index, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mIcon = icon;
        mGrayIcon = grayIcon;
        mIndex = index;
        mPlatform = platform;
    }

    public static SnsPlatform of(SHARE_MEDIA platform) {
        return new SnsPlatform(platform.getName(), platform.getShowWord(), null, null, 0, platform);
    }
}
