/*
 * Single-method callback that hands a string result to its caller.
 */
package com.draretia.house.base;

/**
 * 返回String回调
 */

public interface StringCallback {

    void onResult(String string);
}
