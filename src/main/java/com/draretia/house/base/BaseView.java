package com.draretia.house.base;

/**
 * Marks a screen of the list/form kind. Declares no members.
 */
public interface BaseView {
}
