/*
 * Groups three MineQRCodeInfoBean parts under the keys qrcode, text and icon.
 */
package com.draretia.house.bean;

public class MineQRCodeAllInfoBean {
    public MineQRCodeInfoBean qrcode;
    public MineQRCodeInfoBean text;
    public MineQRCodeInfoBean icon;
}
