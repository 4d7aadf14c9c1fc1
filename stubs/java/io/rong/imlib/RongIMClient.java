// Stand-in for RongIM's RongIMClient (io.rong.imlib), which no registry serves.
// A local, in-memory IM: connect with a token (the token is the user id here), send and store
// messages per conversation, history, unread counts. Each user's messages live in that user's own
// store; a private message is also delivered to its target's store (as received, unread) so a user
// who connects later in the same process finds it. Results are delivered at once when called on the
// main thread, else posted to it.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    /**
     * Only a subset of the SDK's error codes is listed. Any other code passed to valueOf comes
     * back as UNKNOWN, for example valueOf(30004) gives UNKNOWN here.
     */
    public enum ErrorCode {
        IPC_DISCONNECT(-2, "IPC is not connected"),
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_NET_UNAVAILABLE(30002, "Socket connection is not available"),
        RC_MSG_RESP_TIMEOUT(30003, "Message response timed out"),
        RC_CONN_USER_OR_PASSWD_ERROR(31004, "Token is incorrect"),
        NOT_IN_CHATROOM(23406, "Not in chatroom"),
        PARAMETER_ERROR(33003, "the parameter is error"),
        MSG_ROAMING_SERVICE_UNAVAILABLE(33007, "Roaming service not opened");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.code == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token is not accepted (empty here); a new token must be fetched. */
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** @param left messages still to come in this batch */
        boolean onReceived(Message message, int left);
    }

    /** Told of every change of the connected user's store (messages, unread counts, connection). */
    public interface OnStoreChangedListener {
        void onStoreChanged();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();
    private static OnReceiveMessageListener receiveMessageListener;

    static {
        // Only the text type is known until registerMessageType is called. The SDK registers its
        // other built-in message types, such as image and voice, on its own.
        MESSAGE_TYPES.put("RC:TxtMsg", TextMessage.class);
    }

    private final Map<String, UserStore> stores = new HashMap<>();
    private final List<OnStoreChangedListener> storeListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String currentUserId;
    private String token;
    private int nextMessageId = 1;
    private Handler mainHandler;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The app key is ignored in this stub. The SDK uses it to identify the app whose server the
     * client connects to.
     */
    public static void init(Context context, String appKey) {
        init(context);
    }

    /** Makes a message type known, by its @MessageTag object name. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("MessageTag annotation missing on " + type.getName());
        }
        synchronized (MESSAGE_TYPES) {
            MESSAGE_TYPES.put(tag.value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * Connects as the user the token stands for (here the token itself is the user id); an empty
     * token is refused through onTokenIncorrect.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        if (TextUtils.isEmpty(token)) {
            client.deliver(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                }
            });
            return client;
        }
        // Any non-empty token connects at once as that user id. In the SDK the server checks the
        // token, and a rejected one reaches onTokenIncorrect after the call returns.
        synchronized (client) {
            client.token = token;
            client.currentUserId = token;
            client.store(token);
        }
        client.deliver(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
        client.notifyStoreChanged();
        return client;
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized boolean isConnected() {
        return currentUserId != null;
    }

    public void disconnect() {
        synchronized (this) {
            currentUserId = null;
        }
        notifyStoreChanged();
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
            token = null;
        }
        notifyStoreChanged();
    }

    public void addOnStoreChangedListener(OnStoreChangedListener listener) {
        if (!storeListeners.contains(listener)) {
            storeListeners.add(listener);
        }
    }

    public void removeOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.remove(listener);
    }

    // ---- sending and receiving ----

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * pushContent and pushData are ignored here, since nothing is ever pushed. The SDK uses them
     * as the notification text and payload for an offline recipient.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        final Message stored;
        synchronized (this) {
            MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
            if (currentUserId == null) {
                error = ErrorCode.RC_NET_UNAVAILABLE;
                stored = null;
            } else if (tag == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                    || registeredType(tag.value()) != message.getContent().getClass()) {
                error = ErrorCode.PARAMETER_ERROR;
                stored = null;
            } else {
                error = null;
                long now = System.currentTimeMillis();
                message.setMessageId(nextMessageId++);
                message.setObjectName(tag.value());
                message.setSenderUserId(currentUserId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentStatus(Message.SentStatus.SENT);
                message.setSentTime(now);
                message.setReceivedTime(now);
                message.setUId(currentUserId + ":" + message.getMessageId());
                stored = copyOf(message, transported(message.getContent()));
                store(currentUserId).add(stored, tag.flag(), false);
                // The other side's store gets it as received (one device, one process).
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                        && !message.getTargetId().equals(currentUserId)) {
                    Message incoming = copyOf(message, transported(message.getContent()));
                    incoming.setMessageId(nextMessageId++);
                    incoming.setTargetId(currentUserId);
                    incoming.setMessageDirection(Message.MessageDirection.RECEIVE);
                    incoming.setSentStatus(Message.SentStatus.RECEIVED);
                    incoming.setReceivedStatus(new Message.ReceivedStatus(0));
                    store(message.getTargetId()).add(incoming, tag.flag(), true);
                }
            }
        }
        if (error != null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            deliver(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(message, error);
                    }
                }
            });
            return;
        }
        // onAttached and onSuccess run back to back in one runnable. In the SDK, onSuccess comes
        // only once the server has accepted the message, which may be much later or never.
        deliver(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
        notifyStoreChanged();
    }

    /**
     * Puts a received message into the connected user's store (counted unread when its type is
     * counted), as if targetId's user senderUserId had sent it.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      final ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      final ResultCallback<Message> callback) {
        final Message message;
        final ErrorCode error;
        synchronized (this) {
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            if (currentUserId == null) {
                error = ErrorCode.IPC_DISCONNECT;
                message = null;
            } else if (tag == null || type == null || TextUtils.isEmpty(targetId)) {
                error = ErrorCode.PARAMETER_ERROR;
                message = null;
            } else {
                error = null;
                message = Message.obtain(targetId, type, transported(content));
                message.setMessageId(nextMessageId++);
                message.setObjectName(tag.value());
                message.setSenderUserId(senderUserId);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setSentStatus(Message.SentStatus.RECEIVED);
                message.setReceivedStatus(receivedStatus != null ? receivedStatus : new Message.ReceivedStatus(0));
                message.setSentTime(sentTime);
                message.setReceivedTime(System.currentTimeMillis());
                store(currentUserId).add(message, tag.flag(), !message.getReceivedStatus().isRead());
            }
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(message);
                }
            }
        });
        if (message != null) {
            final OnReceiveMessageListener listener = receiveMessageListener;
            if (listener != null) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        // left is always 0 here, because each inserted message arrives alone. The
                        // SDK counts down through a batch, for example messages received while
                        // offline.
                        listener.onReceived(message, 0);
                    }
                });
            }
            notifyStoreChanged();
        }
    }

    // ---- reading ----

    /** Newest first: up to count messages older than oldestMessageId (0 or less: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = new ArrayList<>();
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                ConversationRecord record = store(currentUserId).get(type, targetId);
                if (record != null) {
                    for (int i = record.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                        Message m = record.messages.get(i);
                        if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                            result.add(m);
                        }
                    }
                }
            }
        }
        deliverResult(callback, connected, result);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** The conversations of the given types (all when none is given), newest first. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        final List<Conversation> result = new ArrayList<>();
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                for (ConversationRecord record : store(currentUserId).conversations.values()) {
                    if (matches(record.conversation.getConversationType(), types)) {
                        result.add(record.conversation.copy());
                    }
                }
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        deliverResult(callback, connected, result);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        getConversationList(callback, new Conversation.ConversationType[0]);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result = null;
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                ConversationRecord record = store(currentUserId).get(type, targetId);
                result = record == null ? null : record.conversation.copy();
            }
        }
        deliverResult(callback, connected, result);
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        boolean connected;
        int count;
        synchronized (this) {
            connected = currentUserId != null;
            count = connected ? unreadCount(types) : 0;
        }
        deliverResult(callback, connected, count);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(new Conversation.ConversationType[0], callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        boolean connected;
        int count = 0;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                ConversationRecord record = store(currentUserId).get(type, targetId);
                count = record == null ? 0 : record.conversation.getUnreadMessageCount();
            }
        }
        deliverResult(callback, connected, count);
    }

    /** Sum of unread messages over the given types (all when none), for the connected user. */
    public synchronized int unreadCount(Conversation.ConversationType... types) {
        if (currentUserId == null) {
            return 0;
        }
        int count = 0;
        for (ConversationRecord record : store(currentUserId).conversations.values()) {
            if (matches(record.conversation.getConversationType(), types)) {
                count += record.conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean connected;
        boolean changed = false;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                ConversationRecord record = store(currentUserId).get(type, targetId);
                if (record != null && record.conversation.getUnreadMessageCount() > 0) {
                    record.conversation.setUnreadMessageCount(0);
                    for (Message m : record.messages) {
                        m.getReceivedStatus().setRead();
                    }
                    changed = true;
                }
            }
        }
        deliverResult(callback, connected, connected);
        if (changed) {
            notifyStoreChanged();
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean connected;
        boolean removed = false;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                removed = store(currentUserId).conversations.remove(key(type, targetId)) != null;
            }
        }
        deliverResult(callback, connected, removed);
        if (removed) {
            notifyStoreChanged();
        }
    }

    /** Removes the connected user's conversations of the given types (all when none), with their messages. */
    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        boolean connected;
        boolean removed = false;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                java.util.Iterator<ConversationRecord> it = store(currentUserId).conversations.values().iterator();
                while (it.hasNext()) {
                    if (matches(it.next().conversation.getConversationType(), types)) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        deliverResult(callback, connected, connected);
        if (removed) {
            notifyStoreChanged();
        }
    }

    // ---- internals ----

    public static Class<? extends MessageContent> registeredType(String objectName) {
        synchronized (MESSAGE_TYPES) {
            return MESSAGE_TYPES.get(objectName);
        }
    }

    /** The content as it arrives at the other end: encoded, then rebuilt by its byte[] constructor. */
    private static MessageContent transported(MessageContent content) {
        try {
            Constructor<? extends MessageContent> c = content.getClass().getConstructor(byte[].class);
            MessageContent copy = c.newInstance((Object) content.encode());
            copy.setUserInfo(content.getUserInfo());
            return copy;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    private static Message copyOf(Message m, MessageContent content) {
        Message c = Message.obtain(m.getTargetId(), m.getConversationType(), content);
        c.setMessageId(m.getMessageId());
        c.setMessageDirection(m.getMessageDirection());
        c.setSenderUserId(m.getSenderUserId());
        c.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus().getFlag()));
        c.setSentStatus(m.getSentStatus());
        c.setSentTime(m.getSentTime());
        c.setReceivedTime(m.getReceivedTime());
        c.setObjectName(m.getObjectName());
        c.setExtra(m.getExtra());
        c.setUId(m.getUId());
        return c;
    }

    private static boolean matches(Conversation.ConversationType type, Conversation.ConversationType[] types) {
        if (types == null || types.length == 0) {
            return true;
        }
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private UserStore store(String userId) {
        UserStore store = stores.get(userId);
        if (store == null) {
            store = new UserStore();
            stores.put(userId, store);
        }
        return store;
    }

    private <T> void deliverResult(final ResultCallback<T> callback, final boolean connected, final T result) {
        if (callback == null) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Unlike the SDK, whose results come back later from its service, a main-thread caller
            // here gets its callback before the method returns. Callers such as
            // ConversationListFragment.refresh therefore see the new list synchronously.
            runnable.run();
        } else {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(runnable);
        }
    }

    private void notifyStoreChanged() {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (OnStoreChangedListener l : storeListeners) {
                    l.onStoreChanged();
                }
            }
        });
    }

    private static final class ConversationRecord {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        ConversationRecord(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    private static final class UserStore {
        final Map<String, ConversationRecord> conversations = new LinkedHashMap<>();

        ConversationRecord get(Conversation.ConversationType type, String targetId) {
            return conversations.get(key(type, targetId));
        }

        void add(Message message, int flag, boolean unread) {
            if ((flag & MessageTag.ISPERSISTED) == 0) {
                return;
            }
            String k = key(message.getConversationType(), message.getTargetId());
            ConversationRecord record = conversations.get(k);
            if (record == null) {
                record = new ConversationRecord(Conversation.obtain(message.getConversationType(), message.getTargetId(), null));
                conversations.put(k, record);
            }
            record.messages.add(message);
            Conversation c = record.conversation;
            c.setLatestMessage(message.getContent());
            c.setLatestMessageId(message.getMessageId());
            c.setObjectName(message.getObjectName());
            c.setSenderUserId(message.getSenderUserId());
            c.setSentTime(message.getSentTime());
            c.setReceivedTime(message.getReceivedTime());
            if (unread && (flag & 2) != 0) {
                c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
        }
    }
}
