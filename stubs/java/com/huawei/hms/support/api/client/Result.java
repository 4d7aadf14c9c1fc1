// Stand-in for Huawei HMS's Result (com.huawei.hms.support.api.client), which no registry serves.
// The outcome of an HMS call: its status.
package com.huawei.hms.support.api.client;

public abstract class Result {
    private Status status = Status.FAILURE;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
