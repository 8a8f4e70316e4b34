/*
 * Callback that delivers an item id, an int type and an untyped payload.
 */
package com.eltaza.interfas;

public interface DataListener {
    void item(long itemId, int type, Object data);

}
