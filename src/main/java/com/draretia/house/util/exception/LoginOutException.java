/*
 * Unchecked exception that carries a BaseResult payload through a chained setter; checkLoginOut
 * tests whether a throwable is this type.
 */
package com.draretia.house.util.exception;

import com.draretia.house.bean.BaseResult;

public class LoginOutException extends RuntimeException {

    public BaseResult mData;

    public BaseResult getData() {
        return mData;
    }

    public LoginOutException setData(BaseResult data) {
        this.mData = data;
        return this;
    }

    /**
     * Subclasses also match, and a null argument gives false because instanceof is false for null.
     */
    public static boolean checkLoginOut(Throwable e) {
        if (e instanceof LoginOutException) {
            return true;
        }
        return false;
    }


}
