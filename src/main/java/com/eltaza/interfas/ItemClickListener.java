/*
 * Callback for a clicked item, passing its data, position and id.
 */
package com.eltaza.interfas;

public interface ItemClickListener {

    void item(Object data, int index, long id);
}
