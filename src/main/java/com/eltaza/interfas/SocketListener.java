/*
 * Paired callbacks: one reports the outcome of a send, the other delivers received bytes by type.
 */
package com.eltaza.interfas;

public interface SocketListener {

    void send(boolean status, byte[] result);
    void receive(int type, byte[] result);

}
