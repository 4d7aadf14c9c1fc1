package com.draretia.house.bean;

/**
 * The server's envelope: {"code":0,"msg":"...","data":...}. Code 0 is success.
 */
public class BaseResult<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
