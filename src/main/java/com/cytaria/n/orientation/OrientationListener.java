/*
 * Receives each settled orientation on the scheduler given to OrientationValidator.initialize.
 */
package com.cytaria.n.orientation;

public interface OrientationListener {
    void onOrientationValidated(Orientation newOrientation);
}
