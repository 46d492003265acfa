package com.cytaria.chip;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.seat2.TableConfig;

/**
 * Chip image and amount label laid out in one row. The move methods each call b() before queuing
 * their own action sequence.
 */
public class ChipActor extends o {
    private static final String TAG = "a";
    private final j chipImage;
    private final g amountLabel;
    private final f chipWidget;
    private final j labelImage;
    private ChipConfig chipConfig;

    /**
     * The label starts out showing the config's centerX value until setAmount replaces it. The
     * first layout uses the animating flag as the labelFirst argument.
     */
    public ChipActor(ChipConfig chipConfig) {
        super();
        this.chipConfig = chipConfig;

        chipImage = new j(TableAssets.textures.a("chip"));
        chipImage.k().a(m.a_2.Linear, m.a_2.Linear);

        a(this.chipConfig.potX, this.chipConfig.potY);
        a(i.disabled);

        chipWidget = new f(chipImage);
        chipWidget.c(30f, 20f);

        g.a_2 labelStyle = new g.a_2();
        labelStyle.a = TableAssets.fonts.a("roboto_medium_white2");

        labelImage = new j(TableAssets.textures.a("chip_label"));

        amountLabel = new g("" + this.chipConfig.centerX, labelStyle);
        amountLabel.c(true);
        amountLabel.c(140f, 30f);

        c(true);
        arrangeLabel(this.chipConfig.animating);
    }

    public ChipConfig getChipConfig() {
        return chipConfig;
    }

    /**
     * Moves the chip towards the given location, then places it at the
     * configured pot position.
     *
     * @param x        target x
     * @param y        target y
     * @param duration duration
     */
    public void moveToPot(final float x, final float y, float duration) {
        b();
        // x and y are compared against this point, so they must be given in the same coordinate
        // space.
        com.badlogic.gdx.math.i globalCoordinate = b(new com.badlogic.gdx.math.i(0.0F, 0.0F));
        DebugLog.write(TAG, "toPot BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.d + ", globalCoordinate.y: " + globalCoordinate.e + ", getX: " + l() + ", getY: " + m());
        // These values apply only for an orientation other than LANDSCAPE or PORTRAIT. A null
        // orientation makes the switch throw NullPointerException.
        float velocityX = y - globalCoordinate.e;
        float velocityY = x - globalCoordinate.d;
        switch (chipConfig.getOrientation()) {
            case LANDSCAPE:
                velocityY = y - globalCoordinate.e;
                velocityX = x - globalCoordinate.d;
                break;

            // Portrait turns the delta by 90 degrees. For target (100, 50) and start (20, 10),
            // portrait gives (40, -80) while landscape gives (80, 40).
            case PORTRAIT:
                if (chipConfig.isAnimating() == chipConfig.isLabelFirst()) {
                    velocityX = y - globalCoordinate.e;
                    velocityY = globalCoordinate.d - x;
                } else {
                    velocityX = y - globalCoordinate.e;
                    velocityY = globalCoordinate.d - x;
                }
                break;

            default:
        }
        // The pot placement runs only after the move ends, so it overrides wherever the move left
        // the chip.
        a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(velocityX, velocityY, duration), com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                a(false);
                com.badlogic.gdx.math.i globalCoordinate = b(new com.badlogic.gdx.math.i(0.0F, 0.0F));
                DebugLog.write(TAG, "toPot END:   , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.d + ", globalCoordinate.y: " + globalCoordinate.e + ", getX: " + l() + ", getY: " + m());
                float potX = 0, potY = 0;
                // Portrait adds the config offsets, e.g. pot (200, 300) with offset (15, -10) ends
                // at (215, 290). Any other orientation returns early and keeps the position the
                // move reached.
                switch (chipConfig.getOrientation()) {
                    case LANDSCAPE:
                        potX = chipConfig.potX;
                        potY = chipConfig.potY;
                        break;
                    case PORTRAIT:
                        potX = chipConfig.potX + chipConfig.getOffsetX();
                        potY = chipConfig.potY + chipConfig.getOffsetY();
                        break;
                    default:
                        return;
                }
                a(potX, potY);
            }
        })));
    }

    public void moveToWinnerSeat(float delay, float duration, final float x, final float y, final TableConfig tableConfig) {
        b();

        // The start point is read inside the runnable, after the delay, so any movement during the
        // delay is counted.
        a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(delay), com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
            @Override
            public void run() {
                com.badlogic.gdx.math.i globalCoordinate = b(new com.badlogic.gdx.math.i(0.0F, 0.0F));
                DebugLog.write(TAG, "toWinnerSeat BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.d + ", globalCoordinate.y: " + globalCoordinate.e + ", getX: " + l() + ", getY: " + m() + "\nLOH: " + tableConfig.getLoh() + ", LOV: " + tableConfig.getLov() + ", orientation: " + chipConfig.getOrientation());
                float diffX = y - globalCoordinate.e;
                float diffY = x - globalCoordinate.d;
                // The axis choice follows the global TableAssets orientation, not the chip
                // config's orientation that the log prints.
                switch (TableAssets.orientation) {
                    case LANDSCAPE:
                        tableConfig.getLov();
                        tableConfig.getLoh();
                        diffY = y - globalCoordinate.e;
                        diffX = x - globalCoordinate.d;
                        break;

                    case PORTRAIT:
                        tableConfig.getLov();
                        tableConfig.getLoh();
                        diffX = y - globalCoordinate.e;
                        diffY = globalCoordinate.d - x;
                        break;

                    default:
                        //no-op
                }
                DebugLog.write(TAG, "toWinnerSeat BEGIN: , x: " + x + ", y: " + y + ", globalCoordinate.x: " + globalCoordinate.d + ", globalCoordinate.y: " + globalCoordinate.e + ", getX: " + l() + ", getY: " + m() + "\nLOH: " + tableConfig.getLoh() + ", LOV: " + tableConfig.getLov() + ", diffX: " + diffX + ", diffY: " + diffY + ", orientation: " + ChipActor.this.chipConfig.getOrientation());
                a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(diffX, diffY, duration), com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        // These calls run only after the move to the winner has finished.
                        a(false);
                        s_();
                    }
                })));
            }
        })));
    }

    /**
     * Stores the orientation before moving so that later onOrientationChanged calls compare
     * against it. An unknown orientation still updates the amount and orientation but queues no
     * move.
     */
    public void placeBet(float value, TableAssets.Orientation orientation, float duration) {
        b();
        com.badlogic.gdx.math.i globalCoordinate = b(new com.badlogic.gdx.math.i(0.0F, 0.0F));
        DebugLog.write(TAG, "bet: , value: " + value + ", globalCoordinate.x: " + globalCoordinate.d + ", globalCoordinate.y: " + globalCoordinate.e + ", getX: " + l() + ", getY: " + m());
        chipConfig.setOrientation(orientation);
        a(true);
        setAmount(value);
        float chipX = 0, chipY = 0;
        // Portrait target is size plus offset, e.g. width 40 with offset 15 gives x 55.
        switch (orientation) {
            case LANDSCAPE:
                chipX = chipConfig.getChipWidth();
                chipY = chipConfig.getChipHeight();
                break;
            case PORTRAIT:
                chipX = chipConfig.getChipWidth() + chipConfig.getOffsetX();
                chipY = chipConfig.getChipHeight() + chipConfig.getOffsetY();
                break;
            default:
                return;
        }
        a(com.badlogic.gdx.f.a.a.a_2.a(chipX, chipY, duration));
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    /**
     * Does nothing when the chip already has the requested orientation. The new orientation is
     * stored only after the move has been queued.
     */
    public void onOrientationChanged(TableAssets.Orientation orientation, float duration) {
        DebugLog.write(TAG, "onOrientationChanged, orientation: " + orientation + ", mChipConfig.getOrientation(): " + chipConfig.getOrientation() + ", duration: " + duration);
        if (chipConfig.getOrientation() != orientation) {
            b();
            float chipX = 0, chipY = 0;
            switch (orientation) {
                case LANDSCAPE:
                    // The label is rebuilt only when the two flags differ. Landscape lays it out
                    // by animating, portrait by labelFirst.
                    if (chipConfig.animating != chipConfig.labelFirst) {
                        arrangeLabel(chipConfig.animating);
                    }
                    chipX = chipConfig.getChipWidth();
                    chipY = chipConfig.getChipHeight();
                    a(com.badlogic.gdx.f.a.a.a_2.a(chipX, chipY, duration));
                    break;
                case PORTRAIT:
                    if (chipConfig.animating != chipConfig.labelFirst) {
                        arrangeLabel(chipConfig.labelFirst);
                    }
                    chipX = chipConfig.getChipWidth() + chipConfig.getOffsetX();
                    chipY = chipConfig.getChipHeight() + chipConfig.getOffsetY();
                    a(com.badlogic.gdx.f.a.a.a_2.a(chipX, chipY, duration));
                    break;
                default:
            }
            chipConfig.setOrientation(orientation);
        }
    }

    /**
     * Rebuilds the row. True puts the chip cell before the label, false puts the label first. The
     * chip cell gets 30, 30 and a 10 gap value, the label cell 140.
     */
    public void arrangeLabel(boolean labelFirst) {
        E();
        T();
        U();
        if (labelFirst) {
            amountLabel.d(8);
            e(chipWidget).b(30).a(30).g(10).g();
            e(amountLabel).a(140).g();
        } else {
            amountLabel.d(16);
            e(amountLabel).a(140).g();
            e(chipWidget).b(30).a(30).e(10).g();
        }
    }

    /**
     * Unlike the other moves, the target is the config's seat position, reached after the delay.
     */
    public void moveToSeat(float delay, float duration) {
        b();
        a(true);
        a(com.badlogic.gdx.f.a.a.a_2.a(com.badlogic.gdx.f.a.a.a_2.b(delay), com.badlogic.gdx.f.a.a.a_2.a(chipConfig.seatX, chipConfig.seatY, duration)));
    }

    /**
     * Label text follows NumberFormatter's rules rather than the float's own string form.
     */
    public void setAmount(float amount) {
        String betAmt = NumberFormatter.format(amount);
        amountLabel.a((CharSequence) betAmt);
    }
}
