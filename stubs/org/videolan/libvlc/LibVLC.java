/*
 * Stand-in for libvlc (org.videolan.libvlc; the real libvlc-all loads Android-only native code and
 * calls System.exit on the JVM): the library instance, holding the options it was made with.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    private final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.options = new ArrayList<>(options);
    }

    public void release() {
    }
}
