/*
 * Builds a centered buy-in popup as a scene2d Table: the table name on top, a poker money row, a
 * stack size row, and a bottom row with OK, a countdown label and Cancel. The constructor stores
 * the values and lays everything out, but the value labels stay blank until updateValues fills
 * them and starts the once-per-second countdown that hides the dialog at zero. Touching OK or
 * Cancel sends the stored table name, money, stack and auto-rebuy flag to the MessageListener.
 * draw puts a half-transparent overlay under the dialog, and applyOrientation animates a 90-degree
 * turn around its center.
 */
package com.cytaria.buyin;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;

public class BuyInDialog extends Table {
    /**
     * Set once in buildLayout. setSize uses them, so applyOrientation's pivot at getWidth()/2 and
     * the button row's top padding of dialogHeight / 6 both follow from these values.
     */
    float dialogWidth;
    float dialogHeight;
    Table pokerMoneyRow;
    Table stackSizeRow;
    Table buttonRow;

    TextButton okButton;
    TextButton cancelButton;

    Label countdownLabel;
    Label pokerMoneyLabel;
    Label stackSizeLabel;

    Texture overlayTexture;

    /**
     * Last values given to the constructor or updateValues; the button listeners read them at
     * touch time, so a touch sends whatever was stored most recently.
     */
    float pokerMoney;
    float stackSize;
    /**
     * Start value of the countdown only: the running count lives in countdownLabel's text, which
     * the scheduled action reads back and lowers, so this field is never decremented.
     */
    int countdown;
    String tableName;
    boolean autoRebuy;
    MessageListener listener;

    public BuyInDialog(float pokerMoney, float stackSize, int countdown, String tableName, boolean autoRebuy, MessageListener listener) {
        this.pokerMoney = pokerMoney;
        this.stackSize = stackSize;
        this.countdown = countdown;
        this.tableName = tableName;
        this.autoRebuy = autoRebuy;
        this.listener = listener;

        buildLayout();
    }

    private void buildLayout() {
        // Height and width scale from TableAssets; for example a seatWidth of 1000 gives a dialog
        // 900 wide, and the rows below are sized in fractions of the same seatWidth.
        dialogHeight = TableAssets.gapWidth / 2.5f;
        dialogWidth = TableAssets.seatWidth * 0.9f;

        overlayTexture = TableAssets.textures.get("overlay");

        TextureRegion tableBackground = new TextureRegion(TableAssets.textures.get("table_background"));
        setBackground(new TextureRegionDrawable(tableBackground));

        setSize(dialogWidth, dialogHeight);
        // Centers the dialog on (1080, 540), the middle of the 2160 by 1080 area that draw covers
        // with the overlay; a width of 900 gives x = 1080 - 450 = 630.
        setPosition(1080 - dialogWidth / 2 , 540 - dialogHeight / 2 );
        Label.LabelStyle centerHeaderLabelStyle = new Label.LabelStyle();
        centerHeaderLabelStyle.font = TableAssets.fonts.get("roboto_large_white");
        Label tableNameLabel = new Label(tableName, centerHeaderLabelStyle);

        // The three rows must be built here, before the add calls below, because those calls place
        // the pokerMoneyRow, stackSizeRow and buttonRow fields, which are null until these methods
        // run.
        buildStackSizeRow();
        buildPokerMoneyRow();
        buildButtons();

        defaults();
        top();

        add(tableNameLabel).padTop(20.0f).expandX();
        row();
        // align(1) is the libGDX center alignment; the 30-unit left pad matches the pad on the
        // stack row so both rows line up.
        add(pokerMoneyRow).padLeft(30.0f).padTop(10.0f).fillX().center().align(1);
        row();
        add(stackSizeRow).padLeft(30.0f).fillX().align(1);
        row();
        // The gap above the buttons is a sixth of the dialog height, so it scales with gapWidth.
        add(buttonRow).padTop(dialogHeight / 6).expandX();

        // Transform must be on for the rotation set in applyOrientation to apply to this group's
        // children when drawn; without it the rotation is ignored while drawing.
        setTransform(true);
    }

    private void buildPokerMoneyRow() {
        pokerMoneyRow = new Table();
        pokerMoneyRow.top();
        pokerMoneyRow.left();

        Label.LabelStyle centerHeaderLabelStyle = new Label.LabelStyle();
        centerHeaderLabelStyle.font = TableAssets.fonts.get("roboto_medium_white");

        Label pokerMoneyTextLabel = new Label(" Poker Money ", centerHeaderLabelStyle);
        Label pokerMoneyDashLabel = new Label(" - ", centerHeaderLabelStyle);
        // Alignment 16 is right alignment, so the numbers written later by updateValues line up
        // against the right edge of this 0.3 seatWidth cell.
        pokerMoneyLabel = new Label("    ", centerHeaderLabelStyle); // to give space while layout
        pokerMoneyLabel.setAlignment(16);

        pokerMoneyRow.defaults();
        // Label, dash and value cells take 0.4, 0.1 and 0.3 of seatWidth, 0.8 in total, which fits
        // inside the 0.9 seatWidth dialog width.
        pokerMoneyRow.add(pokerMoneyTextLabel).width(TableAssets.seatWidth * 0.4f);
        pokerMoneyRow.add(pokerMoneyDashLabel).width(TableAssets.seatWidth * 0.1f);
        pokerMoneyRow.add(pokerMoneyLabel).width(TableAssets.seatWidth * 0.3f);
    }

    private void buildStackSizeRow() {
        stackSizeRow = new Table();
        stackSizeRow.top();
        stackSizeRow.left();

        Label.LabelStyle centerHeaderLabelStyle = new Label.LabelStyle();
        centerHeaderLabelStyle.font = TableAssets.fonts.get("roboto_medium_white");

        Label stackTextLabel = new Label(" Stack Size ", centerHeaderLabelStyle);
        Label stackDashLabel = new Label(" - ", centerHeaderLabelStyle);
        stackSizeLabel = new Label("     ", centerHeaderLabelStyle); // to give space while layout
        stackSizeLabel.setAlignment(16);

        stackSizeRow.defaults();
        stackSizeRow.add(stackTextLabel).width(TableAssets.seatWidth * 0.4f);
        stackSizeRow.add(stackDashLabel).width(TableAssets.seatWidth * 0.1f);
        stackSizeRow.add(stackSizeLabel).width(TableAssets.seatWidth * 0.3f);
    }

    private void buildButtons() {
        buttonRow = new Table();

        com.badlogic.gdx.graphics.g2d.BitmapFont footerTextStyle = TableAssets.fonts.get("roboto_medium_white");

        TextButton.TextButtonStyle buttonOkStyle = new TextButton.TextButtonStyle();
        buttonOkStyle.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_ok")));
        buttonOkStyle.font = footerTextStyle;

        TextButton.TextButtonStyle buttonCancelStyle = new TextButton.TextButtonStyle();
        buttonCancelStyle.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_cancel")));
        buttonCancelStyle.font = footerTextStyle;

        okButton = new TextButton("Ok", buttonOkStyle);
        cancelButton = new TextButton("Cancel", buttonCancelStyle);

        okButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
                // The listener is called only when one was given and pokerMoney is greater than
                // -1; returning true claims the touch whether or not the call was made.
                if(listener != null && pokerMoney > -1)
                    listener.onDialogAccepted(tableName, pokerMoney, stackSize, autoRebuy);
                return true;
            }

            @Override
            public void touchUp(InputEvent actor, float x, float y, int pointer, int button) {
                super.touchUp(actor, x, y, pointer, button);
            }
        });

        cancelButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(InputEvent actor, float x, float y, int pointer, int button) {
                // Cancel uses the same guard as OK but calls onDialogDeclined instead of onDialogAccepted.
                if(listener != null && pokerMoney > -1)
                    listener.onDialogDeclined(tableName, pokerMoney, stackSize, autoRebuy);
                return true;
            }

            @Override
            public void touchUp(InputEvent actor, float x, float y, int pointer, int button) {
                super.touchUp(actor, x, y, pointer, button);
            }
        });

        Label.LabelStyle countdownLabelStyle = new Label.LabelStyle();

        // A 40 by 40 pixmap filled with one color becomes the countdown label's background; its
        // pixels are uploaded when the Texture is created, so the pixmap is disposed straight
        // after.
        Pixmap pixmap = new Pixmap(40, 40, Pixmap.Format.RGBA8888);
        pixmap.setColor(com.badlogic.gdx.graphics.Color.valueOf("#0e151b"));
        pixmap.fill();
        Texture blankTexture = new Texture(pixmap);
        pixmap.dispose();
        countdownLabelStyle.background = new TextureRegionDrawable(new TextureRegion(blankTexture));

        countdownLabelStyle.font = TableAssets.fonts.get("roboto_medium_white");
        countdownLabel = new Label("   ", countdownLabelStyle);
        countdownLabel.setAlignment(1);

        buttonRow.defaults();
        buttonRow.add(okButton).width(TableAssets.seatWidth * 0.2f);
        // The countdown sits between the buttons with 80 units of padding on each side; Cancel is
        // pushed to the right of its cell with align 16.
        buttonRow.add(countdownLabel).padLeft(80.0f).width(TableAssets.seatWidth * 0.1f).padRight(80.0f).center();
        buttonRow.add(cancelButton).align(16).width(TableAssets.seatWidth * 0.2f).right();
    }

    // Dims the screen behind the dialog before drawing it
    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The batch color is copied before tinting so it can be restored; without restoring it,
        // the dialog and anything drawn later would also come out at half alpha.
        com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(batch.getColor());
        batch.setColor(color.r, color.g, color.b, color.a * 0.5f);
        // Drawn before super.draw so the overlay lies beneath the dialog, covering 2160 by 1080
        // from the origin at half the current alpha, e.g. an alpha of 1 becomes 0.5.
        batch.draw(overlayTexture, 0.0f, 0.0f, 2160.0f, 1080.0f);
        batch.setColor(color);

        super.draw(batch, parentAlpha);
    }

    public void applyOrientation(TableAssets.Orientation orientation, float duration) {
        // Pivots the turn on the dialog's center; clearActions in each case drops a turn still in
        // progress so it cannot add to the new one.
        setOrigin(getWidth()/2,getHeight()/2);
        com.badlogic.gdx.scenes.scene2d.actions.RotateByAction rotateBy;
        switch (orientation) {
            // PORTRAIT starts upright at 0 and turns to 90; LANDSCAPE starts at 90 and turns back
            // to 0. Any other orientation returns before an action is added, leaving the rotation
            // unchanged.
            case PORTRAIT:
                clearActions();
                setRotation(0.0f);
                rotateBy = com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0f, duration, com.badlogic.gdx.math.Interpolation.smooth);
                break;
            case LANDSCAPE:
                clearActions();
                setRotation(90.0f);
                rotateBy = com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0f, duration, com.badlogic.gdx.math.Interpolation.smooth);
                break;
            default:
                return;
        }

        addAction(rotateBy);
    }

    public void updateValues(float pokerMoney, float stackSize, int countdown) {
        try {
            // update poker money
            this.pokerMoney = pokerMoney;
            pokerMoneyLabel.setText("" + pokerMoney);

            // update stack size
            this.stackSize = stackSize;
            stackSizeLabel.setText("" + stackSize);

            this.countdown = countdown;
            // Removing the old countdown first keeps two sequences from lowering the same label
            // twice per second when updateValues is called again.
            countdownLabel.clearActions();
            // The repeat count equals the start value, so for countdown 3 the label reads 3, then
            // 2 after one second, 1 after two, and at three seconds the computed value 0 hides the
            // dialog instead of being shown.
            countdownLabel.setText("" + this.countdown);
            // Counts down once per second and hides the dialog when zero is reached
            countdownLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(countdown, com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.0f),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // The current count is parsed back from the label text written here,
                            // and a value of 0 or less hides the whole dialog, not just the label.
                            int value = Integer.valueOf(countdownLabel.getText().toString()) - 1;
                            if (value <= 0)
                                setVisible(false);
                            else
                                countdownLabel.setText("" + value);
                        }
                    }))
            ));
        } catch (Exception e) {
            // An exception here is printed and not rethrown, so callers of updateValues never see
            // it.
            e.printStackTrace();
        }
    }
}
