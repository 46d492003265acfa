package com.cytaria.buyin;

import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;

/**
 * Dialog built once in the constructor from the values passed in. OK and Cancel both forward
 * tableName, pokerMoney, stackSize and autoRebuy to the listener.
 */
public class BuyInDialog extends o {
    float dialogWidth;
    float dialogHeight;
    o pokerMoneyRow;
    o stackSizeRow;
    o buttonRow;

    q okButton;
    q cancelButton;

    g countdownLabel;
    g pokerMoneyLabel;
    g stackSizeLabel;

    m overlayTexture;

    float pokerMoney;
    float stackSize;
    int countdown;
    String tableName;
    boolean autoRebuy;
    MessageListener listener;

    /**
     * The fields are set before buildLayout because buildLayout reads tableName for the header
     * label. Building first would show a null name.
     */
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
        // Size follows the table assets. For example, a gapWidth of 500 gives a height of 200, and
        // a seatWidth of 400 gives a width of 360.
        dialogHeight = TableAssets.gapWidth / 2.5f;
        dialogWidth = TableAssets.seatWidth * 0.9f;

        overlayTexture = TableAssets.textures.get("overlay");

        j tableBackground = new j(TableAssets.textures.get("table_background"));
        a(new n(tableBackground));

        c(dialogWidth, dialogHeight);
        // Places the dialog centred on (1080, 540), the middle of the 2160 by 1080 area the
        // overlay covers. A 360 by 200 dialog lands at (900, 440).
        a(1080 - dialogWidth / 2 , 540 - dialogHeight / 2 );
        g.a_2 centerHeaderLabelStyle = new g.a_2();
        centerHeaderLabelStyle.a = TableAssets.fonts.get("roboto_large_white");
        g tableNameLabel = new g(tableName, centerHeaderLabelStyle);

        // The rows must be built before they are added below. Otherwise pokerMoneyRow,
        // stackSizeRow and buttonRow would still be null.
        buildStackSizeRow();
        buildPokerMoneyRow();
        buildButtons();

        S();
        T();

        e(tableNameLabel).d(20.0f).k();
        R();
        e(pokerMoneyRow).e(30.0f).d(10.0f).c().e().a(1);
        R();
        e(stackSizeRow).e(30.0f).c().a(1);
        R();
        e(buttonRow).d(dialogHeight / 6).k();

        c(true);
    }

    private void buildPokerMoneyRow() {
        pokerMoneyRow = new o();
        pokerMoneyRow.T();
        pokerMoneyRow.U();

        g.a_2 centerHeaderLabelStyle = new g.a_2();
        centerHeaderLabelStyle.a = TableAssets.fonts.get("roboto_medium_white");

        g pokerMoneyTextLabel = new g(" Poker Money ", centerHeaderLabelStyle);
        g pokerMoneyDashLabel = new g(" - ", centerHeaderLabelStyle);
        pokerMoneyLabel = new g("    ", centerHeaderLabelStyle); // to give space while layout
        pokerMoneyLabel.d(16);

        pokerMoneyRow.S();
        // The cell widths are 0.4, 0.1 and 0.3 of seatWidth, 0.8 in all, which fits inside the 0.9
        // dialog width. With a seatWidth of 400 they are 160, 40 and 120.
        pokerMoneyRow.e(pokerMoneyTextLabel).a(TableAssets.seatWidth * 0.4f);
        pokerMoneyRow.e(pokerMoneyDashLabel).a(TableAssets.seatWidth * 0.1f);
        pokerMoneyRow.e(pokerMoneyLabel).a(TableAssets.seatWidth * 0.3f);
    }

    private void buildStackSizeRow() {
        stackSizeRow = new o();
        stackSizeRow.T();
        stackSizeRow.U();

        g.a_2 centerHeaderLabelStyle = new g.a_2();
        centerHeaderLabelStyle.a = TableAssets.fonts.get("roboto_medium_white");

        g stackTextLabel = new g(" Stack Size ", centerHeaderLabelStyle);
        g stackDashLabel = new g(" - ", centerHeaderLabelStyle);
        stackSizeLabel = new g("     ", centerHeaderLabelStyle); // to give space while layout
        stackSizeLabel.d(16);

        stackSizeRow.S();
        stackSizeRow.e(stackTextLabel).a(TableAssets.seatWidth * 0.4f);
        stackSizeRow.e(stackDashLabel).a(TableAssets.seatWidth * 0.1f);
        stackSizeRow.e(stackSizeLabel).a(TableAssets.seatWidth * 0.3f);
    }

    private void buildButtons() {
        buttonRow = new o();

        com.badlogic.gdx.graphics.g2d.b_2 footerTextStyle = TableAssets.fonts.get("roboto_medium_white");

        q.a_2 buttonOkStyle = new q.a_2();
        buttonOkStyle.a = new n(new j(TableAssets.textures.get("buyin_popup_ok")));
        buttonOkStyle.m = footerTextStyle;

        q.a_2 buttonCancelStyle = new q.a_2();
        buttonCancelStyle.a = new n(new j(TableAssets.textures.get("buyin_popup_cancel")));
        buttonCancelStyle.m = footerTextStyle;

        okButton = new q("Ok", buttonOkStyle);
        cancelButton = new q("Cancel", buttonCancelStyle);

        okButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(f actor, float x, float y, int pointer, int button) {
                // The listener is reached only when one is set and pokerMoney is above -1. A
                // pokerMoney of -1 or lower makes the button do nothing, though true is still
                // returned.
                if(listener != null && pokerMoney > -1)
                    listener.showMessage(tableName, pokerMoney, stackSize, autoRebuy);
                return true;
            }

            @Override
            public void b(f actor, float x, float y, int pointer, int button) {
                super.b(actor, x, y, pointer, button);
            }
        });

        cancelButton.a(new com.badlogic.gdx.f.a.g() {
            @Override
            public boolean a(f actor, float x, float y, int pointer, int button) {
                // Cancel uses the same guard as OK but calls showPrompt instead of showMessage.
                if(listener != null && pokerMoney > -1)
                    listener.showPrompt(tableName, pokerMoney, stackSize, autoRebuy);
                return true;
            }

            @Override
            public void b(f actor, float x, float y, int pointer, int button) {
                super.b(actor, x, y, pointer, button);
            }
        });

        g.a_2 countdownLabelStyle = new g.a_2();

        k pixmap = new k(40, 40, k.c.RGBA8888);
        pixmap.a(com.badlogic.gdx.graphics.b_2.a("#0e151b"));
        m blankTexture = new m(pixmap);
        countdownLabelStyle.c = new n(new j(blankTexture));

        countdownLabelStyle.a = TableAssets.fonts.get("roboto_medium_white");
        countdownLabel = new g("   ", countdownLabelStyle);
        countdownLabel.d(1);

        buttonRow.S();
        buttonRow.e(okButton).a(TableAssets.seatWidth * 0.2f);
        buttonRow.e(countdownLabel).e(80.0f).a(TableAssets.seatWidth * 0.1f).g(80.0f).e();
        buttonRow.e(cancelButton).a(16).a(TableAssets.seatWidth * 0.2f).i();
    }

    // Dims the screen behind the dialog before drawing it
    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // Alpha is halved only for the overlay, so an alpha of 1.0 draws it at 0.5. The colour
        // read here is set back before the dialog itself is drawn.
        com.badlogic.gdx.graphics.b_2 color = batch.d();
        batch.a(color.I, color.J, color.K, color.L * 0.5f);
        // Covers the full 2160 by 1080 area from the origin, not just the dialog bounds.
        batch.a(overlayTexture, 0.0f, 0.0f, 2160.0f, 1080.0f);
        batch.a(color);

        super.a(batch, parentAlpha);
    }

    /**
     * Only PORTRAIT and LANDSCAPE queue a rotation. Any other orientation returns before anything
     * is applied. The two cases use mirrored values: 0 with 90, and 90 with -90.
     */
    public void applyOrientation(TableAssets.Orientation orientation, float duration) {
        d(n()/2,o()/2);
        com.badlogic.gdx.f.a.a.k rotateBy;
        switch (orientation) {
            case PORTRAIT:
                b();
                g(0.0f);
                rotateBy = com.badlogic.gdx.f.a.a.a_2.b(90.0f, duration, com.badlogic.gdx.math.c.b);
                break;
            case LANDSCAPE:
                b();
                g(90.0f);
                rotateBy = com.badlogic.gdx.f.a.a.a_2.b(-90.0f, duration, com.badlogic.gdx.math.c.b);
                break;
            default:
                return;
        }

        a(rotateBy);
    }

    /**
     * Stores the new values and shows them as float text, so 1500.0f reads "1500.0". Any exception
     * is printed and swallowed, so labels after the failing step keep their old text.
     */
    public void updateValues(float pokerMoney, float stackSize, int countdown) {
        try {
            // update poker money
            this.pokerMoney = pokerMoney;
            pokerMoneyLabel.a((CharSequence) ("" + pokerMoney));

            // update stack size
            this.stackSize = stackSize;
            stackSizeLabel.a((CharSequence) ("" + stackSize));

            this.countdown = countdown;
            countdownLabel.b();
            countdownLabel.a((CharSequence) ("" + this.countdown));
            // Counts down once per second and hides the dialog when zero is reached
            countdownLabel.a(com.badlogic.gdx.f.a.a.a_2.a(countdown, com.badlogic.gdx.f.a.a.a_2.a(
                    com.badlogic.gdx.f.a.a.a_2.b(1.0f),
                    com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            // The value is read back from the label text, not from the countdown
                            // field, which is never decremented. With a countdown of 3 the label
                            // reads 3, then 2, then 1, and the third tick reaches 0 and ends
                            // instead of showing 0.
                            int value = Integer.valueOf(countdownLabel.E().toString()) - 1;
                            if (value <= 0)
                                a(false);
                            else
                                countdownLabel.a((CharSequence) ("" + value));
                        }
                    }))
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
