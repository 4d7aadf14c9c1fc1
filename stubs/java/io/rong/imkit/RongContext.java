// Stand-in for RongIM's RongContext (io.rong.imkit), which no registry serves.
// Holds what the IM screens need: the message providers by message type and the user infos.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongContext {

    /**
     * Created eagerly in this stub, so getInstance never returns null; in RongIM the context
     * exists only once RongIM.init has run.
     */
    private static final RongContext INSTANCE = new RongContext();

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo = true;
    private UserInfo currentUserInfo;

    private RongContext() {
        registerMessageTemplate(new TextMessageItemProvider());
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    public synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new RuntimeException("ProviderTag not def MessageContent type");
        }
        templates.put(tag.messageContent(), provider);
    }

    public synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    public synchronized ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = templates.get(type);
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        this.userInfoProvider = provider;
        this.cacheUserInfo = cache;
    }

    synchronized void putUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            userCache.put(info.getUserId(), info);
        }
    }

    synchronized void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        putUserInfo(info);
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** From the cache, else from the app's UserInfoProvider (cached when asked to), else null. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = userCache.get(userId);
            if (cached != null) {
                return cached;
            }
            provider = userInfoProvider;
        }
        if (provider == null) {
            return null;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            putUserInfo(info);
        }
        return info;
    }
}
