/*
 * Mutable pair of integer coordinates, both starting at zero.
 */
package com.eltaza.bean;

public class XYBean {

    public int x;
    public int y;
}
