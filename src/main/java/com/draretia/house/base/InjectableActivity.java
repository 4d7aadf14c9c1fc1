package com.draretia.house.base;

/**
 * Activities implementing this are injected by AppInjector when they are created.
 */
public interface InjectableActivity {
}
