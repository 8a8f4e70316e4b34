/*
 * Callback that reports whether playback is running, plus an accompanying data object.
 */
package com.eltaza.interfas;

public interface PushListener {

    void playStatus(boolean isPlay, Object data);
}
