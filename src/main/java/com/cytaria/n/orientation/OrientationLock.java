/*
 * The rotation choice passed to the host through GameView.onRotationModeChanged.
 */
package com.cytaria.n.orientation;

public enum OrientationLock {
    PORTRAIT_LOCK,
    LANDSCAPE_LOCK,
    AUTO_ROTATE
}
