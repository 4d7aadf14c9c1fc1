// Stand-in for Umeng social's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves.
// The share and sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    GENERIC("通用"),
    SMS("短信"),
    EMAIL("邮件"),
    SINA("新浪微博"),
    QZONE("QQ空间"),
    QQ("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    MORE("更多");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name shown on the share board. */
    public String getShowWord() {
        return showWord;
    }

    public String getName() {
        return name().toLowerCase();
    }

    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA m : values()) {
            if (m.name().equalsIgnoreCase(name)) {
                return m;
            }
        }
        return null;
    }
}
