package com.cytaria.model2;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.f.a.b.m;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.math.c;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;

import java.util.List;

/**
 * A betting panel. A row of action buttons is always built from state.getCards(). The slider, its
 * step buttons, the bet label and the preset amount buttons exist only when state.getSeats() is
 * non-null at construction. The raise toggle and close buttons switch the third action button
 * between its slider mode and its normal mode.
 */
public class BetPanel extends e {

    private static final String TAG = "a";

    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    boolean raiseToggled = false;

    final int maxButtons = 5;
    final int frameLimit = 60;
    /**
     * -1 means no amount has been picked yet. Each reader falls back differently: the close
     * handler uses the first seat's amount, an orientation change uses the third action's value,
     * and an action click uses that card's value.
     */
    float betAmount = -1;

    GameState state;
    BetActionListener listener;
    String tableId;
    e actionButtons;
    f closeButton;
    f raiseToggleButton;
    o buttonTable;
    l skin;
    final List<Card> actions;
    q[] actionButtons2;
    f sliderBackground;
    q decreaseButton;
    m betSlider;
    d<m> sliderWidget;
    q increaseButton;
    com.badlogic.gdx.f.a.b.g betLabel;
    d<com.badlogic.gdx.f.a.b.g> betLabelWrapper;
    q[] presetButtons;

    public BetPanel(GameState state, TableAssets.Orientation orientation, BetActionListener listener) {
        this.state = state;
        this.listener = listener;
        this.tableId = state.label;

        actionButtons = new o();
        actionButtons.a(500f, 65f);

        com.badlogic.gdx.graphics.m textureClose = TableAssets.textures.a("ic_close_grey");
        textureClose.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
        closeButton = new f(textureClose);
        closeButton.a(false);
        closeButton.a(i.enabled);
        closeButton.c(78.94737f, 78.94737f);
        closeButton.a(1005f, 42.5f);
        // Listeners read fields when they fire rather than when they are created. So buttonTable,
        // actions, actionButtons2 and the slider parts assigned further down are already set by
        // the time any click arrives.
        closeButton.a(new g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {

                closeButton.a(false);
                raiseToggleButton.a(true);
                raiseToggled = false;
                // The slider parts are only created when the seat list was non-null, so this guard
                // keeps the handler away from fields that were never assigned.
                if (state.getSeats() != null) {
                    if (betAmount == -1) {
                        betAmount = state.getSeats().get(0).amount;
                    }

                    if (buttonTable != null) {
                        buttonTable.a(false);
                    }

                    // Index 2 is treated as the raise slot throughout the class. Indexes 0 and 1
                    // are the other two actions, toggled opposite to it.
                    if (actionButtons2[0] != null) {
                        actionButtons2[0].a(true);
                    }

                    if (actionButtons2[1] != null) {
                        actionButtons2[1].a(true);
                    }

                    if (actionButtons2[2] != null) {
                        actionButtons2[2].b(actions.get(2).code + "\n" + betAmount);
                        // 300 x 150 is the size the constructor gives every action button, and
                        // these offsets are the exact negation of those in the raise toggle
                        // handler. Toggling and then closing therefore returns the button to where
                        // it started.
                        actionButtons2[2].c(300f, 150f);
                        actionButtons2[2].b(-155f, -32.5f);
                    }

                    if (sliderWidget != null)
                        sliderWidget.a(false);

                    if (betLabelWrapper != null)
                        betLabelWrapper.a(false);

                    sliderBackground.a(false);
                    increaseButton.a(false);
                    decreaseButton.a(false);
                }

                return super.a(inputEvent, x, y, pointer, button);
            }
        });
        this.c(closeButton);

        com.badlogic.gdx.graphics.m textureToggleRaise = TableAssets.textures.a("ic_v_raise_toggle");
        textureToggleRaise.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
        raiseToggleButton = new f(textureToggleRaise);
        raiseToggleButton.a(false);
        raiseToggleButton.a(i.enabled);
        raiseToggleButton.c(165f, 165f);
        raiseToggleButton.a(960f, 5.2631583f);
        raiseToggleButton.a(new g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {
                raiseToggleButton.a(false);
                closeButton.a(true);
                raiseToggled = true;
                if (state.getSeats() != null && buttonTable != null) {
                    buttonTable.a(true);
                }

                if (actionButtons2[0] != null) {
                    actionButtons2[0].a(false);
                }

                if (actionButtons2[1] != null) {
                    actionButtons2[1].a(false);
                }

                if (actionButtons2[2] != null) {
                    // While raiseToggled is true, the third button's label is the code alone. In
                    // every other state it is the code plus the amount, and every handler below
                    // keeps to that rule.
                    actionButtons2[2].b("" + actions.get(2).code);
                    // 78.94737 matches the close button's size, so the shrunken third button lines
                    // up with it.
                    actionButtons2[2].c(171.42857f, 78.94737f);
                    actionButtons2[2].b(155f, 32.5f);
                }
                if (sliderWidget != null)
                    sliderWidget.a(true);
                if (betLabelWrapper != null)
                    betLabelWrapper.a(true);
                sliderBackground.a(true);
                increaseButton.a(true);
                decreaseButton.a(true);

                return super.a(inputEvent, x, y, pointer, button);
            }
        });
        this.c(raiseToggleButton);

        buttonTable = new o();

        skin = new l();
        skin.a("callButtonBackground", TableAssets.textures.a("button_call"));
        skin.a("foldButtonBackground", TableAssets.textures.a("button_fold"));
        skin.a("raiseButtonBackground", TableAssets.textures.a("button_raise"));

        skin.a("default-font", TableAssets.fonts.a("roboto_medium_white2"));

        q.a_2 callButtonStyle = new q.a_2();
        callButtonStyle.a = skin.e("callButtonBackground");
        callButtonStyle.b = skin.a("callButtonBackground", new b_2(1, 1, 1, 0.5f));
        callButtonStyle.m = skin.a("default-font");
        q.a_2 foldButtonStyle = new q.a_2();
        foldButtonStyle.a = skin.e("foldButtonBackground");
        foldButtonStyle.b = skin.a("foldButtonBackground", new b_2(1, 1, 1, 0.5f));
        foldButtonStyle.m = skin.a("default-font");
        q.a_2 raiseButtonStyle = new q.a_2();
        raiseButtonStyle.a = skin.e("raiseButtonBackground");
        raiseButtonStyle.b = skin.a("raiseButtonBackground", new b_2(1, 1, 1, 0.5f));
        raiseButtonStyle.m = skin.a("default-font");

        actions = state.getCards();
        actionButtons2 = new q[actions.size()];

        actionButtons.a(40f, 5f);
        // actionButtons2 has one slot per card and the same index as actions, so actions.get(2)
        // always describes actionButtons2[2].
        for (int i = 0; i < actions.size(); i++) {
            final Card card = actions.get(i);
            String actionName = card.code;
            // A value of zero or less gives a one-line label with only the code. For example, a
            // value of 1500 gives the code followed by a second line with the formatted 1500.
            if (card.value > 0) {
                actionName += "\n" + NumberFormatter.format(card.value);
            }
            // The first match wins. "check" uses the call style, while "bet" and "allin" use the
            // raise style.
            if (card.name.contains("call")) {
                actionButtons2[i] = new q(actionName, callButtonStyle);
            } else if (card.name.contains("fold")) {
                actionButtons2[i] = new q(actionName, foldButtonStyle);
            } else if (card.name.contains("raise")) {
                actionButtons2[i] = new q(actionName, raiseButtonStyle);
            } else if (card.name.contains("bet")) {
                actionButtons2[i] = new q(actionName, raiseButtonStyle);
            } else if (card.name.contains("check")) {
                actionButtons2[i] = new q(actionName, callButtonStyle);
            } else if (card.name.contains("allin")) {
                actionButtons2[i] = new q(actionName, raiseButtonStyle);
            }
            actionButtons2[i].d(1);
            actionButtons2[i].a(new g() {
                @Override
                public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {
                    // With no listener set, a click neither changes betAmount nor reports
                    // anything.
                    if (listener != null) {
                        // Fold and check always send 0, and call always sends the card's own
                        // value. Any other action sends the amount last picked with the slider,
                        // the step buttons or a preset. Only when nothing has been picked (-1)
                        // does it send the card's value. For example, with a card value of 200 and
                        // the slider moved to 350, a raise sends 350. If the slider was never
                        // touched, it sends 200.
                        if (card.name.contains("fold") || card.name.contains("check")) {
                            betAmount = 0;
                        } else if (card.name.contains("call") || betAmount == -1) {
                            betAmount = card.value;
                        }
                        DebugLog.write(TAG, "playerAction: action : " + card.name + " betAmount: " + betAmount);
                        // The seat index is always sent as 0. betAmount is not reset after
                        // sending, so a later click starts from the same amount.
                        listener.onPlayerAction(tableId, card.name, 0, betAmount);
                    }
                    return super.a(inputEvent, x, y, pointer, button);
                }
            });
            actionButtons2[i].c(300f, 150f);
            // 307.5 is the 300 width plus a 7.5 gap, which puts the buttons at x = 0, 307.5 and
            // 615.
            actionButtons2[i].a(i * 307.5f, 0f);
            actionButtons.c(actionButtons2[i]);
        }

        final List<Bet> betList = state.getSeats();
        if (betList != null) {
            com.badlogic.gdx.graphics.m seekBarTexture = TableAssets.textures.a("img_seekbar");
            seekBarTexture.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
            com.badlogic.gdx.graphics.m sliderKnobTexture = TableAssets.textures.a("img_seekbar_knob");
            sliderKnobTexture.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
            com.badlogic.gdx.graphics.m increaseSliderTexture = TableAssets.textures.a("increase_slider_bet");
            increaseSliderTexture.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
            com.badlogic.gdx.graphics.m decreaseSliderTexture = TableAssets.textures.a("decrease_slider_bet");
            decreaseSliderTexture.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
            com.badlogic.gdx.graphics.m betLabelTexture = TableAssets.textures.a("img_bet_value");
            betLabelTexture.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);

            com.badlogic.gdx.graphics.m texturePreset = TableAssets.textures.a("button_grey");
            texturePreset.a(com.badlogic.gdx.graphics.m.a_2.Linear, com.badlogic.gdx.graphics.m.a_2.Linear);
            skin.a("rightPanelButtonBackground", texturePreset);
            skin.a("betValueSliderBackground", seekBarTexture);
            skin.a("betValueSliderKnobBackground", sliderKnobTexture);
            skin.a("increaseSliderBet", increaseSliderTexture);
            skin.a("decreaseSliderBet", decreaseSliderTexture);
            skin.a("betValueLabelBackground", betLabelTexture);

            sliderBackground = new f(TableAssets.textures.a("bet_slider_bg"));
            sliderBackground.a(1204.7999f, 20f);
            sliderBackground.c(680f, 78f);

            q.a_2 decreaseSliderStyle = new q.a_2();
            decreaseSliderStyle.a = skin.e("decreaseSliderBet");
            decreaseSliderStyle.b = skin.e("decreaseSliderBet");
            decreaseSliderStyle.m = skin.a("default-font");
            decreaseButton = new q("", decreaseSliderStyle);
            // These offsets are repeated exactly in the landscape branch of layoutForOrientation,
            // so the two must change together.
            decreaseButton.a(sliderBackground.l() + 10, sliderBackground.m() + sliderBackground.o() / 2 - 25);
            decreaseButton.c(50f, 50f);
            decreaseButton.c(true);

            // Slider runs from the minimum to the maximum bet in steps of 1
            m.a_2 sliderStyle = new m.a_2();
            sliderStyle.a = skin.e("betValueSliderBackground");
            sliderStyle.c = skin.e("betValueSliderKnobBackground");
            betSlider = new m(state.getOrigin().getZ(), state.getOrigin().getY(), 1f, false, sliderStyle);
            betSlider.i(state.getOrigin().getZ());
            betSlider.c(550f, 45f);
            sliderWidget = new d<>(betSlider);
            sliderWidget.c(true);
            sliderWidget.a(sliderBackground.l() + 65, decreaseButton.m() + decreaseButton.o() / 2 - 22);
            sliderWidget.c(550f, 45f);
            sliderWidget.K();

            q.a_2 increaseSliderStyle = new q.a_2();
            increaseSliderStyle.a = skin.e("increaseSliderBet");
            increaseSliderStyle.b = skin.e("increaseSliderBet");
            increaseSliderStyle.m = skin.a("default-font");
            increaseButton = new q("", increaseSliderStyle);
            increaseButton.a(sliderBackground.l() + sliderBackground.n() - 60, sliderBackground.m() + sliderBackground.o() / 2 - 25);
            increaseButton.c(50f, 50f);
            increaseButton.c(true);

            com.badlogic.gdx.f.a.b.g.a_2 betLabelStyle = new com.badlogic.gdx.f.a.b.g.a_2();

            com.badlogic.gdx.graphics.g2d.b_2 betLabelFont = TableAssets.fonts.a("roboto_medium_white");
            betLabelFont.l().g = 5;
            betLabelFont.l().e = 5;
            betLabelFont.l().d = 2;
            betLabelFont.l().f = 2;
            betLabelStyle.a = betLabelFont;
            betLabelStyle.b = b_2.b;
            betLabelStyle.c = skin.e("betValueLabelBackground");
            betLabel = new com.badlogic.gdx.f.a.b.g("" + state.getCenter().y, betLabelStyle);
            betLabel.d(1);
            betLabel.a(sliderBackground.l() + sliderBackground.n() + 10, 20f);
            betLabel.c(160f, sliderBackground.o());
            betLabelWrapper = new d<>(betLabel);
            betLabelWrapper.c(true);
            betLabelWrapper.a(sliderBackground.l() + sliderBackground.n() + 10, 20f);
            betLabelWrapper.c(160f, sliderBackground.o());
            betLabelWrapper.K();

            // Preset bet amount buttons
            q.a_2 otherButtonsStyle = new q.a_2();
            otherButtonsStyle.a = skin.e("rightPanelButtonBackground");
            otherButtonsStyle.b = skin.a("rightPanelButtonBackground", new b_2(1, 1, 1, 0.5f));
            otherButtonsStyle.m = skin.a("default-font");
            presetButtons = new q[betList.size()];
            // The same cell padding and sizes are used again when an orientation change rebuilds
            // this table. Keep both places in step.
            buttonTable.a(1620f, 140f);
            for (int i = 0; i < betList.size(); i++) {
                final Bet bet = betList.get(i);
                String actionName = bet.tag;
                presetButtons[i] = new q(actionName, otherButtonsStyle);
                presetButtons[i].a(new g() {
                    @Override
                    public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {

                        // A preset overwrites betAmount directly with the seat amount, and the
                        // slider and label are moved to match it.
                        betAmount = bet.amount;
                        betSlider.i(betAmount);
                        String textTruncated = NumberFormatter.format(bet.amount);
                        if (betLabel != null)
                            betLabel.a(textTruncated);
                        try {
                            // The third button is relabelled only when there are exactly three
                            // actions. With any other count, index 2 is left alone.
                            if (actionButtons2.length == 3 && state.getSeats() != null) {
                                if (raiseToggled)
                                    actionButtons2[2].b(actions.get(2).code);
                                else
                                    actionButtons2[2].b(actions.get(2).code + "\n" + textTruncated);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
                buttonTable.e(presetButtons[i]).e(10f).a(165f).b(75f);
            }

            betSlider.a(new g() {
                @Override
                public void a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer) {
                    String textTruncated = "";
                    if (betSlider != null) {
                        // Dragging and pressing both copy the slider value into betAmount, the
                        // label and the third button. Either one alone keeps them in sync.
                        betAmount = betSlider.D();
                        textTruncated = NumberFormatter.format(betAmount);
                        betLabel.a(textTruncated);
                    }
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].b(actions.get(2).code);
                            else
                                actionButtons2[2].b(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.badlogic.gdx.g.a.a("touchDragged", "slider Value:" + betSlider.D());
                    inputEvent.c();
                    super.a(inputEvent, x, y, pointer);
                }

                @Override
                public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {
                    com.badlogic.gdx.g.a.a("down", "slider Value:" + betSlider.D());

                    String textTruncated = "";
                    if (betSlider != null) {
                        betAmount = betSlider.D();
                        textTruncated = NumberFormatter.format(betAmount);
                        betLabel.a(textTruncated);
                    }
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].b(actions.get(2).code);
                            else
                                actionButtons2[2].b(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    inputEvent.c();
                    return true;
                }

                @Override
                public void b(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {

                    com.badlogic.gdx.g.a.a("up", "slider Value:" + betSlider.D());
                    inputEvent.c();

                }
            });
            buttonTable.c(true);
            this.c(buttonTable);
            this.c(sliderBackground);
            this.c(sliderWidget);
            this.c(decreaseButton);
            this.c(increaseButton);
            this.c(betLabelWrapper);
            decreaseButton.a(new g() {
                @Override
                public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {

                    // Without a slider, the handler returns false and leaves betAmount unchanged.
                    if (betSlider != null) {
                        // Step down, but never below the minimum bet
                        float value = betSlider.D();
                        // Each press subtracts state.getOrigin().getX() and clamps at getZ(). For
                        // example, with getZ() = 100 and getX() = 50, a value of 180 becomes 130,
                        // and 120 becomes 100 rather than 70.
                        if (value - state.getOrigin().getX() >= state.getOrigin().getZ()) {
                            value -= state.getOrigin().getX();
                        } else {
                            value = state.getOrigin().getZ();
                        }

                        betSlider.i(value);
                        betAmount = value;
                    } else {
                        return false;
                    }
                    String textTruncated = NumberFormatter.format(betAmount);
                    betLabel.a(textTruncated);
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].b(actions.get(2).code);
                            else
                                actionButtons2[2].b(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
            increaseButton.a(new g() {
                @Override
                public boolean a(com.badlogic.gdx.f.a.f inputEvent, float x, float y, int pointer, int button) {

                    if (betSlider != null) {
                        // Step up, but never above the maximum bet
                        float value = betSlider.D();
                        // Each press adds getX() and clamps at getY(). For example, with getY() =
                        // 500 and getX() = 50, a value of 420 becomes 470, and 480 becomes 500
                        // rather than 530.
                        if (value + state.getOrigin().getX() <= state.getOrigin().getY()) {
                            value += state.getOrigin().getX();
                        } else {
                            value = state.getOrigin().getY();
                        }

                        betSlider.i(value);
                        betAmount = value;
                    } else {
                        return false;
                    }
                    String textTruncated = NumberFormatter.format(betAmount);
                    betLabel.a(textTruncated);
                    try {
                        if (actionButtons2.length == 3 && state.getSeats() != null) {
                            if (raiseToggled)
                                actionButtons2[2].b(actions.get(2).code);
                            else
                                actionButtons2[2].b(actions.get(2).code + "\n" + textTruncated);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }

        actionButtons.c(true);
        this.c(actionButtons);
    }

    private void layoutForOrientation(TableAssets.Orientation orientation, float extra) {

        // Every slider part below is only created when the seat list was non-null, so this return
        // comes before any of them is touched.
        if (state.getSeats() == null) return;

        switch (orientation) {
            case PORTRAIT:
                sliderBackground.g(-90f);
                sliderBackground.a(826.42487f, betLabelWrapper.o() + 10 + 550 + 250);
                sliderBackground.e(1f, 1.75f);
                sliderBackground.a(false);
                // 1.75 is the same vertical scale applied just above. Subtracting the button's
                // width and halving the result centres the buttons across the stretched
                // background.
                float scaledHeight = sliderBackground.o() * 1.75f;
                increaseButton.a(sliderBackground.l() + (scaledHeight - increaseButton.n()) / 2, sliderBackground.m() - decreaseButton.n() - 17);
                increaseButton.a(false);
                decreaseButton.a(sliderBackground.l() + (scaledHeight - increaseButton.n()) / 2, increaseButton.m() - betSlider.n() - increaseButton.n());
                decreaseButton.a(false);

                if (sliderWidget != null) {
                    sliderWidget.g(90f);
                    sliderWidget.a(sliderBackground.l() + (sliderBackground.n() - sliderWidget.n()) / 2 + increaseButton.n() / 2, decreaseButton.m() + sliderWidget.o() + 5);
                    sliderWidget.a(false);
                }
                if (betLabelWrapper != null) {
                    betLabelWrapper.g(0f);
                    betLabelWrapper.a(sliderBackground.l() - 10, -sliderBackground.n() + betLabelWrapper.o() + 10 + 550 + 250 - betLabelWrapper.o() - 5);
                    betLabelWrapper.a(false);
                }
                break;
            case LANDSCAPE:
                sliderBackground.a(1204.7999f, 20f);
                sliderBackground.e(1f, 1f);
                sliderBackground.g(0f);
                sliderBackground.a(true);
                increaseButton.a(sliderBackground.l() + sliderBackground.n() - 60, sliderBackground.m() + sliderBackground.o() / 2 - 25);
                increaseButton.a(true);
                decreaseButton.a(sliderBackground.l() + 10, sliderBackground.m() + sliderBackground.o() / 2 - 25);
                decreaseButton.a(true);

                if (sliderWidget != null) {
                    sliderWidget.g(0f);
                    sliderWidget.a(sliderBackground.l() + 65, decreaseButton.m() + decreaseButton.o() / 2 - 22);
                    sliderWidget.a(true);
                }
                if (betLabelWrapper != null) {
                    betLabelWrapper.g(0f);
                    betLabelWrapper.a(sliderBackground.l() + sliderBackground.n() + 10, 20f);
                    betLabelWrapper.a(true);
                }
                break;
            default:
                return;
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * The layout of the slider parts runs first, and the panel's own move and turn follow. The
     * raise-toggled state is then cleared whatever the orientation.
     */
    public void onOrientationChanged(final TableAssets.Orientation orientation, final float extra) {

        DebugLog.write(TAG, " onOrientationChanged: " + orientation);
        this.orientation = orientation;
        layoutForOrientation(this.orientation, extra);
        switch (orientation) {
            case PORTRAIT:
                b();
                g(0f);
                // The start matches where the landscape transition ends (0, 0). Each half takes
                // extra / 2, so the whole move spans extra. 2310 is 150 beyond 2160, just as -150
                // is 150 below 0, so both legs cover the same offset.
                a(0f, 0f);
                // Slide out, rotate, then slide into the portrait position
                a(a_2.a(
                        a_2.a(0f, -150f, extra / 2, c.b),
                        a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(2310f, -37.5f);
                                g(90f);
                            }
                        }),
                        a_2.a(2160f, -37.5f, extra / 2, c.b))
                );
                if (buttonTable != null) {
                    buttonTable.a(420f, 75f);
                    buttonTable.a(false);
                    if (presetButtons != null) {
                        buttonTable.E();
                        for (int i = 0; i < presetButtons.length; i++) {
                            // The table is rebuilt with smaller cells for portrait: 5 padding and
                            // 142.48705 wide, against 10 and 165 in landscape.
                            buttonTable.e(presetButtons[i]).e(5f).a(142.48705f).b(75f);
                        }
                    }
                    // The raise toggle is only re-enabled in portrait, and only when the third
                    // button can be relabelled. Landscape always turns it off below.
                    if (actionButtons2.length == 3 && state.getSeats() != null) {
                        raiseToggleButton.a(true);
                    }
                }
                break;
            case LANDSCAPE:
                b();
                g(90f);
                // The start matches where the portrait transition ends (2160, -37.5), so the two
                // transitions join up.
                a(2160f, -37.5f);
                // Slide out, rotate back, then slide into the landscape position
                a(a_2.a(
                        a_2.a(2310f, -37.5f, extra / 2, c.b),
                        a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                a(0f, -150f);
                                g(0f);
                            }
                        }),
                        a_2.a(0f, 0f, extra / 2, c.b))
                );

                if (buttonTable != null) {
                    buttonTable.a(1620f, 140f);
                    buttonTable.a(true);
                    if (presetButtons != null) {
                        buttonTable.E();
                        for (int i = 0; i < presetButtons.length; i++) {
                            buttonTable.e(presetButtons[i]).e(10f).a(165f).b(75f);
                        }
                    }
                }
                raiseToggleButton.a(false);
                break;
            default:
                break;
        }

        try {
            if (raiseToggled) {
                // The toggle's relative offsets are not undone here. Instead, the third button
                // gets the constructor's size and the absolute x 615 (2 × 307.5), which restores
                // its slot in the row.
                raiseToggled = false;

                if (actionButtons2[0] != null) {
                    actionButtons2[0].a(true);
                }

                if (actionButtons2[1] != null) {
                    actionButtons2[1].a(true);
                }

                if (actionButtons2[2] != null) {
                    // If nothing has been picked yet, the third action's own value fills the
                    // label.
                    if (betAmount == -1) {
                        betAmount = actions.get(2).value;
                    }
                    actionButtons2[2].b(actions.get(2).code + "\n" + betAmount);
                    actionButtons2[2].c(300f, 150f);
                    actionButtons2[2].a(615f, 0f);
                }

                if (closeButton != null)
                    closeButton.a(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        a(false);
        d(this);
    }

    public interface BetActionListener {
        void onPlayerAction(String tableId, String action, int seatIndex, float amount);
    }
}
