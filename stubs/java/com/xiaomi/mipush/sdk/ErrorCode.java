// Stand-in for Xiaomi push's ErrorCode (com.xiaomi.mipush.sdk), which no registry serves.
// Result codes of push commands.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0L;
    public static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;
    public static final long ERROR_INTERNAL_ERROR = 70000003L;

    private ErrorCode() {
    }
}
