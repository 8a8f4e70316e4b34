/*
 * Gson-mapped pair of salt values; the SerializedName annotations tie each field to its JSON key,
 * so renaming a field leaves parsing intact.
 */
package com.eltaza.bean;

import com.google.gson.annotations.SerializedName;

public class DataBean {

    @SerializedName("salt")
    private String salt;//加密盐值

    @SerializedName("saltKey")
    private String saltKey;

    public String getSaltKey() {
        return saltKey;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

}
