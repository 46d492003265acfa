package com.cytaria.potwinner;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.a.f;
import com.badlogic.gdx.f.a.a.l;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

public class PotOfGoldStatus extends o {

	j statusImage;
	Orientation orientation = Orientation.LANDSCAPE;
	/**
	 * Landscape x and y. LANDSCAPE moves back here, and PORTRAIT derives its target from it.
	 */
	float[] position = new float[2];
	g titleLabel;
	g amountLabel;

	public PotOfGoldStatus() {
		statusImage = new j(TableAssets.textures.a("pog_status"));
		a(new n(statusImage));
		c(420, 75);
		position[0] = 865f;
		position[1] = TableAssets.tableHeight - TableAssets.cardSpacing / 3f;
		a(position[0], position[1]);
		k(50);
		l(30);

		buildLabels();

		a(i.enabled);
		c(true);
	}

	private void buildLabels() {
		g.a_2 labelStyle;

		labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.a("roboto_bold_gold_brown");
		titleLabel = new g("Pot of Gold", labelStyle);

		labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.a("roboto_medium_white");
		amountLabel = new g("", labelStyle);

		e(titleLabel);
		e(amountLabel).e(15);

	}

	public void setOrientation(final Orientation orientation,
							   final float duration) {
		// The field starts as LANDSCAPE, matching the position passed in the constructor, so a
		// first LANDSCAPE call does nothing.
		if (this.orientation == orientation) {
			// Orientation not changed
			return;
		}
		this.orientation = orientation;

		// Set own rotation and position
		final f move;
		final l rotate;
		switch (orientation) {
			case PORTRAIT:
				 b();
				g(0);
				// The portrait target is offset from position by n(), o() and dealerSize, plus 20
				// on x.
				move = a_2.a(position[0] - n() - TableAssets.dealerSize + 20, position[1]- n() - o(), 
						duration, com.badlogic.gdx.math.c.b);
				rotate = a_2.a(90, duration, com.badlogic.gdx.math.c.b);
				break;
			case LANDSCAPE:

				b();
				g(90);
				move = a_2.a(position[0], position[1],
						duration, com.badlogic.gdx.math.c.b);
				rotate = a_2.a(0, duration, com.badlogic.gdx.math.c.b);

				break;

			default:
				return;
		}
		a(a_2.b(move, rotate));
	}

	public void setAmount(float amount) {
		// Shows String.valueOf text, so 1500 reads "1500.0", with no NumberFormatter as on the pot
		// label.
		if(amountLabel!=null) {
			amountLabel.a((CharSequence) String.valueOf(amount));
		}
	}
}
