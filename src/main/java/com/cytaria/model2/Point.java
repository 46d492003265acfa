/*
 * Mutable x and y float pair, set-only here; CurrentTurn stores one as its center.
 */
package com.cytaria.model2;

public class Point {
    float x;
    float y;

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
