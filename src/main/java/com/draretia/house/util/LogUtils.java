/*
 * Wraps android.util.Log to skip empty messages and to tag by a settable default, a caller tag or
 * an object's simple class name. Varargs overloads join their arguments into one message.
 * Overloads that check the message return -1 when they skip and Log's result otherwise; the
 * varargs and object-tagged overloads always call Log. logLong splits long text into
 * MAX_LOG_LENGTH chunks logged at error level under the default tag.
 */
package com.draretia.house.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * LOG工具类
 */
public final class LogUtils {

    /**
     * 超过它，日志工具就会截断打印
     */
    public static final int MAX_LOG_LENGTH = 3072;


    /**
     * Default tag for info(Object), info(String), error(String) and logLong; static, so shared by
     * all callers.
     */
    private static String tag = "-->>";


    private LogUtils() {
    }

    /**
     * Affects every later default-tag call in the process.
     */
    public static void setTag(String tag) {
        LogUtils.tag = tag;
    }

    public static int info(Object obj) {
        // Null gives -1; unlike error(String), an empty string is still logged.
        return obj != null ? Log.i(tag, obj.toString()) : -1;
    }

    public static int info(String msg) {
        return msg != null ? Log.i(tag, msg) : -1;
    }

    public static int error(String msg) {
        return !TextUtils.isEmpty(msg) ? Log.e(tag, msg) : -1;
    }

    public static int verbose(String tag, String msg) {
        return !TextUtils.isEmpty(msg) ? Log.v(tag, msg) : -1;
    }

    public static int debug(String tag, String msg) {
        return !TextUtils.isEmpty(msg) ? Log.d(tag, msg) : -1;
    }

    /**
     * A call with two strings resolves to this overload, not the Object-tagged or varargs one,
     * because String is the more specific first parameter.
     */
    public static int info(String tag, String msg) {
        return !TextUtils.isEmpty(msg) ? Log.i(tag, msg) : -1;
    }

    public static int warn(String tag, String msg) {
        return !TextUtils.isEmpty(msg) ? Log.w(tag, msg) : -1;
    }

    public static int error(String tag, String msg) {
        return !TextUtils.isEmpty(msg) ? Log.e(tag, msg) : -1;
    }

    public static int verbose(String tag, Object... elements) {
        return Log.v(tag, join(elements));
    }

    public static int debug(String tag, Object... elements) {
        return Log.d(tag, join(elements));
    }

    public static int info(String tag, Object... elements) {
        return Log.i(tag, join(elements));
    }

    public static int warn(String tag, Object... elements) {
        return Log.w(tag, join(elements));
    }

    public static int error(String tag, Object... elements) {
        return Log.e(tag, join(elements));
    }

    /**
     * Skips null elements and joins the rest with no separator, e.g. ("a", null, 3) gives "a3";
     * null or no elements give an empty message.
     */
    private static String join(Object... elements) {
        String msg = "";
        if (elements != null && elements.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (Object obj : elements) {
                if (obj != null) {
                    sb.append(obj.toString());
                }
            }
            msg = sb.toString();
        }
        return msg;
    }

    public static int verbose(String tag, String msg, Throwable tr) {
        return !TextUtils.isEmpty(msg) ? Log.v(tag, msg, tr) : -1;
    }

    public static int debug(String tag, String msg, Throwable tr) {
        return !TextUtils.isEmpty(msg)? Log.d(tag, msg, tr) : -1;
    }

    public static int info(String tag, String msg, Throwable tr) {
        return !TextUtils.isEmpty(msg)? Log.i(tag, msg, tr) : -1;
    }

    public static int warn(String tag, String msg, Throwable tr) {
        return !TextUtils.isEmpty(msg)? Log.w(tag, msg, tr) : -1;
    }

    public static int error(String tag, String msg, Throwable tr) {
        return !TextUtils.isEmpty(msg)? Log.e(tag, msg, tr) : -1;
    }

    public static int verbose(Object object, String msg) {
        // The tag is the runtime simple class name of the object; a null object throws
        // NullPointerException.
        return Log.v(object.getClass().getSimpleName(), msg);
    }

    public static int debug(Object object, String msg) {
        return Log.d(object.getClass().getSimpleName(), msg);
    }

    public static int info(Object object, String msg) {
        return Log.i(object.getClass().getSimpleName(), msg);
    }

    public static int warn(Object object, String msg) {
        return Log.w(object.getClass().getSimpleName(), msg);
    }

    public static int error(Object object, String msg) {
        return Log.e(object.getClass().getSimpleName(), msg);
    }

    /**
     * 分节打印日志
     */
    public static void logLong(String content) {
        // Null or empty content logs nothing.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        long length = content.length();
        if (length <= MAX_LOG_LENGTH) {
            error(content);
        } else {
            // Logs in order, e.g. 7000 characters become pieces of 3072, 3072 and then the last
            // 856.
            while (content.length() > MAX_LOG_LENGTH) {
                String logContent = content.substring(0, MAX_LOG_LENGTH);
                content = content.substring(MAX_LOG_LENGTH);
                error(logContent);
            }
            error(content);
        }
    }
}
