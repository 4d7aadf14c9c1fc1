/*
 * Knowledge category: bigname plus its KnowSubTitleBean entries in small.
 */
package com.draretia.house.bean;

import java.util.List;

public class KnowBean {

    public String bigname;
    public List<KnowSubTitleBean> small;
}
