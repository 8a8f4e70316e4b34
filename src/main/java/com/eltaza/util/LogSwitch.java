/*
 * Thin gate over android.util.Log. Each level method writes only when the static log value is
 * strictly greater than that level's constant. It prefixes the message with a fixed header, and
 * the overloads that take a method name also add that name and a separator. With the default log
 * of 0 nothing is written. For example, log = 4 lets v, d and i through but blocks w and e, and
 * only a value of 6 or more enables e.
 */
package com.eltaza.util;

import android.util.Log;

public class LogSwitch {
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG   = 2;
    private static final int LEVEL_INFO    = 3;
    private static final int LEVEL_WARN    = 4;
    private static final int LEVEL_ERROR   = 5;
    /**
     * Assigned from outside at runtime; as a plain static, it applies to every caller at once.
     */
    public static        int log;
    private static final String author    = "Speaker-->\n";
    private static final String sign      = "()\n-->>";

    public static void v(String tag, String msg) {
        if (log > LEVEL_VERBOSE) {
            Log.v(tag, author + msg);
        }
    }

    public static void v(String tag, String method, String msg) {
        if (log > LEVEL_VERBOSE) {
            Log.v(tag, author + method + sign + msg);
        }
    }

    public static void d(String tag, String msg) {
        if (log > LEVEL_DEBUG) {
            Log.d(tag, author + msg);
        }
    }

    public static void d(String tag, String method, String msg) {
        if (log > LEVEL_DEBUG) {
            Log.d(tag, author + method + sign + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (log > LEVEL_INFO) {
            Log.i(tag, author + msg);
        }
    }

    public static void i(String tag, String method, String msg) {
        if (log > LEVEL_INFO) {
            Log.i(tag, author + method + sign + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (log > LEVEL_WARN) {
            Log.w(tag, author + msg);
        }
    }

    public static void w(String tag, String method, String msg) {
        if (log > LEVEL_WARN) {
            Log.w(tag, author + method + sign + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (log > LEVEL_ERROR) {
            Log.e(tag, author + msg);
        }
    }

    public static void e(String tag, Throwable e) {
        if (log > LEVEL_ERROR) {
            // Only the header and separator are written as text; the stack trace comes from Log's
            // Throwable overload.
            Log.e(tag, author + sign, e);
        }
    }

    public static void e(String tag, String method, String msg) {
        if (log > LEVEL_ERROR) {
            Log.e(tag, author + method + sign + msg);
        }
    }

    public static void e(String tag, String method, Throwable e) {
        if (log > LEVEL_ERROR) {
            // Here the Throwable is concatenated into the text, so only its toString appears, not
            // its stack trace.
            Log.e(tag, author + method + sign + e);
        }
    }

    public static void e(String tag, String method, String msg, Throwable e) {
        if (log > LEVEL_ERROR) {
            Log.e(tag, author + method + sign + msg + "↓");
            // The stack trace goes out as a second entry, tagged with the method name.
            Log.e(method + "():", "", e);
        }
    }
}
