/*
 * Gold-themed status bar that shows a "Pot of Gold" title and an amount in one row, at a fixed
 * spot near the top of the table. It turns between landscape and portrait. The constructor saves
 * its landscape position, which setOrientation uses as the landscape target and as the base of the
 * portrait target.
 */
package com.cytaria.potwinner;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

public class PotOfGoldStatus extends Table {

	TextureRegion statusImage;
	Orientation orientation = Orientation.LANDSCAPE;
	/**
	 * Landscape x and y, computed once in the constructor; y is tableHeight less a third of
	 * cardSpacing.
	 */
	float[] position = new float[2];
	Label titleLabel;
	Label amountLabel;

	public PotOfGoldStatus() {
		statusImage = new TextureRegion(TableAssets.textures.get("pog_status"));
		setBackground(new TextureRegionDrawable(statusImage));
		setSize(420, 75);
		position[0] = 865f;
		position[1] = TableAssets.tableHeight - TableAssets.cardSpacing / 3f;
		setPosition(position[0], position[1]);
		// The padding moves both labels 50 down and 30 right inside the background.
		padTop(50);
		padLeft(30);

		buildLabels();

		setTouchable(Touchable.enabled);
		// Transform makes the table's rotation apply to its children when they are drawn.
		setTransform(true);
	}

	private void buildLabels() {
		Label.LabelStyle labelStyle;

		labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_bold_gold_brown");
		titleLabel = new Label("Pot of Gold", labelStyle);

		labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_medium_white");
		amountLabel = new Label("", labelStyle);

		add(titleLabel);
		add(amountLabel).padLeft(15);

	}

	public void setOrientation(final Orientation orientation,
							   final float duration) {
		if (this.orientation == orientation) {
			// Orientation not changed
			return;
		}
		this.orientation = orientation;

		// Set own rotation and position
		final MoveToAction move;
		final RotateToAction rotate;
		// The origin keeps its default, so each turn pivots on the lower-left corner; clearActions
		// and the snapped start angle make every turn span 90 degrees.
		switch (orientation) {
			case PORTRAIT:
				 clearActions();
				setRotation(0);
				// The portrait target is offset from position by getWidth(), getHeight() and dealerSize, plus 20
				// on x.
				move = Actions.moveTo(position[0] - getWidth() - TableAssets.dealerSize + 20, position[1]- getWidth() - getHeight(), 
						duration, com.badlogic.gdx.math.Interpolation.smooth);
				rotate = Actions.rotateTo(90, duration, com.badlogic.gdx.math.Interpolation.smooth);
				break;
			case LANDSCAPE:

				clearActions();
				setRotation(90);
				move = Actions.moveTo(position[0], position[1],
						duration, com.badlogic.gdx.math.Interpolation.smooth);
				rotate = Actions.rotateTo(0, duration, com.badlogic.gdx.math.Interpolation.smooth);

				break;

			default:
				return;
		}
		addAction(Actions.parallel(move, rotate));
	}

	public void setAmount(float amount) {
		if(amountLabel!=null) {
			// String.valueOf prints the raw float, so 1500 shows as "1500.0".
			amountLabel.setText(String.valueOf(amount));
		}
	}
}
