/*
 * Declares a no-argument action that callers run by calling execute.
 */
package com.draretia.house.util.callback;

public interface Callback {
    void execute();
}
