/*
 * libGDX scene2d panel for buying into a table seat. It shows the blinds and wallet balance, a
 * slider between the minimum and maximum buy-in with Min and Max shortcut labels, OK and Cancel
 * buttons, and a countdown. The slider, the shortcuts and the OK handler all share amountLabel:
 * each input writes the formatted amount there, and OK parses that text back into the value passed
 * to onBuyIn. The countdown cancels the buy-in when it reaches zero. OK and Cancel stop the
 * countdown by clearing the timer label's actions. setOrientation turns the whole panel about its
 * centre.
 */
package com.cytaria.buyin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import com.cytaria.core.TableAssets;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.seat2.TableConfig;

public class BuyInPopup extends Table {

    TextureRegion background;

    Label walletLabel;
    Label walletValueLabel;

    Label blindsLabel;
    Label blindsValueLabel;

    Label amountTitleLabel;
    Label amountLabel;

    Label minLabel, maxLabel;
    Label minValueLabel, maxValueLabel;

    Label timerLabel;

    TextButton okButton;
    TextButton cancelButton;

    Slider slider;

    /**
     * Starts as LANDSCAPE, so a first setOrientation(LANDSCAPE) does nothing.
     */
    TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;

    BuyInListener listener;
    TableConfig seat;

    float walletAmount;
    float maxAmount;
    float minAmount;
    float smallBlind;
    float bigBlind;

    /**
     * Read only while building the layout. A positive value shows the anti-banking notice and
     * tightens the vertical padding.
     */
    int antiBankingSeconds;
    /**
     * Starting count for the countdown and the number of one-second ticks it runs.
     */
    int timerSeconds;

    /**
     * The whole layout is built here from these values. They are not re-read later, so changing a
     * field afterwards does not update what is shown.
     */
    public BuyInPopup(float minAmount, float maxAmount, float smallBlind, float bigBlind, TableConfig seat,
                      float walletAmount, int timerSeconds, int antiBankingSeconds, BuyInListener listener) {
        this.listener = listener;
        this.seat = seat;
        this.walletAmount = walletAmount;
        this.maxAmount = maxAmount;
        this.minAmount = minAmount;
        this.smallBlind = smallBlind;
        this.bigBlind = bigBlind;
        this.antiBankingSeconds = antiBankingSeconds;
        this.timerSeconds = timerSeconds;
        buildLayout();
    }

    void buildLayout() {

        // s is the popup height and w its width, both from TableAssets.
        float s = TableAssets.popupHeight;
        float w = TableAssets.popupWidth;

        background = new TextureRegion(TableAssets.textures.get("buyin_popup_background"));
        setBackground(new TextureRegionDrawable(background));

        setSize(w, s);
        // Transform must be on for the rotation in setOrientation to turn the child widgets too.
        setTransform(true);

        // Centres the popup on the point (1080, 540). For example, w=800 and s=500 give a
        // bottom-left corner at (680, 290).
        setPosition(1080 - w / 2f, 540 - s / 2f);

        // Row height unit. For example, s=800 gives about 70.
        float ls = s / 11.43f;

        align(Align.top);


        // <editor-fold defaultstate="collapsed" desc="Title Label">
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = TableAssets.fonts.get("roboto_medium_white");

        blindsLabel = new Label("Table Blinds", labelStyle);
        blindsLabel.setAlignment(Align.left);

        blindsValueLabel = new Label(NumberFormatter.format(smallBlind) + "/" + NumberFormatter.format(bigBlind), labelStyle);
        blindsValueLabel.setAlignment(Align.right);

        walletLabel = new Label("Poker Wallet", labelStyle);
        walletLabel.setAlignment(Align.left);

        walletValueLabel = new Label(NumberFormatter.format(walletAmount), labelStyle);
        walletValueLabel.setAlignment(Align.right);

        amountTitleLabel = new Label("Buy in amount", labelStyle);
        amountTitleLabel.setAlignment(Align.left);


        Label timerLabelAnti = new Label("", labelStyle);
        timerLabelAnti.setAlignment(Align.center);

        // Splits seconds into minutes and seconds, so 125 becomes "2 mins 5 secs". At zero or
        // below, the label stays empty but still takes its row.
        if (antiBankingSeconds > 0) {
            timerLabelAnti.setText("Your Anti-Banking will end in \n" + String.valueOf(antiBankingSeconds / 60) + " mins " + String.valueOf(antiBankingSeconds % 60) + " secs");
        }


        add(timerLabelAnti).top().colspan(2).width(w).padTop(ls / 2f).padLeft(ls * 2f).padRight(ls * 2f).expandX();

        row();

        add(blindsLabel).width(w / 2f).height(ls).expandX().left().padLeft(ls * 2f);
        add(blindsValueLabel).width(w / 2f).height(ls).right().padRight(ls * 2f);

        row();

        add(walletLabel).width(w / 2f).height(ls).left().padLeft(ls * 2f);
        add(walletValueLabel).width(w / 2f).height(ls).right().padRight(ls * 2f);

        row();

        // With the anti-banking notice shown, the top padding shrinks from 12% to 8% of the height
        // to make room.
        add(amountTitleLabel).align(Align.left).padLeft(ls * 2f).padTop((antiBankingSeconds > 0 ? s * 0.08f : s * 0.12f)).width(w / 2f).height(ls).expandX();

        Label.LabelStyle labelStyleValue = new Label.LabelStyle();
        labelStyleValue.font = TableAssets.fonts.get("roboto_medium_white");
        labelStyleValue.fontColor = Color.BLACK;
        labelStyleValue.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("img_bet_value")));

        // Starts at the midpoint to match the slider's initial value. For example, min 100 and max
        // 500 give 300.
        amountLabel = new Label(" " + NumberFormatter.format((maxAmount + minAmount) / 2f) + " ", labelStyleValue);
        amountLabel.setAlignment(Align.center);

        add(amountLabel).minWidth(w / 4f).align(Align.right).padTop(s * (antiBankingSeconds > 0 ? 0.08f : 0.12f)).height(ls).expandX().padRight(ls * 2f);

        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Slider">

        Label.LabelStyle style = new Label.LabelStyle();

        style.font = labelStyle.font;
        style.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_range_background")));

        minLabel = new Label("Min", style);
        maxLabel = new Label("Max", style);

        minLabel.setAlignment(Align.center);
        maxLabel.setAlignment(Align.center);

        Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
        sliderStyle.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_slider_background")));
        sliderStyle.knob = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_slider_knob")));

        // A step size of 1 keeps slider values on whole units between minAmount and maxAmount.
        slider = new Slider(minAmount, maxAmount, 1f, false, sliderStyle);

        slider.setValue((maxAmount + minAmount) / 2f);
        // The slider's own listener is added in its constructor and runs first, so getValue()
        // already holds the new position here.
        slider.addListener(new InputListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Copies the dragged value into amountLabel, padded with spaces to match the other
                // writers.
                if (amountLabel != null) {
                    String displayValue = NumberFormatter.format(slider.getValue());
                    amountLabel.setText(" " + displayValue + " ");
                }
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }

            // Returning true makes this listener receive the drag events that follow.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (amountLabel != null) {
                    String displayValue = NumberFormatter.format(slider.getValue());
                    amountLabel.setText(" " + displayValue + " ");
                }
                return true;
            }
        });

        minLabel.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The Min shortcut moves the slider and the label together so both show the same
                // amount.
                if (slider != null)
                    slider.setValue(minAmount);

                if (amountLabel != null) {
                    String displayValue = NumberFormatter.format(minAmount);
                    amountLabel.setText(" " + displayValue + " ");
                }
                return true;
            }
        });
        maxLabel.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same as the Min shortcut, but jumps to maxAmount.
                if (slider != null)
                    slider.setValue(maxAmount);

                if (amountLabel != null) {
                    String displayValue = NumberFormatter.format(maxAmount);
                    amountLabel.setText(" " + displayValue + " ");
                }
                return true;
            }
        });


        row();

        Table tab = new Table();
        tab.add(minLabel).left().width(w * 0.15f).height(ls).expandX();
        tab.add(slider).center().minWidth(w * 0.4f).height(ls).expandX();
        tab.add(maxLabel).right().width(w * 0.15f).height(ls).expandX();

        add(tab).padTop(s * (antiBankingSeconds > 0 ? 0.08f : 0.12f)).padRight(ls).padLeft(ls).colspan(2).expandX().width(w - 2f * ls);
        //</editor-fold>

        row();

        // Plain float-to-string, so 100 shows as "100.0" rather than the NumberFormatter form.
        minValueLabel = new Label(minAmount + "", labelStyle);
        maxValueLabel = new Label(maxAmount + "", labelStyle);

        row();

        maxValueLabel.setAlignment(Align.center);
        minValueLabel.setAlignment(Align.center);

        add(minValueLabel).width(w / 2f).height(ls).expandX().left();
        add(maxValueLabel).align(Align.right).width(w / 2f).height(ls).expandX();


        //<editor-fold defaultstate="collapsed" desc="Button">
        TextButton.TextButtonStyle okStyle = new TextButton.TextButtonStyle();
        okStyle.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_ok")));

        okStyle.font = labelStyle.font;

        TextButton.TextButtonStyle cancelStyle = new TextButton.TextButtonStyle();
        cancelStyle.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_cancel")));

        cancelStyle.font = labelStyle.font;


        okButton = new TextButton("Ok", okStyle);
        cancelButton = new TextButton("Cancel", cancelStyle);

        okButton.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    // The amount comes from the label's text, not the slider. trim() drops the
                    // padding spaces. If the formatted text is not a plain number, parseFloat
                    // throws, the stack trace is printed and nothing is sent.
                    CharSequence displayedAmount = amountLabel.getText();
                    String val = displayedAmount.toString();
                    try {
                        float amount = Float.parseFloat(val.trim());
                        // Zero or negative amounts send nothing and leave the countdown running.
                        if (amount > 0) {
                            listener.onBuyIn(seat, amount);
                            if (timerLabel != null) {
                                // Stops the countdown so it cannot also fire onCancel after a
                                // buy-in.
                                timerLabel.clearActions();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return true;
            }
        });

        cancelButton.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    // Clears the countdown so onCancel is not called a second time when it would
                    // expire.
                    listener.onCancel(seat);
                    if (timerLabel != null) {
                        timerLabel.clearActions();
                    }
                }
                return true;
            }
        });

        row();

        Table t = new Table();

        t.add(okButton).bottom().left().minWidth(w * 0.24f).height(ls);
        Label.LabelStyle time = new Label.LabelStyle();
        // A 40×40 solid-colour texture used as the timer's background. The pixmap can be disposed
        // once the Texture has been built from it.
        Pixmap pixmap = new Pixmap(40, 40, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.valueOf("#0e151b"));
        pixmap.fill();
        Texture pixtexture = new Texture(pixmap);
        pixmap.dispose();
        Drawable pixmapDrawable = new TextureRegionDrawable(new TextureRegion(pixtexture));

        time.background = pixmapDrawable;
        time.font = TableAssets.fonts.get("roboto_medium_white");
        timerLabel = new Label("" + timerSeconds, time);
        timerLabel.setAlignment(Align.center);

        // Sits between OK and Cancel, pushed right by twice the row unit minus 15.
        t.add(timerLabel).bottom().center().width(40f).height(40f).padLeft(ls * 2f - 15);

        t.add(cancelButton).bottom().right().width(w * 0.24f).height(ls).expandX();

        add(t).padTop(s * 0.1f).padRight(ls).padLeft(ls).colspan(2).expandX().width(w - ls * 2f);
        //</editor-fold>

        //<editor-fold defaultstate="collapsed" desc="Timer">

        timerLabel.addAction(Actions.repeat(timerSeconds,
                Actions.sequence(Actions.delay(1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the count back from the label text each tick. With
                                // timerSeconds=3, the ticks show 2, then 1, and the third reaches
                                // 0, which hides the popup and calls onCancel. With
                                // timerSeconds=0, the repeat runs no ticks, "0" stays shown and
                                // nothing cancels.
                                int val = Integer.valueOf(timerLabel.getText().toString());
                                val--;
                                if (val <= 0) {
                                    // Only hides the popup. It stays in the stage.
                                    setVisible(false);
                                    if (listener != null) {
                                        listener.onCancel(seat);
                                    }
                                } else {
                                    timerLabel.setText(val + "");
                                }
                            }
                        }))));

        //</editor-fold>
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    /**
     * Unchanged orientation returns early. Otherwise the new value is stored before the switch, so
     * an unhandled enum value is recorded but causes no rotation.
     */
    public void setOrientation(TableAssets.Orientation newOrientation, float rotateDuration) {
        if (this.orientation == newOrientation) return;
        this.orientation = newOrientation;
        // Removes only this panel's own actions, such as a rotation in progress. The countdown is
        // on timerLabel, so it keeps running.
        clearActions();
        setOrigin(getWidth() / 2, getHeight() / 2);
        RotateToAction rotateAction;
        switch (newOrientation) {

            case PORTRAIT:
                // Jumps to the start angle and then eases to the target: PORTRAIT turns from 0° to
                // 90°, LANDSCAPE from 90° back to 0°, around the centre origin set above.
                setRotation(0f);
                rotateAction = Actions.rotateTo(90f, rotateDuration, Interpolation.smooth);
                break;
            case LANDSCAPE:
                setRotation(90f);
                rotateAction = Actions.rotateTo(0f, rotateDuration, Interpolation.smooth);
                break;
            default:
                return;
        }
        addAction(rotateAction);
    }
}
