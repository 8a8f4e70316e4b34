package com.eltaza.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET 请求参数: keeps the parameters in the order they were put and appends them to a URL.
 */
public class ParamBuilder {
    /**
     * LinkedHashMap keeps the order of first insertion, so the query lists keys as put; putting a
     * key again replaces its value but keeps its first place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ParamBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * url + "?k=v&k2=v2", keys and values URL-encoded (UTF-8); the url as it is when nothing was put.
     */
    public String getFullUrl(String url) {
        if (params.isEmpty())
            return url;
        StringBuilder sb = new StringBuilder(url);
        char sep = '?';
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // A null value is sent as an empty value, "k="; keys must not be null.
                sb.append(sep).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
