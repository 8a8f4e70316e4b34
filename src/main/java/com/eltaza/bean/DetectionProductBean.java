/*
 * Detection product entry pairing a photo address with a title.
 */
package com.eltaza.bean;

public class DetectionProductBean {
    public String photoUrl;
    public String title;
}
