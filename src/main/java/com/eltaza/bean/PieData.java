/*
 * Pairs one pie-chart slice's value with its colour; both are fixed in the constructor.
 */
package com.eltaza.bean;

/**
 * 饼图数据: one slice's value and colour.
 */
public class PieData {
    private float value;
    private int color;

    public PieData(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
