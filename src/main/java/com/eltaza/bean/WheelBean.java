/*
 * Picker item whose name starts as empty text; selected and hide are ints.
 */
package com.eltaza.bean;

public class WheelBean {


    public long id;
    public String name = "";
    public String value;
    public int selected;
    public int hide;
}
