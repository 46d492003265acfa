/*
 * Builds a row of single-choice toggle buttons, one per card of a Hand, and reports which one is
 * picked. The constructor creates one CheckListItem per card and lays it out, then registers it in
 * a ButtonGroup allowing at most one checked button, or none. The getters and selectByText all go
 * through that group. animateToOrientation moves the whole panel between two layouts in a two-leg
 * action, re-laying out the same items at its midpoint.
 */
package com.cytaria.ui2;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.cytaria.core.TableAssets;
import com.cytaria.model2.Card;
import com.cytaria.model2.Hand;

import java.util.ArrayList;
import java.util.List;

/*
Displays a group of button list which can select among then and respond.
 */
public class CheckListPanel extends Group {
    private Hand list;
    private com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup buttonGroup;
    private List<CheckListItem> items = new ArrayList<>();

    public CheckListPanel(Hand list, TableAssets.Orientation orientation) {
        this.list = list;
        // A null Hand, or one with null cards, yields an empty panel whose getters report no
        // selection.
        if (this.list != null) {
            this.list.setOrientation(orientation);
        }
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(
                new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxunchecked"))),
                new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxchecked"))),
                new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxchecked"))),
                TableAssets.fonts.get("roboto_medium_white"));
        buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();

        if (list != null && list.getCards() != null) {
            int i = 0;
            for (Card card : list.getCards()
            ) {
                CheckListItem item = new CheckListItem(style, card);
                // Items go left to right from x = infoHeight, cardWidthSmall apart, all at y =
                // infoWidth; item i = 2 sits at infoHeight + 2 * cardWidthSmall.
                item.setPosition(TableAssets.infoHeight + i * TableAssets.cardWidthSmall, TableAssets.infoWidth);
                items.add(item);
                buttonGroup.add(item);
                this.addActor(item);
                i++;
            }
        }

        // ButtonGroup starts with a minimum of one checked button, so the first added item may be
        // checked. Unchecking everything and then lowering the minimum to 0 lets the panel stay
        // empty; a maximum of 1 unchecks the old item when a new one is picked.
        buttonGroup.uncheckAll();
        buttonGroup.setMinCheckCount(0);
        buttonGroup.setMaxCheckCount(1);
    }

    /**
     * Returns the name, which is the bare card code without any appended amount, or null when
     * nothing is checked.
     */
    public String getSelectedText() {
        if (buttonGroup.getChecked() != null) {
            CheckListItem item = (CheckListItem) buttonGroup.getChecked();
            return item.getName();
        }
        return null;
    }

    public CheckListItem getSelectedItem() {
        CheckListItem item = (CheckListItem) buttonGroup.getChecked();
        return item;
    }

    /**
     * The index follows the order the items were added, which is the Hand's card order.
     */
    public int getSelectedIndex() {
        if (buttonGroup.getChecked() != null) {
            return buttonGroup.getCheckedIndex();
        } else {
            return -1;
        }
    }

    public void clearSelection() {
        if (this.buttonGroup != null) {
            this.buttonGroup.uncheckAll();
        }
    }

    public void animateToOrientation(TableAssets.Orientation orientation, float actionTimeInSec) {
        // Cancels any running transition, even for an orientation that reaches the default branch
        // and starts nothing new.
        clearActions();
        SequenceAction action;
        switch (orientation) {
            // Starts rotated 90 degrees at x = 2160, slides to 2310, snaps upright at (0, -150)
            // with the constructor layout, then slides to (0, 0); with actionTimeInSec = 1 each
            // leg takes 0.5 s.
            case LANDSCAPE:
                clearActions();
                this.setRotation(90.0F);
                this.setPosition(2160.0F, 0.0F);
                action = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(2310.0F, 0.0F, actionTimeInSec / 2, Interpolation.smooth),

                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            public void run() {
                                CheckListPanel.this.setPosition(0.0F, -150.0F);
                                CheckListPanel.this.setRotation(0.0F);
                                for (int i = 0; i < items.size(); i++) {
                                    items.get(i).setPosition(TableAssets.infoHeight + i * TableAssets.cardWidthSmall, TableAssets.infoWidth);
                                }
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0.0F, 0.0F, actionTimeInSec / 2, Interpolation.smooth)
                );
                break;
            // Slides down to y = -150, then switches to 90 degrees at (2160, 0) with items
            // seatPanelWidth apart. The last moveTo targets that same point, so the panel stays
            // still for the second half.
            case PORTRAIT:
                clearActions();
                this.setRotation(0.0F);
                this.setPosition(0.0F, 0.0F);
                action = com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(0.0F, -150.0F, actionTimeInSec / 2, Interpolation.smooth),

                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            public void run() {
                                CheckListPanel.this.setPosition(2160.0F, 0.0F);
                                CheckListPanel.this.setRotation(90.0F);
                                for (int i = 0; i < items.size(); i++) {
                                    items.get(i).setPosition(TableAssets.zeroOffset + i * TableAssets.seatPanelWidth, TableAssets.chipPad);
                                }
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(2160.0F, 0.0F, actionTimeInSec / 2, Interpolation.smooth)
                );
                break;
            default:
                return;
        }

        this.addAction(action);

    }

    /**
     * ButtonGroup.setChecked matches the displayed label, so a call item needs its full label with
     * the amount, not the name returned by getSelectedText.
     */
    public void selectByText(String text) {
        if (this.buttonGroup != null) {
            this.buttonGroup.setChecked(text);
        }
    }

    public Hand getList() {
        return list;
    }

}
