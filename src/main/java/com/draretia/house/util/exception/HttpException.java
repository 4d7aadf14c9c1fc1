/*
 * Unchecked exception carrying an integer code and a tip message, both filled through chained
 * setters that return the same instance.
 */
package com.draretia.house.util.exception;

public class HttpException extends RuntimeException {
    private int code;
    /**
     * This field is kept apart from the Throwable message, so getMessage still returns null; read
     * the text through getTipMessaage.
     */
    private String message;

    public int getType() {
        return code;
    }

    public HttpException setType(int type) {
        this.code = type;
        return this;
    }

    public String getTipMessaage() {
        return message;
    }

    public HttpException setMessage(String msg) {
        this.message = msg;
        return this;
    }
}
