package com.draretia.house.base;

/**
 * 分页标记接口
 */

public interface PageMarker extends InjectableActivity {
}
