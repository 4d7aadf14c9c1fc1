/*
 * Callback receiving the image type whose add placeholder was tapped.
 */
package com.draretia.house.main.service.manage.uploadimg;

public interface OnClickAddListener {

    void onClickAdd(String type);
}
