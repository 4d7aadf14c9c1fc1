// Stand-in for Umeng social's ShareBoardlistener (com.umeng.socialize.utils), which no registry serves.
// Told which share-board button was tapped.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
