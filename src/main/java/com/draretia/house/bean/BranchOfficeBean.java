/*
 * Branch office entry holding ssgs and its ssgs_id, both as strings.
 */
package com.draretia.house.bean;

public class BranchOfficeBean {

    public String ssgs;
    public String ssgs_id;
}
