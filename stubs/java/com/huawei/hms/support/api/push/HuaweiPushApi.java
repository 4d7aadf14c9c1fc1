// Stand-in for Huawei HMS's HuaweiPushApi (com.huawei.hms.support.api.push), which no registry serves.
// Asks HMS for the push token; without HMS no token is given.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public interface HuaweiPushApi {
    PendingResult<TokenResult> getToken(HuaweiApiClient client);

    void deleteToken(HuaweiApiClient client, String token);

    void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable);

    void enableReceiveNotifyMsg(HuaweiApiClient client, boolean enable);
}
