// Stand-in for the EventBus shipped inside RongIM (io.rong.eventbus), which no registry serves.
// Subscribers' public methods onEvent(T) (called on the posting thread), onEventMainThread(T),
// onEventBackgroundThread(T) and onEventAsync(T) receive each posted event whose class is T or a
// subclass of T.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    private static volatile EventBus defaultInstance;

    private static final String ON_EVENT = "onEvent";
    private static final String MAIN_THREAD = "MainThread";
    private static final String BACKGROUND_THREAD = "BackgroundThread";
    private static final String ASYNC = "Async";

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "EventBus");
            t.setDaemon(true);
            return t;
        }
    });
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public EventBus() {
    }

    /**
     * A subscriber with no onEvent methods is accepted here and simply receives nothing, whereas
     * the EventBus RongIM ships, like greenrobot's EventBus 2, throws an EventBusException for it.
     */
    public void register(Object subscriber) {
        synchronized (this) {
            if (isRegistered(subscriber)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event "
                        + "bus " + this);
            }
            for (Method method : subscriber.getClass().getMethods()) {
                String name = method.getName();
                if (!name.startsWith(ON_EVENT) || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                String mode = name.substring(ON_EVENT.length());
                if (!mode.isEmpty() && !mode.equals(MAIN_THREAD) && !mode.equals(BACKGROUND_THREAD) && !mode.equals(ASYNC)) {
                    continue;
                }
                subscriptions.add(new Subscription(subscriber, method, mode, method.getParameterTypes()[0]));
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).subscriber == subscriber) {
                subscriptions.get(i).active = false;
                subscriptions.remove(i);
            }
        }
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (box(s.eventType).isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            switch (s.mode) {
                case MAIN_THREAD:
                    if (onMain) {
                        invoke(s, event);
                    } else {
                        final Object e = event;
                        mainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                invoke(s, e);
                            }
                        });
                    }
                    break;
                case BACKGROUND_THREAD:
                    if (!onMain) {
                        invoke(s, event);
                        break;
                    }
                    // fall through: off the main thread
                case ASYNC:
                    final Object e = event;
                    // Background-thread events run on a pooled thread here, so several can run at
                    // once; greenrobot-style EventBus delivers them one after another on a single
                    // background thread.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            invoke(s, e);
                        }
                    });
                    break;
                default:
                    invoke(s, event);
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void invoke(Subscription s, Object event) {
        if (!s.active) {
            return;
        }
        // A subscriber's exception reaches the poster, or the delivering thread, in this stub,
        // while greenrobot-style EventBus by default catches and logs it and posts a
        // SubscriberExceptionEvent.
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new EventBusException("Invoking subscriber failed", cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String mode;
        final Class<?> eventType;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, String mode, Class<?> eventType) {
            this.subscriber = subscriber;
            this.method = method;
            this.mode = mode;
            this.eventType = eventType;
            method.setAccessible(true);
        }
    }
}
