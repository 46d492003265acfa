/*
 * Dialog announcing a Pot of Gold win over a gold background at a fixed screen spot. It stacks
 * three rows: the winner name, a fixed title and the amount. Unlike the status bar, it does not
 * move when the orientation changes; it only turns about its own center.
 */
package com.cytaria.potwinner;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

public class PotWinnerDialog extends Table {

	TextureRegion dialogImage;
	Orientation orientation = Orientation.LANDSCAPE;
	Label titleLabel;
	Label amountCaption;
	Label amountValueLabel;
	Label nameLabel;

	public PotWinnerDialog() {
		dialogImage = new TextureRegion(TableAssets.textures.get("pog_winner"));
		setBackground(new TextureRegionDrawable(dialogImage));
		setSize(500, 150);
		setPosition(830f, 465f);
		// The 130 top padding pushes all three rows into the lower part of the 150-high
		// background.
		padTop(130);

		buildLabels();

		setTouchable(Touchable.enabled);
		setTransform(true);
	}

	private void buildLabels() {
		Label.LabelStyle labelStyle;

		labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_bold_gold_brown");
		titleLabel = new Label("You win the Pot of Gold!", labelStyle);
		amountCaption = new Label("Amount", labelStyle);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_medium_white");
		amountValueLabel = new Label("", labelStyle);
		// 8 is Align.left in libGDX; the same value aligns the cells of the amount row.
		amountValueLabel.setAlignment(8);

		nameLabel = new Label("", labelStyle);
		nameLabel.setAlignment(8);
		add(nameLabel).padLeft(15).fillX();
		row();
		add(titleLabel).padLeft(15);
		row();
		// A nested table keeps the caption and the value on one line within the third row.
		Table infoTable = new Table();
		infoTable.add(amountCaption).align(8);
		infoTable.add(amountValueLabel).align(8).padLeft(15);
		add(infoTable).padLeft(15).align(8);

	}

	public void setOrientation(final Orientation orientation,
							   final float duration) {
		if (this.orientation == orientation) {
			// Orientation not changed
			return;
		}
		this.orientation = orientation;

		clearActions();
		// With the origin centered, the dialog turns in place, so no move action is needed.
		setOrigin(getWidth()/2, getHeight()/2);

		// Set own rotation and position
		RotateToAction rotate;
		switch (orientation) {
			case PORTRAIT:
				// Snapping to the opposite angle after clearActions makes each turn span the full
				// 90 degrees.
				setRotation(0);
				rotate = Actions.rotateTo(90, duration, com.badlogic.gdx.math.Interpolation.smooth);
				break;
			case LANDSCAPE:

				setRotation(90);
				rotate = Actions.rotateTo(0, duration, com.badlogic.gdx.math.Interpolation.smooth);

				break;

			default:
				return;
		}
		addAction(rotate);
	}

	public void setWinnerName(String winnerList) {
		if(nameLabel!=null) {
			// The string is shown unchanged, whatever it holds.
			nameLabel.setText(winnerList);
		}
	}

	public void setAmount(float amount) {
		if(amountValueLabel!=null) {
			// As in the status bar, the raw float text is shown, such as "250.0".
			amountValueLabel.setText(String.valueOf(amount));
		}
	}
}
