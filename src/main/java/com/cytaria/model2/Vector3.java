/*
 * Mutable three-float coordinate whose fields default to 0; CurrentTurn stores one as its origin,
 * and it is separate from libGDX's own vector type.
 */
package com.cytaria.model2;

public class Vector3 {
    float x;
    float y;
    float z;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
