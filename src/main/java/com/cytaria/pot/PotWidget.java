/*
 * Shows a pot total label and a row of pot chips, then animates the winnings from each pot to the
 * winning seats. setValues rebuilds one chip per side pot around a fixed center. showWinners needs
 * that chip count to equal the number of winner groups. It then has addPotWinners walk the groups
 * recursively, creating a winner chip per player and scheduling its moves, the seat's winner
 * display and a listener call on one shared timeline. setOrientation turns the whole group and
 * records the new orientation in the shared PotModel, which later winner animations read.
 */
package com.cytaria.pot;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.cytaria.chip.ChipActor;
import com.cytaria.chip.ChipConfig;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;
import com.cytaria.helper.DebugLog;
import com.cytaria.helper.NumberFormatter;
import com.cytaria.model.Player;
import com.cytaria.model.Table;
import com.cytaria.popup.BreakTimerDialog;
import com.cytaria.seat2.PokerSeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget showing a pot.
 */
public class PotWidget extends Group {
	/**
	 * Shared with the caller; setValues writes the total here, and addPotWinners reads the
	 * orientation from it at call time.
	 */
	private PotModel model;



	private static final String TAG = "b";

	private final TextureRegion chipLabel;

	private Label totalLabel;

	/**
	 * One chip per pot, in the order of the values passed to setValues; addPotWinners uses entry
	 * potIndex as the start point for that pot's winner chips.
	 */
	private List<ChipActor> potChips;

	/**
	 * While a pot is handled, its winner chips sit at indices 0 to count-1, because each one is
	 * inserted at its winner index.
	 */
	private List<ChipActor> winnerChips;


	/**
	 * Screen position of the middle pot chip; the other chips are placed left and right of it.
	 */
	private float potX;
	private float potY;
	/**
	 * Added to 90 to give the 120-unit step between neighbouring pot chips.
	 */
	private float chipGap;

	/**
	 * May be null; addPotWinners checks it before each call.
	 */
	private PotChipListener listener;

	/**
	 * @param model the pot's model
	 * @param listener notified for every winner chip moved to a seat
	 */
	public PotWidget(final PotModel model, final PotChipListener listener) {
		this.model = model;

		this.listener = listener;
		// Create label
		chipLabel = new TextureRegion(TableAssets.textures.get("chip_label"));
		final Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_medium_white2");
		labelStyle.background = new TextureRegionDrawable(chipLabel);
		// Starts as the raw float text of the model total; setValues and setTotal later replace it
		// with formatted text.
		totalLabel = new Label(model.value + "", labelStyle);
		// 1 is Align.center in libGDX.
		totalLabel.setAlignment(1);
		// Subtracting half of buttonWidth, which becomes the label width below, centers the label
		// on x = 1080.
		totalLabel.setPosition(1080.0f - TableAssets.buttonWidth / 2f,
				TableAssets.labelHeight + 685.0f);
		totalLabel.setWrap(true);
		totalLabel.setSize(TableAssets.buttonWidth, TableAssets.labelHeight);
		addActor(totalLabel);

		winnerChips = new ArrayList<>();

		potChips = new ArrayList<>();
		// This single initial chip stays hidden until setValues replaces the whole list.
		ChipConfig chipConfig = new ChipConfig();
		chipConfig.setAnimating(true);
		chipConfig.setCenterX(model.value);
		chipConfig.setTargetX(20f);
		chipConfig.setTargetY(30f);
		potChips.add(new ChipActor(chipConfig));

		chipGap = 30f;
		potX = 1010f;
		potY = 500f;

		for (int i = 0; i < potChips.size(); i++) {
			potChips.get(i).setPosition(potX, potY);
			potChips.get(i).setVisible(false);
			addActor(potChips.get(i));
		}

		winnerChips = new ArrayList<ChipActor>();
	}

	/**
	 * Handles the winners of pot potIndex, then recurses to the next index and returns once
	 * potIndex reaches the list size; the seat displays are scheduled as delayed actions, not
	 * awaited. It needs at least as many pot chips as winner groups, which showWinners checks. An
	 * exception is printed and ends processing from that pot on.
	 */
	private void addPotWinners(final int potIndex, List<Table> potWinnerConfigs, PokerSeat[] seats, boolean withAnimation, final
	BreakTimerDialog breakTimerDialog) {
		try {
			DebugLog.write(TAG, "moneyPotIndex: " + potIndex + ", potWinnerConfigs.size: " + potWinnerConfigs.size());
			if (potIndex == potWinnerConfigs.size()) {
				return;
			}

			Table potWinnerConfig = potWinnerConfigs.get(potIndex);

			final int potWinnersCount = potWinnerConfig.getPlayers().size();

			DebugLog.write(TAG, "addPotWinners, potWinnersCount:" + potWinnersCount);
			ChipActor pot = potChips.get(potIndex);
			for (int j = 0; j < potWinnersCount; j++) {
				// player.getChips() serves as the index into seats throughout both loops.
				final Player player = (Player) potWinnerConfig.getPlayers().get(j);

				ChipConfig chipConfig = new ChipConfig();

				seats[player.getChips()].hideBetChips();
				float x = pot.getX();
				// Each winner of a pot is offset by j times pot.getWidth(), so the first winner sits at
				// pot.getX().
				float seatX = x + (pot.getWidth() * 1.00f) * j;
				float y = pot.getY();
				// seatY lies half the pot chip's height below the pot chip's y.
				float seatY = y - pot.getHeight() * (0.5f);
				float dealerX = seats[(player.getChips())].getSeatX();
				float dealerY = seats[(player.getChips())].getSeatY();
				chipConfig.setChipWidth(x);
				chipConfig.setChipHeight(y);
				chipConfig.setPotX(dealerX);
				chipConfig.setPotY(dealerY);
				chipConfig.setSeatX(seatX);
				chipConfig.setSeatY(seatY);
				chipConfig.setAnimating(false);
				chipConfig.setTargetX(20f);
				chipConfig.setTargetY(30f);

				ChipActor winnerChip = new ChipActor(chipConfig);
				winnerChip.setPosition(x, y);
				winnerChip.setAmount(player.getTotalBet());
				winnerChip.setVisible(false);

				// Inserting at j rather than appending puts this pot's chips at indices 0..count-1
				// and pushes earlier pots' chips up; get(j) in both loops depends on this.
				winnerChips.add(j, winnerChip);

				addActor(winnerChips.get(j));

				// The first leg starts after potIndex * 1.8 * count seconds and lasts 0.2; for pot
				// 0 it starts at once.
				winnerChips.get(j).moveToSeat(potIndex * 1.8f * potWinnersCount, 0.2f);
				// The pot chip is hidden as soon as its winners are set up, not after the delay.
				potChips.get(potIndex).setVisible((boolean)false);
			}
			for (int j = 0; j < potWinnersCount; j++) {

				final Player player = (Player) potWinnerConfig.getPlayers().get(j);

				winnerChips.get(j).getChipConfig().setOrientation(model.getOrientation());
				// Portrait targets the player info's screen position and landscape the seat's own
				// coordinates; any other value schedules no second leg.
				switch (model.getOrientation()) {

					case PORTRAIT:
						Vector2 potWinnerPorPosition = seats[(player.getChips())].getPlayerInfo().getScreenPosition();
						// The second leg waits potIndex * 1.8 * count plus (potIndex + 1) * 0.2;
						// for pot 1 with 2 winners that is 3.6 + 0.4 = 4.0 seconds, 0.2 after the
						// first leg (3.6 to 3.8) ends.
						winnerChips
								.get(j)
								.moveToWinnerSeat(
										potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f, 0.2f, potWinnerPorPosition.x,
										potWinnerPorPosition.y, seats[(player.getChips())].getSeatConfig());

						break;

					case LANDSCAPE:
						winnerChips
								.get(j)
								.moveToWinnerSeat(
										potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f, 0.2f,
										seats[(player.getChips())].getSeatX(), seats[(player.getChips())].getSeatY(), seats[(player.getChips())]
												.getSeatConfig());

						break;
					default:
						break;
				}
				// The seat shows the winner at the same moment the second leg starts.
				seats[(player.getChips())]
						.addAction(Actions.sequence(Actions.delay(potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f), Actions.run(new Runnable() {

							@Override
							public void run() {

								seats[(player.getChips())].getPlayerInfo().showWinner(player);

							}

						})));

				if (listener != null) {
					// The listener gets that same start delay and a fixed 1.8-second duration,
					// once per winner.
					listener.onChipSelected(player, potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f, 1.8f);
				}

			}
			addPotWinners(potIndex + 1, potWinnerConfigs, seats, withAnimation, breakTimerDialog);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void act(final float delta) {
		super.act(delta);

	}

	@Override
	public void draw(final com.badlogic.gdx.graphics.g2d.Batch batch, final float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public void setOrientation(final Orientation orientation, final float duration) {
		if (model.getOrientation() == orientation) {
			// Orientation not changed
			return;
		}

		// The group turns about the label's lower-left corner.
		setOrigin(totalLabel.getX(), totalLabel.getY());

		// Stored before the animation runs, so addPotWinners uses the new orientation even while
		// the turn is still in progress.
		model.setOrientation(orientation);

		// Set own rotation and position
		final MoveToAction move;
		final RotateToAction rotate;
		switch (orientation) {
			case PORTRAIT:
				// change orientation of pot caption and amount
				clearActions();
				// Snapping to the start angle after clearActions makes each turn span the full 90
				// degrees, even when an earlier one was cut short.
				setRotation(0);

				// The group slides down by the label width and left by half of it; with a 200-wide
				// label the target is (-100, -200).
				move = Actions.moveTo(-totalLabel.getWidth()/2, -totalLabel.getWidth()/1,
						duration, com.badlogic.gdx.math.Interpolation.smooth);

				rotate = Actions.rotateTo(90.f, duration, com.badlogic.gdx.math.Interpolation.smooth);
				break;
			case LANDSCAPE:

				clearActions();
				// Landscape mirrors portrait: it starts from 90 and returns to the unshifted
				// position (0, 0) at rotation 0.
				setRotation(90);

				move = Actions.moveTo(0,0,
						duration, com.badlogic.gdx.math.Interpolation.smooth);

				rotate = Actions.rotateTo(0, duration, com.badlogic.gdx.math.Interpolation.smooth);

				break;

			default:
				return;
		}
		addAction(Actions.parallel(move, rotate));
	}

	/**
	 * Rebuilds the pot chips, one per entry of values, and shows totalValue in the label;
	 * showWinners compares the new chip count with the winner groups. An exception is printed, and
	 * any chips added before it remain.
	 */
	public void setValues(List<Float> values, float totalValue) {
		try {
			DebugLog.write(TAG, "pot setValue, values size: "+values.size()+", totalValue: "+totalValue);
		model.setValue(totalValue);
		String lblValue = NumberFormatter.format(totalValue);

		totalLabel.setText("Total Pot: " + lblValue);
		totalLabel.setVisible(true);


		// Old chips are removed from the group, not only from the list, so they stop drawing.
		for(int i=0; i<potChips.size();i++){

			removeActor(potChips.get(i));
		}
		potChips.clear();

		// One ChipConfig is reused for every chip; only setCenterX changes before each ChipActor
		// is built.
		ChipConfig chipConfig = new ChipConfig();
		chipConfig.setAnimating(true);
		chipConfig.setTargetX(20f);
		chipConfig.setTargetY(30f);
		// Chips are laid out around center = size / 2, 120 apart (chipGap 30 + 90). For 3 values:
		// 890, 1010, 1130. Left of center, x rises with j, so 4 values give 770, 890, 1010,
		// 1130.
		int center = values.size()/2;
		for(int j=0;j<values.size();j++){
			chipConfig.setCenterX(values.get(j));
			potChips.add(j, new ChipActor(chipConfig));
			if(j==center){
				potChips.get(j).setPosition(potX, potY);
			} else  if(j<center){
				potChips.get(j).setPosition(potX - (center - j) * ((chipGap + (90F))), potY);
			}
				else {
				potChips.get(j).setPosition(potX + (j-center) * (chipGap + (90F)), potY);
			}
			addActor(potChips.get(j));

			potChips.get(j).setVisible((boolean)true);

			potChips.get(j).setAmount(values.get(j));

	}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing for a null or empty list, or when the pot chip count differs from the list
	 * size, as with 3 pot chips and 2 winner groups. Otherwise it empties the winner chip list and
	 * starts at pot 0.
	 */
	public void showWinners(List<Table> potWinnerConfigs, PokerSeat seats[], boolean withAnimation, BreakTimerDialog breakTimerConfig) {
		if (potWinnerConfigs == null || potWinnerConfigs.size() <= 0 || potChips == null || potChips.size() != potWinnerConfigs.size()) {
			return;
		}
		winnerChips.clear();
		addPotWinners(0, potWinnerConfigs, seats, withAnimation, breakTimerConfig);
	}

	/**
	 * Hides only the pot chips; the winner chips and the label are left as they are.
	 */
	public void hideChips(){
		try {
			if (potChips != null) {
				for (int i = 0; i < potChips.size(); i++) {
					potChips.get(i).setVisible((boolean) false);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Changes only the label text; neither the model total nor the chips are updated.
	 */
	public void setTotal(float total) {
		totalLabel.setVisible(true);
		String lblValue = NumberFormatter.format(total);

		totalLabel.setText("Total Pot : " + lblValue);
	}
}
