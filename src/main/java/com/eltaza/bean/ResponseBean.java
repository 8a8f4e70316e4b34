package com.eltaza.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Server reply {code, msg, message, data}, as ResultBean, with data kept as a Gson tree that
 * callers turn into their own types.
 */
public class ResponseBean {
    private int code;
    private String msg;
    private String message;
    private JsonElement data;

    /**
     * Never null: text that is no reply object gives an empty bean (code 0, no data).
     */
    public static ResponseBean fromJson(String json) {
        try {
            // Gson gives null for empty text and throws on malformed text; both end in an empty
            // bean.
            ResponseBean bean = new Gson().fromJson(json, ResponseBean.class);
            if (bean != null)
                return bean;
        } catch (RuntimeException e) {
            // not a reply object
        }
        return new ResponseBean();
    }

    public int getCode() {
        // 0 when the reply carried no code.
        return code;
    }

    /** The data tree, null when absent or JSON null. */
    public JsonElement getData() {
        return data == null || data.isJsonNull() ? null : data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
