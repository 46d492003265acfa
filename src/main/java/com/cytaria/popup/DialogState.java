/*
 * Plain holder of a dialog's title, message, visibility flag and integer duration, with one getter
 * and one setter per field and no checks, so null text and any duration, negative included, are
 * stored as given.
 */
package com.cytaria.popup;

public class DialogState {
    String title;
    String message;
    boolean visible;
    int duration;

    public String getTitle() {
        return title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getMessage() {
        return message;
    }

    public int getDuration() {
        return duration;
    }

}
