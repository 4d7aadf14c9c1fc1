package com.draretia.house;

import com.draretia.house.bean.BaseResult;
import com.draretia.house.bean.ReportHouseBean;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The server calls of the report screen, over the injected IndexApi.
 */
@Singleton
public class Repository {

    private final IndexApi api;

    @Inject
    public Repository(IndexApi api) {
        this.api = api;
    }

    /**
     * Houses a report can be made for.
     */
    public Observable<BaseResult<List<ReportHouseBean>>> getHouses() {
        return api.getHouses();
    }

    /**
     * Sends a customer report; tels holds each phone number followed by "|".
     */
    public Observable<BaseResult<Object>> submitReport(String houseId, String dateTime, String userId, String type,
                                                       String sex, String idNo, String location, String peopleCount,
                                                       String remarks, String name, String tels) {
        return api.submitReport(houseId, dateTime, userId, type, sex, idNo, location, peopleCount, remarks, name, tels);
    }
}
