/*
 * Builds a fixed-layout table settings panel with six on/off option buttons in a two-column grid
 * and a tappable label that cycles an orientation lock. optionNames, optionButtons and the
 * ButtonGroup all hold the options in the same creation order, and the listeners and isAutoPostBb
 * find options by those indices. A button change writes the matching TableAssets flag, if there is
 * one, then sends every option name and state to the GameView. A label tap advances rotationMode,
 * swaps the icon and reports the new mode. setOrientation turns and shifts the whole group, and
 * notifySettingsChanged resends the current states with a message id.
 */
package com.cytaria.settings;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.cytaria.core.TableAssets;
import com.cytaria.listener.GameView;
import com.cytaria.n.orientation.OrientationLock;
import com.cytaria.helper.DebugLog;

import java.util.ArrayList;

public class TableSettingsDialog extends Group {

    private static final String TAG = "b";
    /**
     * Parallel lists: the name at index i labels the button at index i, so the order of the adds
     * in buildUi fixes each option's index.
     */
    public ArrayList<String> optionNames = new ArrayList<>(6);
    public ArrayList<TextButton> optionButtons = new ArrayList<>(6);
    public Image rotationButton;
    public Label autoRotateLabel;
    /**
     * Allows anywhere from zero to six checked buttons, so it imposes no radio behaviour; here it
     * serves as an ordered list of the buttons.
     */
    private ButtonGroup buttonGroup;
    private GameView listener;
    private Texture autoRotateIcon;
    private Texture portraitLockIcon;
    private Texture landscapeLockIcon;
    /**
     * Starts as LANDSCAPE, so a first setOrientation(LANDSCAPE) changes nothing.
     */
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    /**
     * Starts as AUTO_ROTATE to match the initial Auto Rotate text and icon.
     */
    private OrientationLock rotationMode = OrientationLock.AUTO_ROTATE;

    public TableSettingsDialog(GameView listener) {
        this.listener = listener;
        buildUi();
    }

    private void buildUi() {
        Image bg = new Image(TableAssets.textures.get("table_settings_bg"));
        bg.setPosition(10, 316.44f);
        bg.setSize(TableAssets.popupWidth, TableAssets.popupHeight);
        DebugLog.write(TAG, "adding bg");
        addActor(bg);
        // Index order matters: the change listener reads indices 0, 1, 2 and 5, and isAutoPostBb
        // reads index 4.
        optionNames.add(0, "Hand Strength");
        optionNames.add(1, "4 Color Deck");
        optionNames.add(2, "Game Sound");
        optionNames.add(3, "Auto Muck");
        optionNames.add(4, "Auto Post BB");
        optionNames.add(5, "Player Message");
        Label.LabelStyle header = new Label.LabelStyle();
        header.font = TableAssets.fonts.get("roboto_large_white");
        Label tableHeader = new Label("Table Settings", header);
        tableHeader.setSize(216, 29.16f);
        tableHeader.setPosition(336.96002f, 906.12f);
        addActor(tableHeader);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table_settings_button_unchecked"))),
                new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table_settings_button_checked"))),
                new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table_settings_button_checked"))),
                TableAssets.fonts.get("roboto_medium_white"));

        buttonGroup = new ButtonGroup<>();
        buttonGroup.setMaxCheckCount(6);
        buttonGroup.setMinCheckCount(0);
        Label.LabelStyle headerStyle = new Label.LabelStyle();
        headerStyle.font = TableAssets.fonts.get("roboto_medium_white2");
        autoRotateLabel = new Label("Auto Rotate", headerStyle);
        // Alignment 8 is libGDX's left alignment, so the text starts just right of the rotation
        // icon, which ends at x 159.84.
        autoRotateLabel.setAlignment(8);
        autoRotateLabel.setSize(388.80002f, 89.64f);
        autoRotateLabel.setPosition(172.8f, 356.40002f);
        autoRotateLabel.setTouchable(Touchable.enabled);
        addActor(autoRotateLabel);

        autoRotateIcon = TableAssets.textures.get("auto_rotate");
        autoRotateIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        portraitLockIcon = TableAssets.textures.get("portrait_lock");
        portraitLockIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        landscapeLockIcon = TableAssets.textures.get("landscape_lock");
        landscapeLockIcon.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        rotationButton = new Image();
        rotationButton.setDrawable(new TextureRegionDrawable(new TextureRegion(autoRotateIcon)));
        rotationButton.setSize(86.4f, 86.4f);
        rotationButton.setPosition(73.44f, 358.56f);
        addActor(rotationButton);

        for (int i = 1; i <= 6; i++) {

            TextButton btn = new TextButton(optionNames.get(i - 1), style);
            buttonGroup.add(btn);
            // Hand Strength, Game Sound and Player Message start checked. This happens before
            // addListeners, so these initial checks reach no ChangeListener and leave the
            // TableAssets flags unchanged.
            if (optionNames.get(i - 1).contentEquals("Game Sound") ||
                    optionNames.get(i - 1).contentEquals("Hand Strength") ||
                    optionNames.get(i - 1).contentEquals("Player Message")) {
                btn.setChecked(true);
            }
            // Odd i go to the left column at x 69.12 and even i to the right column at x 504.576.
            // Rows fall from y 733.32 to 468.72, so indices 0 and 1 form the top row and 4 and 5
            // the bottom row.
            switch (i) {
                case 1:
                    btn.setPosition(69.12f, 733.32f);
                    break;

                case 2:
                    btn.setPosition(504.57602f, 733.32f);
                    break;

                case 3:
                    btn.setPosition(69.12f, 600.48f);
                    break;

                case 4:
                    btn.setPosition(504.57602f, 600.48f);
                    break;

                case 5:
                    btn.setPosition(69.12f, 468.71997f);
                    break;

                case 6:
                    btn.setPosition(504.57602f, 468.71997f);
                    break;
            }
            addButton(btn);
        }

        setDebug(false);
        // getY() is still 0 during construction, so the origin is (popupWidth/2, 540), and
        // rotations set by setOrientation pivot there.
        setOrigin(TableAssets.popupWidth / 2.0f, (1080 - getY()) / 2);

        addListeners();
    }

    private void addListeners() {
        for (final TextButton button : optionButtons) {
            // Each listener captures its own button. libGDX also fires this for setChecked calls
            // made in code after this point, not only for taps.
            button.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                    // An option is found by comparing the button's text with optionNames. Two
                    // options with the same name would break this lookup.
                    boolean[] states = new boolean[6];

                    // Indices 1 and 5 store isChecked() as it stands, while indices 0 and 2 store
                    // its negation. Options 3 and 4 set no TableAssets flag.
                    if (button.getText().toString().equals(optionNames.get(1))) {
                        TableAssets.fourColorDeck = button.isChecked();
                    }

                    if (button.getText().toString().equals(optionNames.get(2))) {
                        TableAssets.gameSoundOff = !button.isChecked();
                    }

                    if (button.getText().toString().equals(optionNames.get(0))) {
                        TableAssets.handStrengthOff = !button.isChecked();
                    }

                    if (button.getText().toString().equals(optionNames.get(5))) {
                        TableAssets.playerMessagesOn = button.isChecked();
                    }

                    // every option, the touched one too, is reported with its state now
                    for (int i = 0; i < 6; i++) {
                        states[i] = optionButtons.get(i).isChecked();
                    }

                    if (listener != null) {
                        // The null third argument separates these reports from
                        // notifySettingsChanged's calls, which pass a message id.
                        listener.onSettingsChanged(optionNames.toArray(new String[6]), states, null);
                    }
                }
            });
        }

        if (autoRotateLabel != null) {
            autoRotateLabel.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    // cycles auto rotate -> portrait -> landscape -> auto rotate
                    switch (rotationMode) {
                        case PORTRAIT_LOCK:
                            autoRotateLabel.setText("Landscape");
                            rotationMode = OrientationLock.LANDSCAPE_LOCK;
                            rotationButton.setDrawable(new TextureRegionDrawable(new TextureRegion(landscapeLockIcon)));
                            break;

                        case LANDSCAPE_LOCK:
                            autoRotateLabel.setText("Auto Rotate");
                            rotationMode = OrientationLock.AUTO_ROTATE;
                            rotationButton.setDrawable(new TextureRegionDrawable(new TextureRegion(autoRotateIcon)));
                            break;

                        case AUTO_ROTATE:
                            autoRotateLabel.setText("Portrait");
                            rotationMode = OrientationLock.PORTRAIT_LOCK;
                            rotationButton.setDrawable(new TextureRegionDrawable(new TextureRegion(portraitLockIcon)));
                            break;
                    }

                    if (listener != null) {
                        listener.onRotationModeChanged(rotationMode);
                    }
                    // InputListener's default touchDown returns false, so this listener gets no
                    // touchUp or drag events for the touch.
                    return super.touchDown(event, x, y, pointer, button);
                }
            });
        }
    }

    /**
     * Every option button gets the same 388.8 by 89.64 size as autoRotateLabel. The order of calls
     * here sets each button's index in optionButtons.
     */
    private void addButton(TextButton btn) {
        btn.setSize(388.80002f, 89.64f);
        DebugLog.write(TAG, "adding button");
        addActor(btn);
        optionButtons.add(btn);
    }

    public void setOrientation(TableAssets.Orientation orientation) {
        // Actions are cleared even when the orientation is unchanged.
        clearActions();
        if (orientation == this.orientation) return;
        switch (orientation) {
            case PORTRAIT:
                setRotation(90f);
                // This 75-unit shift is undone by the opposite shift in the LANDSCAPE case, so
                // alternating calls return the panel to its start position.
                moveBy(75f, -75f);
                break;

            case LANDSCAPE:
                setRotation(0);
                moveBy(-75f, 75f);
                break;
        }
        // The switch has no default, so any other orientation value is stored without turning or
        // moving the panel.
        this.orientation = orientation;
    }

    /**
     * Sends the same six names and states as a button change, taking the states from the
     * ButtonGroup, whose order matches optionNames, and passing messageId through. It returns
     * quietly if buttonGroup is unset, but it calls listener with no null check.
     */
    public void notifySettingsChanged(String messageId) {
        if (buttonGroup == null)
            return;

        Array<TextButton> buttonArray = buttonGroup.getButtons();
        boolean[] states = new boolean[6];

        for (int i = 0; i < 6; i++) {
            states[i] = buttonArray.get(i).isChecked();
        }

        listener.onSettingsChanged(optionNames.toArray(new String[6]), states, messageId);
    }

    /**
     * Index 4 is Auto Post BB. The cast is needed because buttonGroup is a raw ButtonGroup.
     */
    public boolean isAutoPostBb() {
        return buttonGroup != null && buttonGroup.getButtons().get(4) != null && ((TextButton) buttonGroup.getButtons().get(4)).isChecked();
    }
}
