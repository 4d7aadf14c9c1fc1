/*
 * Callback receiving the type and name of an image to remove.
 */
package com.draretia.house.main.service.manage.uploadimg;

public interface OnClickRemoveListener {

    void onClickRemove(String type, String imageName);
}
