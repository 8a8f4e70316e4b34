/*
 * Stand-in for libvlc (org.videolan.libvlc, see LibVLC): a player with play/stop state. It opens
 * no stream and writes no output; it reports its state changes (Playing, Stopped) to the event
 * listener on the main thread, as libvlc does.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

public class MediaPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Media media;
    private EventListener listener;
    private boolean playing;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** Starts the set media; nothing happens without one or when already playing. */
    public void play() {
        if (media == null || playing) return;
        playing = true;
        send(Event.Playing);
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        send(Event.Stopped);
    }

    /** Stops without reporting it and lets the listener go. */
    public void release() {
        playing = false;
        listener = null;
    }

    private void send(int type) {
        final Event event = new Event(type);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onEvent(event);
            }
        });
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EncounteredError = 0x10a;

        public final int type;

        Event(int type) {
            this.type = type;
        }

        /** Percent buffered, for Buffering events (this player sends none: it buffers nothing). */
        public float getBuffering() {
            return 0f;
        }
    }
}
