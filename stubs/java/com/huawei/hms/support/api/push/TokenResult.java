// Stand-in for Huawei HMS's TokenResult (com.huawei.hms.support.api.push), which no registry serves.
// The answer to a token request; without HMS it carries no token and a failure status (the token
// itself would come to the PushReceiver).
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.Result;

public class TokenResult extends Result {
    public TokenResult() {
    }
}
