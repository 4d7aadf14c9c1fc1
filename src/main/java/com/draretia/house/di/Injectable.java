package com.draretia.house.di;

//需要DI的地方实现
public interface Injectable {
}
