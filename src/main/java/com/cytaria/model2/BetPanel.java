/*
 * Builds a betting action bar as a scene2d Group from a CurrentTurn. It makes one text button per
 * card action, and each button reports its card name and an amount to a BetActionListener. When
 * the turn has a seat list, it adds a slider with step buttons, a value label and preset buttons;
 * all of them write the shared betAmount and refresh the third action button's caption. The
 * raise-toggle and close images swap between the compact action row and this expanded raise view,
 * tracked by raiseToggled. onOrientationChanged re-lays the controls and animates the whole group
 * between a landscape pose and a portrait pose rotated by 90 degrees.
 */
package com.cytaria.model2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;

import java.util.List;

/**
 * The constructor builds every child actor; the listeners set up there then share state through
 * the fields below, since the class has no other setup step.
 */
public class BetPanel extends Group {

    /**
     * Tag passed to DebugLog.write for this panel's log lines.
     */
    private static final String TAG = "a";

    /**
     * Holds the orientation last passed to onOrientationChanged; the constructor's orientation
     * parameter is not stored, so this starts as LANDSCAPE.
     */
    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    /**
     * True while the expanded raise view is showing. The slider, step and preset listeners read it
     * to choose between a bare code caption and a code-plus-amount caption for the third action
     * button. The close button and onOrientationChanged clear it.
     */
    boolean raiseToggled = false;

    final int maxButtons = 5;
    final int frameLimit = 60;
    /**
     * -1 means no amount has been chosen yet. While it holds -1, an action button sends its card
     * value, the close handler falls back to the first seat's amount, and onOrientationChanged
     * falls back to the third card's value. The slider, step buttons and presets overwrite it, and
     * action presses can too.
     */
    float betAmount = -1;

    CurrentTurn state;
    BetActionListener listener;
    /**
     * Copied from state.label and sent as the first argument of every onPlayerAction call.
     */
    String tableId;
    /**
     * Declared as a Group but built as a Table; its children are placed with absolute positions,
     * not table cells.
     */
    Group actionButtons;
    Image closeButton;
    Image raiseToggleButton;
    Table buttonTable;
    Skin skin;
    /**
     * Cards from state.getCards(). Index i matches actionButtons2[i], and index 2 is the slot
     * whose caption shows the chosen amount.
     */
    final List<Card> actions;
    /**
     * One button per entry in actions, in the same order, so an index picks both the card and its
     * button.
     */
    TextButton[] actionButtons2;
    Image sliderBackground;
    TextButton decreaseButton;
    Slider betSlider;
    Container<Slider> sliderWidget;
    TextButton increaseButton;
    com.badlogic.gdx.scenes.scene2d.ui.Label betLabel;
    Container<com.badlogic.gdx.scenes.scene2d.ui.Label> betLabelWrapper;
    /**
     * One button per Bet in state.getSeats(). They are kept so onOrientationChanged can re-add
     * them to buttonTable with different cell sizes.
     */
    TextButton[] presetButtons;

    public BetPanel(CurrentTurn state, TableAssets.Orientation orientation, BetActionListener listener) {
        this.state = state;
        this.listener = listener;
        this.tableId = state.label;

        // This position is overwritten by the setPosition(40, 5) further down before the group is
        // shown.
        actionButtons = new Table();
        actionButtons.setPosition(500f, 65f);

        com.badlogic.gdx.graphics.Texture textureClose = TableAssets.textures.get("ic_close_grey");
        // Linear filtering keeps the icon smooth when drawn at a size other than the texture's
        // own.
        textureClose.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        closeButton = new Image(textureClose);
        closeButton.setVisible(false);
        closeButton.setTouchable(Touchable.enabled);
        closeButton.setSize(78.94737f, 78.94737f);
        closeButton.setPosition(1005f, 42.5f);
        // Collapses the raise view. Icons and the flag always swap back; the remaining steps run
        // only when the turn has a seat list, because only then do the slider controls exist.
        closeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {

                closeButton.setVisible(false);
                raiseToggleButton.setVisible(true);
                raiseToggled = false;
                if (state.getSeats() != null) {
                    if (betAmount == -1) {
                        // With no amount chosen yet, the first seat's amount is used so the
                        // restored caption shows a number.
                        betAmount = state.getSeats().get(0).amount;
                    }

                    if (buttonTable != null) {
                        buttonTable.setVisible(false);
                    }

                    if (actionButtons2[0] != null) {
                        actionButtons2[0].setVisible(true);
                    }

                    if (actionButtons2[1] != null) {
                        actionButtons2[1].setVisible(true);
                    }

                    if (actionButtons2[2] != null) {
                        // Restores the two-line caption and full size. moveBy(-155, -32.5) undoes
                        // the +155, +32.5 shift applied when the raise view opens, so the two
                        // handlers must stay paired or the button drifts a step on each cycle.
                        actionButtons2[2].setText(actions.get(2).code + "\n" + betAmount);
                        actionButtons2[2].setSize(300f, 150f);
                        actionButtons2[2].moveBy(-155f, -32.5f);
                    }

                    if (sliderWidget != null)
                        sliderWidget.setVisible(false);

                    if (betLabelWrapper != null)
                        betLabelWrapper.setVisible(false);

                    sliderBackground.setVisible(false);
                    increaseButton.setVisible(false);
                    decreaseButton.setVisible(false);
                }

                // InputListener's default touchDown returns false, so this listener does not claim
                // the touch and gets no touchUp afterwards.
                return super.touchDown(inputEvent, x, y, pointer, button);
            }
        });
        this.addActor(closeButton);

        com.badlogic.gdx.graphics.Texture textureToggleRaise = TableAssets.textures.get("ic_v_raise_toggle");
        textureToggleRaise.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        raiseToggleButton = new Image(textureToggleRaise);
        raiseToggleButton.setVisible(false);
        raiseToggleButton.setTouchable(Touchable.enabled);
        raiseToggleButton.setSize(165f, 165f);
        raiseToggleButton.setPosition(960f, 5.2631583f);
        // Opens the raise view. It hides the close-adjacent icon, shows the preset table when
        // seats exist, hides the first two action buttons, and shrinks the third button into the
        // slot freed beside the slider.
        raiseToggleButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {
                raiseToggleButton.setVisible(false);
                closeButton.setVisible(true);
                raiseToggled = true;
                if (state.getSeats() != null && buttonTable != null) {
                    buttonTable.setVisible(true);
                }

                if (actionButtons2[0] != null) {
                    actionButtons2[0].setVisible(false);
                }

                if (actionButtons2[1] != null) {
                    actionButtons2[1].setVisible(false);
                }

                if (actionButtons2[2] != null) {
                    // In the raise view the third button shows only its code, as a compact 171x79
                    // button shifted right and up by the inverse of the close handler's moveBy.
                    actionButtons2[2].setText("" + actions.get(2).code);
                    actionButtons2[2].setSize(171.42857f, 78.94737f);
                    actionButtons2[2].moveBy(155f, 32.5f);
                }
                if (sliderWidget != null)
                    sliderWidget.setVisible(true);
                if (betLabelWrapper != null)
                    betLabelWrapper.setVisible(true);
                sliderBackground.setVisible(true);
                increaseButton.setVisible(true);
                decreaseButton.setVisible(true);

                return super.touchDown(inputEvent, x, y, pointer, button);
            }
        });
        this.addActor(raiseToggleButton);

        buttonTable = new Table();

        // Skin stores the textures and fonts under names. Each button's down state is the same
        // texture tinted to half alpha through newDrawable.
        skin = new Skin();
        skin.add("callButtonBackground", TableAssets.textures.get("button_call"));
        skin.add("foldButtonBackground", TableAssets.textures.get("button_fold"));
        skin.add("raiseButtonBackground", TableAssets.textures.get("button_raise"));

        skin.add("default-font", TableAssets.fonts.get("roboto_medium_white2"));

        TextButton.TextButtonStyle callButtonStyle = new TextButton.TextButtonStyle();
        callButtonStyle.up = skin.getDrawable("callButtonBackground");
        callButtonStyle.down = skin.newDrawable("callButtonBackground", new Color(1, 1, 1, 0.5f));
        callButtonStyle.font = skin.getFont("default-font");
        TextButton.TextButtonStyle foldButtonStyle = new TextButton.TextButtonStyle();
        foldButtonStyle.up = skin.getDrawable("foldButtonBackground");
        foldButtonStyle.down = skin.newDrawable("foldButtonBackground", new Color(1, 1, 1, 0.5f));
        foldButtonStyle.font = skin.getFont("default-font");
        TextButton.TextButtonStyle raiseButtonStyle = new TextButton.TextButtonStyle();
        raiseButtonStyle.up = skin.getDrawable("raiseButtonBackground");
        raiseButtonStyle.down = skin.newDrawable("raiseButtonBackground", new Color(1, 1, 1, 0.5f));
        raiseButtonStyle.font = skin.getFont("default-font");

        // The number of cards sets the number of action buttons; the rest of the class assumes the
        // raise-type action sits at index 2.
        actions = state.getCards();
        actionButtons2 = new TextButton[actions.size()];

        actionButtons.setPosition(40f, 5f);
        for (int i = 0; i < actions.size(); i++) {
            final Card card = actions.get(i);
            String actionName = card.code;
            // Caption is the card code, plus a second line of NumberFormatter.format(value) when
            // the value is positive; a card with value 0 gets a single-line caption.
            if (card.value > 0) {
                actionName += "\n" + NumberFormatter.format(card.value);
            }
            // Style is chosen by substring of card.name, tested in this order with the first match
            // winning. Call and check get the call style, fold gets its own style, and raise, bet
            // and allin get the raise style.
            if (card.name.contains("call")) {
                actionButtons2[i] = new TextButton(actionName, callButtonStyle);
            } else if (card.name.contains("fold")) {
                actionButtons2[i] = new TextButton(actionName, foldButtonStyle);
            } else if (card.name.contains("raise")) {
                actionButtons2[i] = new TextButton(actionName, raiseButtonStyle);
            } else if (card.name.contains("bet")) {
                actionButtons2[i] = new TextButton(actionName, raiseButtonStyle);
            } else if (card.name.contains("check")) {
                actionButtons2[i] = new TextButton(actionName, callButtonStyle);
            } else if (card.name.contains("allin")) {
                actionButtons2[i] = new TextButton(actionName, raiseButtonStyle);
            }
            // 1 is the centre alignment constant in libGDX's Align.
            actionButtons2[i].align(1);
            actionButtons2[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {
                    // Amount rule: fold and check always send 0, and call always sends the card's
                    // value. Any other action sends the chosen betAmount, or the card's value if
                    // none has been chosen. Example: a raise card worth 400 with the slider moved
                    // to 750 sends 750; if nothing was touched, it sends 400. The value written
                    // here stays in betAmount for later presses.
                    if (listener != null) {
                        if (card.name.contains("fold") || card.name.contains("check")) {
                            betAmount = 0;
                        } else if (card.name.contains("call") || betAmount == -1) {
                            betAmount = card.value;
                        }
                        DebugLog.write(TAG, "playerAction: action : " + card.name + " betAmount: " + betAmount);
                        // The seat index argument is always 0 from this panel.
                        listener.onPlayerAction(tableId, card.name, 0, betAmount);
                    }
                    return super.touchDown(inputEvent, x, y, pointer, button);
                }
            });
            actionButtons2[i].setSize(300f, 150f);
            // Buttons sit 307.5 apart in a row, so index 2 lands at x = 615; onOrientationChanged
            // uses that same x to put the third button back.
            actionButtons2[i].setPosition(i * 307.5f, 0f);
            actionButtons.addActor(actionButtons2[i]);
        }

        // The slider, step buttons, label and preset table are built only when a seat list exists.
        // Without one they stay null, and layoutForOrientation returns early for that reason.
        final List<Bet> betList = state.getSeats();
        if (betList != null) {
            com.badlogic.gdx.graphics.Texture seekBarTexture = TableAssets.textures.get("img_seekbar");
            seekBarTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            com.badlogic.gdx.graphics.Texture sliderKnobTexture = TableAssets.textures.get("img_seekbar_knob");
            sliderKnobTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            com.badlogic.gdx.graphics.Texture increaseSliderTexture = TableAssets.textures.get("increase_slider_bet");
            increaseSliderTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            com.badlogic.gdx.graphics.Texture decreaseSliderTexture = TableAssets.textures.get("decrease_slider_bet");
            decreaseSliderTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            com.badlogic.gdx.graphics.Texture betLabelTexture = TableAssets.textures.get("img_bet_value");
            betLabelTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);

            com.badlogic.gdx.graphics.Texture texturePreset = TableAssets.textures.get("button_grey");
            texturePreset.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
            skin.add("rightPanelButtonBackground", texturePreset);
            skin.add("betValueSliderBackground", seekBarTexture);
            skin.add("betValueSliderKnobBackground", sliderKnobTexture);
            skin.add("increaseSliderBet", increaseSliderTexture);
            skin.add("decreaseSliderBet", decreaseSliderTexture);
            skin.add("betValueLabelBackground", betLabelTexture);

            // Background at (1204.8, 20), 680x78. The 50-px step buttons are centred on it
            // vertically at y = 20 + 39 - 25 = 34: the decrease button at x = 1214.8 and the
            // increase button at 1204.8 + 680 - 60 = 1824.8.
            sliderBackground = new Image(TableAssets.textures.get("bet_slider_bg"));
            sliderBackground.setPosition(1204.7999f, 20f);
            sliderBackground.setSize(680f, 78f);

            TextButton.TextButtonStyle decreaseSliderStyle = new TextButton.TextButtonStyle();
            decreaseSliderStyle.up = skin.getDrawable("decreaseSliderBet");
            decreaseSliderStyle.down = skin.getDrawable("decreaseSliderBet");
            decreaseSliderStyle.font = skin.getFont("default-font");
            decreaseButton = new TextButton("", decreaseSliderStyle);
            decreaseButton.setPosition(sliderBackground.getX() + 10, sliderBackground.getY() + sliderBackground.getHeight() / 2 - 25);
            decreaseButton.setSize(50f, 50f);
            decreaseButton.setTransform(true);

            // Slider runs from the minimum to the maximum bet in steps of 1
            Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
            sliderStyle.background = skin.getDrawable("betValueSliderBackground");
            sliderStyle.knob = skin.getDrawable("betValueSliderKnobBackground");
            // The minimum comes from getOrigin().getZ() and the maximum from getOrigin().getY();
            // the step buttons below move by getOrigin().getX(). The slider starts at the minimum.
            betSlider = new Slider(state.getOrigin().getZ(), state.getOrigin().getY(), 1f, false, sliderStyle);
            betSlider.setValue(state.getOrigin().getZ());
            betSlider.setSize(550f, 45f);
            // The slider sits in a transform-enabled Container so the rotation set in
            // layoutForOrientation is applied when drawing; fill() stretches it to 550x45. It is
            // placed at x = 1204.8 + 65 = 1269.8 and y = 34 + 25 - 22 = 37, roughly centred on the
            // background.
            sliderWidget = new Container<>(betSlider);
            sliderWidget.setTransform(true);
            sliderWidget.setPosition(sliderBackground.getX() + 65, decreaseButton.getY() + decreaseButton.getHeight() / 2 - 22);
            sliderWidget.setSize(550f, 45f);
            sliderWidget.fill();

            TextButton.TextButtonStyle increaseSliderStyle = new TextButton.TextButtonStyle();
            increaseSliderStyle.up = skin.getDrawable("increaseSliderBet");
            increaseSliderStyle.down = skin.getDrawable("increaseSliderBet");
            increaseSliderStyle.font = skin.getFont("default-font");
            increaseButton = new TextButton("", increaseSliderStyle);
            increaseButton.setPosition(sliderBackground.getX() + sliderBackground.getWidth() - 60, sliderBackground.getY() + sliderBackground.getHeight() / 2 - 25);
            increaseButton.setSize(50f, 50f);
            increaseButton.setTransform(true);

            com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle betLabelStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();

            com.badlogic.gdx.graphics.g2d.BitmapFont betLabelFont = TableAssets.fonts.get("roboto_medium_white");
            // The padding is written into the font object fetched from TableAssets.fonts, so it
            // applies wherever that same font instance is drawn.
            betLabelFont.getData().padLeft = 5;
            betLabelFont.getData().padRight = 5;
            betLabelFont.getData().padTop = 2;
            betLabelFont.getData().padBottom = 2;
            betLabelStyle.font = betLabelFont;
            betLabelStyle.fontColor = Color.BLACK;
            betLabelStyle.background = skin.getDrawable("betValueLabelBackground");
            // The label starts with the raw state.getCenter().y value; every later update goes
            // through NumberFormatter.format.
            betLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("" + state.getCenter().y, betLabelStyle);
            betLabel.setAlignment(1);
            betLabel.setPosition(sliderBackground.getX() + sliderBackground.getWidth() + 10, 20f);
            betLabel.setSize(160f, sliderBackground.getHeight());
            betLabelWrapper = new Container<>(betLabel);
            betLabelWrapper.setTransform(true);
            betLabelWrapper.setPosition(sliderBackground.getX() + sliderBackground.getWidth() + 10, 20f);
            betLabelWrapper.setSize(160f, sliderBackground.getHeight());
            betLabelWrapper.fill();

            // Preset bet amount buttons
            TextButton.TextButtonStyle otherButtonsStyle = new TextButton.TextButtonStyle();
            otherButtonsStyle.up = skin.getDrawable("rightPanelButtonBackground");
            otherButtonsStyle.down = skin.newDrawable("rightPanelButtonBackground", new Color(1, 1, 1, 0.5f));
            otherButtonsStyle.font = skin.getFont("default-font");
            // Presets go into buttonTable, which stays hidden until the raise view opens or the
            // landscape layout shows it.
            presetButtons = new TextButton[betList.size()];
            buttonTable.setPosition(1620f, 140f);
            for (int i = 0; i < betList.size(); i++) {
                final Bet bet = betList.get(i);
                String actionName = bet.tag;
                presetButtons[i] = new TextButton(actionName, otherButtonsStyle);
                presetButtons[i].addListener(new InputListener() {
                    @Override
                    public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {

                        // A preset moves the slider and label to its amount and stores that amount
                        // as the bet.
                        betAmount = bet.amount;
                        betSlider.setValue(betAmount);
                        String textTruncated = NumberFormatter.format(bet.amount);
                        if (betLabel != null)
                            betLabel.setText(textTruncated);
                        try {
                            // The third caption is refreshed only when there are exactly three
                            // actions and a seat list. In the raise view it keeps only the code;
                            // otherwise it shows the code plus the formatted amount. The slider
                            // and step listeners repeat this rule.
                            if (actionButtons2.length == 3 && state.getSeats() != null) {
                                if (raiseToggled)
                                    actionButtons2[2].setText(actions.get(2).code);
                                else
                                    actionButtons2[2].setText(actions.get(2).code + "\n" + textTruncated);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                // Landscape cell sizing of 165x75 with 10 px left padding; onOrientationChanged
                // re-adds the same buttons with these or narrower portrait cells.
                buttonTable.add(presetButtons[i]).padLeft(10f).width(165f).height(75f);
            }

            // The slider's own input listener was added by its constructor, so it runs first and
            // the value read here already reflects the touch. stop() keeps these events from
            // reaching parent actors.
            betSlider.addListener(new InputListener() {
                @Override
                public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer) {
                    String textTruncated = "";
                    if (betSlider != null) {
                        betAmount = betSlider.getValue();
                        textTruncated = NumberFormatter.format(betAmount);
                        betLabel.setText(textTruncated);
                    }
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].setText(actions.get(2).code);
                            else
                                actionButtons2[2].setText(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Every drag step is written to the application log with the current slider
                    // value.
                    com.badlogic.gdx.Gdx.app.log("touchDragged", "slider Value:" + betSlider.getValue());
                    inputEvent.stop();
                    super.touchDragged(inputEvent, x, y, pointer);
                }

                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {
                    com.badlogic.gdx.Gdx.app.log("down", "slider Value:" + betSlider.getValue());

                    String textTruncated = "";
                    if (betSlider != null) {
                        betAmount = betSlider.getValue();
                        textTruncated = NumberFormatter.format(betAmount);
                        betLabel.setText(textTruncated);
                    }
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].setText(actions.get(2).code);
                            else
                                actionButtons2[2].setText(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    inputEvent.stop();
                    // Returning true claims the touch, so this listener also receives the
                    // following touchDragged and touchUp events.
                    return true;
                }

                @Override
                public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {

                    com.badlogic.gdx.Gdx.app.log("up", "slider Value:" + betSlider.getValue());
                    // Release only logs and stops propagation; the amount was already stored on
                    // down and drag.
                    inputEvent.stop();

                }
            });
            buttonTable.setTransform(true);
            // Actors are drawn in the order added, so the slider, step buttons and label draw
            // above the background, and the preset table below them.
            this.addActor(buttonTable);
            this.addActor(sliderBackground);
            this.addActor(sliderWidget);
            this.addActor(decreaseButton);
            this.addActor(increaseButton);
            this.addActor(betLabelWrapper);
            // Steps the slider down by getOrigin().getX(), clamped at getOrigin().getZ().
            decreaseButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {

                    if (betSlider != null) {
                        // Step down, but never below the minimum bet
                        float value = betSlider.getValue();
                        // Example: minimum 200, step 100. A value of 500 becomes 400, while 250
                        // would drop to 150, which is below the minimum, so it is set to 200.
                        if (value - state.getOrigin().getX() >= state.getOrigin().getZ()) {
                            value -= state.getOrigin().getX();
                        } else {
                            value = state.getOrigin().getZ();
                        }

                        betSlider.setValue(value);
                        betAmount = value;
                    } else {
                        return false;
                    }
                    String textTruncated = NumberFormatter.format(betAmount);
                    betLabel.setText(textTruncated);
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].setText(actions.get(2).code);
                            else
                                actionButtons2[2].setText(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            // Steps the slider up by getOrigin().getX(), clamped at getOrigin().getY().
            increaseButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent inputEvent, float x, float y, int pointer, int button) {

                    if (betSlider != null) {
                        // Step up, but never above the maximum bet
                        float value = betSlider.getValue();
                        // Example: maximum 1000, step 100. A value of 850 becomes 950, while 950
                        // would reach 1050, so it is set to 1000.
                        if (value + state.getOrigin().getX() <= state.getOrigin().getY()) {
                            value += state.getOrigin().getX();
                        } else {
                            value = state.getOrigin().getY();
                        }

                        betSlider.setValue(value);
                        betAmount = value;
                    } else {
                        return false;
                    }
                    String textTruncated = NumberFormatter.format(betAmount);
                    betLabel.setText(textTruncated);
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].setText(actions.get(2).code);
                            else
                                actionButtons2[2].setText(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }

        // Added last, so the action buttons draw above all the slider controls.
        actionButtons.setTransform(true);
        this.addActor(actionButtons);
    }

    /**
     * Repositions the slider controls for an orientation. Portrait rotates the background by -90
     * degrees, stretches it 1.75 times, and stacks the step buttons, slider and label along it,
     * but leaves them hidden until the raise view shows them. Landscape restores the constructor's
     * layout and shows them.
     */
    private void layoutForOrientation(TableAssets.Orientation orientation, float extra) {

        // With no seat list the slider controls were never created, so there is nothing to place.
        if (state.getSeats() == null) return;

        switch (orientation) {
            case PORTRAIT:
                sliderBackground.setRotation(-90f);
                // The label wrapper's height equals the background's 78, so y = 78 + 10 + 550 +
                // 250 = 888.
                sliderBackground.setPosition(826.42487f, betLabelWrapper.getHeight() + 10 + 550 + 250);
                sliderBackground.setScale(1f, 1.75f);
                sliderBackground.setVisible(false);
                // Stretched height 78 * 1.75 = 136.5. A 50-px button centred across it sits at x +
                // (136.5 - 50) / 2 = x + 43.25.
                float scaledHeight = sliderBackground.getHeight() * 1.75f;
                increaseButton.setPosition(sliderBackground.getX() + (scaledHeight - increaseButton.getWidth()) / 2, sliderBackground.getY() - decreaseButton.getWidth() - 17);
                increaseButton.setVisible(false);
                // The decrease button goes below the increase button by the slider's 550 width
                // plus one button width, leaving room for the vertical slider between them.
                decreaseButton.setPosition(sliderBackground.getX() + (scaledHeight - increaseButton.getWidth()) / 2, increaseButton.getY() - betSlider.getWidth() - increaseButton.getWidth());
                decreaseButton.setVisible(false);

                if (sliderWidget != null) {
                    sliderWidget.setRotation(90f);
                    sliderWidget.setPosition(sliderBackground.getX() + (sliderBackground.getWidth() - sliderWidget.getWidth()) / 2 + increaseButton.getWidth() / 2, decreaseButton.getY() + sliderWidget.getHeight() + 5);
                    sliderWidget.setVisible(false);
                }
                if (betLabelWrapper != null) {
                    betLabelWrapper.setRotation(0f);
                    // The y value works out to -680 + 78 + 10 + 550 + 250 - 78 - 5 = 125, at x =
                    // 826.42 - 10.
                    betLabelWrapper.setPosition(sliderBackground.getX() - 10, -sliderBackground.getWidth() + betLabelWrapper.getHeight() + 10 + 550 + 250 - betLabelWrapper.getHeight() - 5);
                    betLabelWrapper.setVisible(false);
                }
                break;
            case LANDSCAPE:
                // Same coordinates as the constructor, so switching back yields the initial
                // landscape layout.
                sliderBackground.setPosition(1204.7999f, 20f);
                sliderBackground.setScale(1f, 1f);
                sliderBackground.setRotation(0f);
                sliderBackground.setVisible(true);
                increaseButton.setPosition(sliderBackground.getX() + sliderBackground.getWidth() - 60, sliderBackground.getY() + sliderBackground.getHeight() / 2 - 25);
                increaseButton.setVisible(true);
                decreaseButton.setPosition(sliderBackground.getX() + 10, sliderBackground.getY() + sliderBackground.getHeight() / 2 - 25);
                decreaseButton.setVisible(true);

                if (sliderWidget != null) {
                    sliderWidget.setRotation(0f);
                    sliderWidget.setPosition(sliderBackground.getX() + 65, decreaseButton.getY() + decreaseButton.getHeight() / 2 - 22);
                    sliderWidget.setVisible(true);
                }
                if (betLabelWrapper != null) {
                    betLabelWrapper.setRotation(0f);
                    betLabelWrapper.setPosition(sliderBackground.getX() + sliderBackground.getWidth() + 10, 20f);
                    betLabelWrapper.setVisible(true);
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Lays out the controls, then animates the group in two halves of extra seconds each split
     * evenly. Example: extra = 0.5 gives a 0.25 s slide out, an instant jump and rotation, then a
     * 0.25 s slide in. clearActions cancels any running transition, and the start pose is set
     * explicitly so the sequence always begins from the other orientation's resting pose.
     */
    public void onOrientationChanged(final TableAssets.Orientation orientation, final float extra) {

        DebugLog.write(TAG, " onOrientationChanged: " + orientation);
        this.orientation = orientation;
        layoutForOrientation(this.orientation, extra);
        switch (orientation) {
            case PORTRAIT:
                clearActions();
                setRotation(0f);
                setPosition(0f, 0f);
                // Slide out, rotate, then slide into the portrait position
                addAction(Actions.sequence(
                        Actions.moveTo(0f, -150f, extra / 2, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setPosition(2310f, -37.5f);
                                setRotation(90f);
                            }
                        }),
                        Actions.moveTo(2160f, -37.5f, extra / 2, Interpolation.smooth))
                );
                // In portrait the preset row moves to (420, 75) and stays hidden until the raise
                // view opens. Its cells are rebuilt narrower, 142.49 wide with 5 px padding, after
                // clearChildren empties the table.
                if (buttonTable != null) {
                    buttonTable.setPosition(420f, 75f);
                    buttonTable.setVisible(false);
                    if (presetButtons != null) {
                        buttonTable.clearChildren();
                        for (int i = 0; i < presetButtons.length; i++) {
                            buttonTable.add(presetButtons[i]).padLeft(5f).width(142.48705f).height(75f);
                        }
                    }
                    // The raise-toggle icon is offered only when there are three actions and a
                    // seat list, the same condition the caption updates use.
                    if (actionButtons2.length == 3 && state.getSeats() != null) {
                        raiseToggleButton.setVisible(true);
                    }
                }
                break;
            case LANDSCAPE:
                clearActions();
                setRotation(90f);
                setPosition(2160f, -37.5f);
                // Slide out, rotate back, then slide into the landscape position
                addAction(Actions.sequence(
                        Actions.moveTo(2310f, -37.5f, extra / 2, Interpolation.smooth),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                setPosition(0f, -150f);
                                setRotation(0f);
                            }
                        }),
                        Actions.moveTo(0f, 0f, extra / 2, Interpolation.smooth))
                );

                if (buttonTable != null) {
                    buttonTable.setPosition(1620f, 140f);
                    buttonTable.setVisible(true);
                    if (presetButtons != null) {
                        buttonTable.clearChildren();
                        for (int i = 0; i < presetButtons.length; i++) {
                            buttonTable.add(presetButtons[i]).padLeft(10f).width(165f).height(75f);
                        }
                    }
                }
                // Landscape shows the preset row and slider directly, so the toggle icon is
                // hidden.
                raiseToggleButton.setVisible(false);
                break;
            default:
                break;
        }

        // Any open raise view is collapsed. The first two buttons reappear, and the third returns
        // to full size at its row slot x = 615 through setPosition, which discards any earlier
        // moveBy offset. An unchosen amount falls back to the third card's value. If fewer than
        // three actions exist, the index access throws, the trace is printed, and the remaining
        // steps are skipped.
        try {
            if (raiseToggled) {
                raiseToggled = false;

                if (actionButtons2[0] != null) {
                    actionButtons2[0].setVisible(true);
                }

                if (actionButtons2[1] != null) {
                    actionButtons2[1].setVisible(true);
                }

                if (actionButtons2[2] != null) {
                    if (betAmount == -1) {
                        betAmount = actions.get(2).value;
                    }
                    actionButtons2[2].setText(actions.get(2).code + "\n" + betAmount);
                    actionButtons2[2].setSize(300f, 150f);
                    actionButtons2[2].setPosition(615f, 0f);
                }

                if (closeButton != null)
                    closeButton.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the panel and detaches it from its parent, so it no longer draws or receives input.
     */
    public void dismiss() {
        setVisible(false);
        remove();
    }

    /**
     * Called once per action-button press with the table id, the card name, a seat index (always 0
     * here) and the amount chosen by the rule in the button listener.
     */
    public interface BetActionListener {
        void onPlayerAction(String tableId, String action, int seatIndex, float amount);
    }
}
