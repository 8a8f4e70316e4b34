/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package com.eltaza.interfas;

public interface DateListener {

    default void dates(String dStart, String dEnd) {
    }

    default void result(int[] date, String weekDay) {
    }
}
