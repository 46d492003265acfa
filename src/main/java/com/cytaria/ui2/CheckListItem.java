/*
 * A checkable chip-sized button bound to one Card, labelled with the card's code, or for a "call"
 * code in any letter case with the code, three spaces and the formatted value.
 */
package com.cytaria.ui2;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.model2.Card;

public class CheckListItem extends TextButton {
    private Card item;

    public CheckListItem(TextButton.TextButtonStyle style, Card item) {
        super(item.getCode(), style);
        if (item.getCode().equalsIgnoreCase("call")) {
            this.setText(item.getCode() + "   " + NumberFormatter.format(item.getValue()));
        }
        // Codes longer than 12 characters get 35 units of left padding.
        if (item.getCode().length() > 12) {
            this.getLabelCell().padLeft(35.0F);
        }
        this.item = item;
        this.setName(item.getCode());
        this.setSize(TableAssets.chipWidth, TableAssets.chipHeight);
        this.setChecked(false);
    }

    public Card getItem() {
        return item;
    }
}
