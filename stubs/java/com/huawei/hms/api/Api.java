// Stand-in for Huawei HMS's Api (com.huawei.hms.api), which no registry serves.
// Names one HMS service that a HuaweiApiClient is built with.
package com.huawei.hms.api;

public class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getApiName() {
        return name;
    }
}
