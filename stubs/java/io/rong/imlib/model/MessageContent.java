// Stand-in for RongIM's MessageContent (io.rong.imlib.model), which no registry serves.
// Base of every message type: a type encodes itself to bytes (encode) and is rebuilt from them by
// its byte[] constructor; its @MessageTag names it.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
