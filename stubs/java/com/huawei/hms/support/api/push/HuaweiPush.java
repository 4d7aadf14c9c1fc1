// Stand-in for Huawei HMS's HuaweiPush (com.huawei.hms.support.api.push), which no registry serves.
// The push service: its Api and its calls. HMS is not present here, so no token ever comes.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {

    public static final Api<Api.ApiOptions.NoOptions> PUSH_API = new Api<>("HuaweiPush.API");

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi() {
        @Override
        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(new TokenResult());
        }

        @Override
        public void deleteToken(HuaweiApiClient client, String token) {
        }

        @Override
        public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }

        @Override
        public void enableReceiveNotifyMsg(HuaweiApiClient client, boolean enable) {
        }
    };

    private HuaweiPush() {
    }
}
