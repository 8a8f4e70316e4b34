/*
 * Single-method callback that reports an int result together with a file path.
 */
package com.eltaza.interfas;

public interface CompressListener {
    void result(int res, String path);
}
