package com.cytaria.ui2;

import com.badlogic.gdx.f.a.b.q;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.model2.Card;

public class CheckListItem extends q {
    private Card item;

    public CheckListItem(q.a_2 style, Card item) {
        super(item.c(), style);
        if (item.c().equalsIgnoreCase("call")) {
            this.b(item.c() + "   " + NumberFormatter.format(item.a()));
        }
        if (item.c().length() > 12) {
            this.ac().e(35.0F);
        }
        this.item = item;
        this.a(item.c());
        this.c(TableAssets.chipWidth, TableAssets.chipHeight);
        this.d(false);
    }

    public Card getItem() {
        return item;
    }
}
