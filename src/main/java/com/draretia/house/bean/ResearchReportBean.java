/*
 * Holds an int array built from varargs.
 */
package com.draretia.house.bean;

public class ResearchReportBean {
    /**
     * A passed array is kept, not copied.
     */
    public ResearchReportBean(int... index) {
        this.index = index;
    }

    public int[] index;
}
