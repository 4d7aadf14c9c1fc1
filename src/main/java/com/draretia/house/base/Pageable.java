/*
 * Contract for lists that fetch their next page on request.
 */
package com.draretia.house.base;

/**
 * 需要分页加载类
 */

public interface Pageable {

    void loadMore();
}
