/*
 * Connection kinds reported by NetworkStateManager, with NONE covering both no network and an
 * unrecognized transport.
 */
package com.eltaza.util;

public enum NetworkType {
    NONE,
    WIFI,
    CELLULAR
}
