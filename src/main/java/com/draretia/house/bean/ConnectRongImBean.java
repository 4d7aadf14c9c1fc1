package com.draretia.house.bean;

/**
 * 融云登陆返回
 */

public class ConnectRongImBean {
}
