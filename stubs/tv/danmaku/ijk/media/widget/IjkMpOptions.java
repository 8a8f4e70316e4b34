/*
 * Stand-in for the vendor fork of ijkplayer's widget package (tv.danmaku.ijk.media.widget, not
 * served): the player and codec options handed to IjkVideoView. The stand-in player keeps them;
 * it decodes no stream, so none changes what it does.
 */
package tv.danmaku.ijk.media.widget;

import java.util.LinkedHashMap;
import java.util.Map;

public class IjkMpOptions {
    private final Map<String, Object> playerOptions = new LinkedHashMap<>();
    private final Map<String, Object> codecOptions = new LinkedHashMap<>();

    public static IjkMpOptions defaultOptions() {
        return new IjkMpOptions();
    }

    public IjkMpOptions setPlayerOption(String name, long value) {
        playerOptions.put(name, value);
        return this;
    }

    public IjkMpOptions setPlayerOption(String name, String value) {
        playerOptions.put(name, value);
        return this;
    }

    public IjkMpOptions setCodecOption(String name, String value) {
        codecOptions.put(name, value);
        return this;
    }
}
