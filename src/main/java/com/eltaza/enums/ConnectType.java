package com.eltaza.enums;

/**
 * How the camera is reached; its name() travels as the Intent_Data extra.
 */
public enum ConnectType {
    /**
     * Renaming a constant changes the text sent as Intent_Data.
     */
    USB,
    WIFI,
}
