package com.cytaria.potwinner;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.a.l;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

/**
 * Shows the winner name, a title and the amount, added to the table in that order.
 */
public class PotWinnerDialog extends o {

	j dialogImage;
	Orientation orientation = Orientation.LANDSCAPE;
	g titleLabel;
	g amountCaption;
	g amountValueLabel;
	g nameLabel;

	public PotWinnerDialog() {
		dialogImage = new j(TableAssets.textures.a("pog_winner"));
		a(new n(dialogImage));
		c(500, 150);
		a(830f, 465f);
		k(130);

		buildLabels();

		a(i.enabled);
		c(true);
	}

	private void buildLabels() {
		g.a_2 labelStyle;

		labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.a("roboto_bold_gold_brown");
		titleLabel = new g("You win the Pot of Gold!", labelStyle);
		amountCaption = new g("Amount", labelStyle);

		labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.a("roboto_medium_white");
		amountValueLabel = new g("", labelStyle);
		amountValueLabel.d(8);

		nameLabel = new g("", labelStyle);
		nameLabel.d(8);
		e(nameLabel).e(15).c();
		R();
		e(titleLabel).e(15);
		R();
		o infoTable = new o();
		infoTable.e(amountCaption).a(8);
		infoTable.e(amountValueLabel).a(8).e(15);
		e(infoTable).e(15).a(8);

	}

	public void setOrientation(final Orientation orientation,
							   final float duration) {
		// Returns early when unchanged; the field starts as LANDSCAPE.
		if (this.orientation == orientation) {
			// Orientation not changed
			return;
		}
		this.orientation = orientation;

		b();
		d(n()/2, o()/2);

		// Set own rotation and position
		l rotate;
		// Only a rotation is built here; unlike PotOfGoldStatus there is no move action.
		switch (orientation) {
			case PORTRAIT:
				g(0);
				rotate = a_2.a(90, duration, com.badlogic.gdx.math.c.b);
				break;
			case LANDSCAPE:

				g(90);
				rotate = a_2.a(0, duration, com.badlogic.gdx.math.c.b);

				break;

			default:
				return;
		}
		a(rotate);
	}

	/**
	 * The text is shown exactly as passed in.
	 */
	public void setWinnerName(String winnerList) {
		if(nameLabel!=null) {
			nameLabel.a((CharSequence) winnerList);
		}
	}

	/**
	 * Raw float text, so 250 reads "250.0".
	 */
	public void setAmount(float amount) {
		if(amountValueLabel!=null) {
			amountValueLabel.a((CharSequence) String.valueOf(amount));
		}
	}
}
