// Stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk), which no registry serves.
// Base of the app's Xiaomi push receiver: a broadcast carrying a MiPushMessage ("key_message") or a
// MiPushCommandMessage ("key_command") is handed to the matching method; after MiPushClient.registerPush,
// a successful register result's first argument is the registration id MiPushClient.getRegId then gives.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String KEY_MESSAGE = "key_message";
    public static final String KEY_COMMAND = "key_command";
    public static final String KEY_MESSAGE_TYPE = "message_type";
    public static final int TYPE_PASS_THROUGH = 0;
    public static final int TYPE_ARRIVED = 1;
    public static final int TYPE_CLICKED = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        Object message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushMessage) {
            switch (intent.getIntExtra(KEY_MESSAGE_TYPE, TYPE_PASS_THROUGH)) {
                case TYPE_ARRIVED:
                    onNotificationMessageArrived(context, (MiPushMessage) message);
                    break;
                case TYPE_CLICKED:
                    onNotificationMessageClicked(context, (MiPushMessage) message);
                    break;
                default:
                    onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
        Object command = intent.getSerializableExtra(KEY_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage c = (MiPushCommandMessage) command;
            onCommandResult(context, c);
            if (MiPushClient.COMMAND_REGISTER.equals(c.getCommand())) {
                // a successful register result carries the registration id, which the client keeps
                if (c.getResultCode() == ErrorCode.SUCCESS && !c.getCommandArguments().isEmpty()) {
                    MiPushClient.setRegId(c.getCommandArguments().get(0));
                }
                onReceiveRegisterResult(context, c);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
