/*
 * Data for a third-party share: title, link, text, and either an image URL or a Bitmap, plus a
 * type constant. The three constructors assign different fields, so the caller chooses the image
 * source by choosing the constructor.
 */
package com.draretia.house.bean;

import android.graphics.Bitmap;

/**
 * 第三方分享链接
 */

public class ShareBean {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RANKING = 1;

    public static final int TYPE_BOOK = 2;//故事书

    /**
     * The only constructor that sets a custom type; shareBitmap stays null.
     */
    public ShareBean(String shareTitle, String shareUrl, String shareImg, String shareContent, int shareType) {
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareImg = shareImg;
        this.shareType = shareType;
        this.shareContent = shareContent;
    }

    /**
     * Delegates to the five-argument constructor with TYPE_NORMAL.
     */
    public ShareBean(String shareTitle, String shareUrl, String shareImg, String shareContent) {
        this(shareTitle, shareUrl, shareImg, shareContent, TYPE_NORMAL);
    }

    /**
     * Bitmap form: shareImg stays null, and shareType keeps its TYPE_NORMAL initializer.
     */
    public ShareBean(String shareTitle, String shareUrl, String shareContent, Bitmap shareBitmap) {
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareBitmap = shareBitmap;
        this.shareContent = shareContent;
    }

    /**
     * 邀请链接
     */
    public String shareUrl;

    /**
     * 分享内容
     */
    public String shareContent;

    /**
     * 分享标题
     */
    public String shareTitle;

    /**
     * 分享内容配图
     */
    public String shareImg;

    /**
     * Only the Bitmap constructor assigns this; the other two leave it null.
     */
    public Bitmap shareBitmap;

    /**
     * 分享链接类型
     */
    public int shareType = TYPE_NORMAL;

}
