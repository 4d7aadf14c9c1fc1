/*
 * Pairs two Android resource ids, a drawable and a string.
 */
package com.draretia.house.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ServiceLevelBean {
    public ServiceLevelBean(@DrawableRes int imgRes, @StringRes int text) {
        this.imgRes = imgRes;
        this.text = text;
    }

    public int imgRes;

    /**
     * Holds a string resource id, not the text itself.
     */
    public int text;
}
