/*
 * Selectable building entry; the constructor sets only lp and leaves id null.
 */
package com.draretia.house.bean;

public class ReportHouseBean {
    public String lp;
    public String id;

    public boolean selected;//选中楼盘

    public ReportHouseBean(String lp) {
        this.lp = lp;
    }
}
