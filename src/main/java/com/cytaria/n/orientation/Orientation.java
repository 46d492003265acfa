/*
 * The four device orientations that OrientationValidator debounces and reports.
 */
package com.cytaria.n.orientation;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSED_LANDSCAPE,
    REVERSED_PORTRAIT
}
