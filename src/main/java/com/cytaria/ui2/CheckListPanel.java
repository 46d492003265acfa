package com.cytaria.ui2;

import com.badlogic.gdx.f.a.a.o;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.c;
import com.cytaria.core.TableAssets;
import com.cytaria.model2.Card;
import com.cytaria.model2.Hand;

import java.util.ArrayList;
import java.util.List;

/*
Displays a group of button list which can select among then and respond.
 */
public class CheckListPanel extends e {
    private Hand list;
    private com.badlogic.gdx.f.a.b.b_2 buttonGroup;
    private List<CheckListItem> items = new ArrayList<>();

    public CheckListPanel(Hand list, TableAssets.Orientation orientation) {
        this.list = list;
        this.list.a(orientation);
        q.a_2 style = new q.a_2(
                new n(new j(TableAssets.textures.a("checkboxunchecked"))),
                new n(new j(TableAssets.textures.a("checkboxchecked"))),
                new n(new j(TableAssets.textures.a("checkboxchecked"))),
                TableAssets.fonts.a("roboto_medium_white"));
        buttonGroup = new com.badlogic.gdx.f.a.b.b_2<>();

        if (list != null && list.a() != null) {
            int i = 0;
            for (Card card : list.a()
            ) {
                CheckListItem item = new CheckListItem(style, card);
                item.a(TableAssets.infoHeight + i * TableAssets.cardWidthSmall, TableAssets.infoWidth);
                items.add(item);
                buttonGroup.a(item);
                this.c(item);
                i++;
            }
        }

        buttonGroup.a();
        buttonGroup.a(0);
        buttonGroup.b(1);
    }

    public String getSelectedText() {
        if (buttonGroup.b() != null) {
            CheckListItem item = (CheckListItem) buttonGroup.b();
            return item.y();
        }
        return null;
    }

    public CheckListItem getSelectedItem() {
        CheckListItem item = (CheckListItem) buttonGroup.b();
        return item;
    }

    public int getSelectedIndex() {
        if (buttonGroup.b() != null) {
            return buttonGroup.c();
        } else {
            return -1;
        }
    }

    public void clearSelection() {
        if (this.buttonGroup != null) {
            this.buttonGroup.a();
        }
    }

    public void animateToOrientation(TableAssets.Orientation orientation, float actionTimeInSec) {
        b();
        o action;
        switch (orientation) {
            case LANDSCAPE:
                b();
                this.g(90.0F);
                this.a(2160.0F, 0.0F);
                action = com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(2310.0F, 0.0F, actionTimeInSec / 2, c.b),

                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            public void run() {
                                CheckListPanel.this.a(0.0F, -150.0F);
                                CheckListPanel.this.g(0.0F);
                                for (int i = 0; i < items.size(); i++) {
                                    items.get(i).a(TableAssets.infoHeight + i * TableAssets.cardWidthSmall, TableAssets.infoWidth);
                                }
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.a(0.0F, 0.0F, actionTimeInSec / 2, c.b)
                );
                break;
            case PORTRAIT:
                b();
                this.g(0.0F);
                this.a(0.0F, 0.0F);
                action = com.badlogic.gdx.f.a.a.a_2.a(
                        com.badlogic.gdx.f.a.a.a_2.a(0.0F, -150.0F, actionTimeInSec / 2, c.b),

                        com.badlogic.gdx.f.a.a.a_2.a(new Runnable() {
                            public void run() {
                                CheckListPanel.this.a(2160.0F, 0.0F);
                                CheckListPanel.this.g(90.0F);
                                for (int i = 0; i < items.size(); i++) {
                                    items.get(i).a(TableAssets.zeroOffset + i * TableAssets.seatPanelWidth, TableAssets.chipPad);
                                }
                            }
                        }),
                        com.badlogic.gdx.f.a.a.a_2.a(2160.0F, 0.0F, actionTimeInSec / 2, c.b)
                );
                break;
            default:
                return;
        }

        this.a(action);

    }

    public void selectByText(String text) {
        if (this.buttonGroup != null) {
            this.buttonGroup.a(text);
        }
    }

    public Hand getList() {
        return list;
    }

}
