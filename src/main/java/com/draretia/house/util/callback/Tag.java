/*
 * Declares an empty marker interface with no methods for implementers to supply.
 */
package com.draretia.house.util.callback;

public interface Tag {
}
