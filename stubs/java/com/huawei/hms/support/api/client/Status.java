// Stand-in for Huawei HMS's Status (com.huawei.hms.support.api.client), which no registry serves.
// A status code of an HMS call.
package com.huawei.hms.support.api.client;

public class Status {
    public static final Status SUCCESS = new Status(0);
    public static final Status FAILURE = new Status(1);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
