/*
 * Stand-in for libvlc (org.videolan.libvlc, see LibVLC): a media location with its per-media
 * options (":sout=..." and the like are kept, not acted on).
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final Uri uri;
    private final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
    }
}
