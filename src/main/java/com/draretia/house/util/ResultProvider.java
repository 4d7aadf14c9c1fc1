package com.draretia.house.util;

/**
 * A page that can hand its result back to its activity and close it.
 */
public interface ResultProvider {
    void finishWithResult();
}
