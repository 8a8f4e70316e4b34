/*
 * Simple label holding a display name and its value as strings.
 */
package com.eltaza.bean;

public class LabelBean {
    public String name;
    public String value;
}
