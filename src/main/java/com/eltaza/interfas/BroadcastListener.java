/*
 * Single-method callback that receives an operation string and its raw byte payload.
 */
package com.eltaza.interfas;

public interface BroadcastListener {

    void result(String operation, byte[] info);
}
