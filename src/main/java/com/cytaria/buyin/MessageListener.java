/*
 * Callback for a dialog being accepted or declined, with timing, size and wait parameters.
 */
package com.cytaria.buyin;

public interface MessageListener {
    void onDialogAccepted(String message, float openTime, float closeTime, boolean wait);

    void onDialogDeclined(String message, float duration, float width, boolean wait);
}
