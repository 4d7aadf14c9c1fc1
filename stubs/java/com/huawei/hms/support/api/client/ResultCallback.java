// Stand-in for Huawei HMS's ResultCallback (com.huawei.hms.support.api.client), which no registry
// serves. Told the result of an HMS call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
