/*
 * Groups a slider, an input box, and lists of direct bets and main action buttons. Each may be
 * null: PlayOptions$$JsonObjectMapper leaves a field unset when its key is missing, sets a list to
 * null for a non-array value, and omits null values when writing.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlayOptions {

    Slider slider;
    InputBox inputBox;
    List<DirectBets> directBets;
    List<MainActionButtons> mainActionBtns;

    public List<DirectBets> getDirectBets() {
        return directBets;
    }

    public void setInputBox(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    public void setSlider(Slider slider) {
        this.slider = slider;
    }

    public void setDirectBets(List<DirectBets> directBets) {
        this.directBets = directBets;
    }

    public InputBox getInputBox() {
        return inputBox;
    }

    public void setMainActionBtns(List<MainActionButtons> mainActionBtns) {
        this.mainActionBtns = mainActionBtns;
    }

    public List<MainActionButtons> getMainActionBtns() {
        return mainActionBtns;
    }

    public Slider getSlider() {
        return slider;
    }
}
