// Stand-in for Umeng social's UMWeb (com.umeng.socialize.media), which no registry serves.
// A web page to share: its URL with title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        mText = url;
    }

    public UMWeb(String url, String title, String description, UMImage thumb) {
        mText = url;
        mTitle = title;
        mDescription = description;
        mThumb = thumb;
    }
}
