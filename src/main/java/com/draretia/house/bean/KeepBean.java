package com.draretia.house.bean;

/**
 * 保护接口(不能被删除,非用户可见)
 */

public interface KeepBean {

}
