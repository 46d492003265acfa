package com.cytaria.pot;

import com.badlogic.gdx.f.a.a.a_2;
import com.badlogic.gdx.f.a.a.f;
import com.badlogic.gdx.f.a.a.l;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.math.i;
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
public class PotWidget extends e {
	private PotModel model;



	private static final String TAG = "b";

	private final j chipLabel;

	private g totalLabel;

	private List<ChipActor> potChips;

	private List<ChipActor> winnerChips;


	private float potX;
	private float potY;
	private float chipGap;

	private PotChipListener listener;

	/**
	 * @param model the pot's model
	 * @param listener notified for every winner chip moved to a seat
	 */
	public PotWidget(final PotModel model, final PotChipListener listener) {
		this.model = model;

		this.listener = listener;
		// Create label
		chipLabel = new j(TableAssets.textures.a("chip_label"));
		final g.a_2 labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.a("roboto_medium_white2");
		labelStyle.c = new n(chipLabel);
		totalLabel = new g(model.value + "", labelStyle);
		totalLabel.d(1);
		totalLabel.a(1080.0f - TableAssets.buttonWidth / 2f,
				TableAssets.labelHeight + 685.0f);
		totalLabel.c(true);
		totalLabel.c(TableAssets.buttonWidth, TableAssets.labelHeight);
		c(totalLabel);

		winnerChips = new ArrayList<>();

		potChips = new ArrayList<>();
		ChipConfig chipConfig = new ChipConfig();
		chipConfig.setAnimating(true);
		chipConfig.setCenterX(model.value);
		chipConfig.setTargetX(20f);
		chipConfig.setTargetY(30f);
		potChips.add(new ChipActor(chipConfig));

		// Set before the loop below, which passes potX and potY to the initial chip.
		chipGap = 30f;
		potX = 1010f;
		potY = 500f;

		for (int i = 0; i < potChips.size(); i++) {
			potChips.get(i).a(potX, potY);
			potChips.get(i).a(false);
			c(potChips.get(i));
		}

		winnerChips = new ArrayList<ChipActor>();
	}

	/**
	 * Handles one pot per call, then recurses to the next, stopping once potIndex reaches
	 * potWinnerConfigs.size(). Needs one pot chip per config, which showWinners checks.
	 */
	private void addPotWinners(final int potIndex, List<Table> potWinnerConfigs, PokerSeat[] seats, boolean withAnimation, final
	BreakTimerDialog breakTimerDialog) {
		// Any exception ends this pot and every later one, since the recursive call is inside this
		// try.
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
				final Player player = (Player) potWinnerConfig.getPlayers().get(j);

				ChipConfig chipConfig = new ChipConfig();

				// The seat index comes from player.getChips(); an index outside seats ends the run
				// through the catch below.
				seats[player.getChips()].hideBetChips();
				float x = pot.l();
				// Each winner of a pot is offset by j times pot.n(), so the first winner sits at
				// pot.l().
				float seatX = x + (pot.n() * 1.00f) * j;
				float y = pot.m();
				float seatY = y - pot.o() * (0.5f);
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
				winnerChip.a(x, y);
				winnerChip.setAmount(player.getTotalBet());
				winnerChip.a(false);

				// Inserting at j puts this pot's chips at indices 0 to count-1, ahead of earlier
				// pots' chips, so get(j) below reaches this pot's chips.
				winnerChips.add(j, winnerChip);

				c(winnerChips.get(j));

				// Pots go in turn: pot 1 with 2 winners waits 1 * 1.8 * 2 = 3.6 before its chips
				// move.
				winnerChips.get(j).moveToSeat(potIndex * 1.8f * potWinnersCount, 0.2f);
				potChips.get(potIndex).a((boolean)false);
			}
			for (int j = 0; j < potWinnersCount; j++) {

				final Player player = (Player) potWinnerConfig.getPlayers().get(j);

				winnerChips.get(j).getChipConfig().setOrientation(model.getOrientation());
				// The winner move starts (potIndex + 1) * 0.2 after the first move. For pot 1 with
				// 2 winners that is 3.6 + 0.4 = 4.0. The same delay goes to the seat action and
				// the listener.
				switch (model.getOrientation()) {

					case PORTRAIT:
						i potWinnerPorPosition = seats[(player.getChips())].getPlayerInfo().getPortraitPosition();
						winnerChips
								.get(j)
								.moveToWinnerSeat(
										potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f, 0.2f, potWinnerPorPosition.d,
										potWinnerPorPosition.e, seats[(player.getChips())].getSeatConfig());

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
				// Uses the same delay as moveToWinnerSeat, so setWinner is timed with that move.
				seats[(player.getChips())]
						.a(a_2.a(a_2.b(potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f), a_2.a(new Runnable() {

							@Override
							public void run() {

								seats[(player.getChips())].getPlayerInfo().setWinner(player);

							}

						})));

				if (listener != null) {
					// Duration 1.8 equals the per-winner step in the delay formula.
					listener.onChipSelected(player, potIndex * 1.8f * potWinnersCount + (potIndex + 1) * 0.2f, 1.8f);
				}

			}
			addPotWinners(potIndex + 1, potWinnerConfigs, seats, withAnimation, breakTimerDialog);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void a(final float delta) {
		super.a(delta);

	}

	@Override
	public void a(final com.badlogic.gdx.graphics.g2d.a_2 batch, final float parentAlpha) {
		super.a(batch, parentAlpha);
	}

	public void setOrientation(final Orientation orientation, final float duration) {
		// Does nothing if the orientation is already current; the model starts as LANDSCAPE.
		if (model.getOrientation() == orientation) {
			// Orientation not changed
			return;
		}

		d(totalLabel.l(), totalLabel.m());

		model.setOrientation(orientation);

		// Set own rotation and position
		final f move;
		final l rotate;
		switch (orientation) {
			case PORTRAIT:
				// change orientation of pot caption and amount
				b();
				g(0);

				move = a_2.a(-totalLabel.n()/2, -totalLabel.n()/1,
						duration, com.badlogic.gdx.math.c.b);

				rotate = a_2.a(90.f, duration, com.badlogic.gdx.math.c.b);
				break;
			case LANDSCAPE:

				b();
				g(90);

				move = a_2.a(0,0,
						duration, com.badlogic.gdx.math.c.b);

				rotate = a_2.a(0, duration, com.badlogic.gdx.math.c.b);

				break;

			default:
				return;
		}
		a(a_2.b(move, rotate));
	}

	/**
	 * Rebuilds the pot chips, one per entry of values, so showWinners later needs as many winner
	 * configs as values.
	 */
	public void setValues(List<Float> values, float totalValue) {
		try {
			DebugLog.write(TAG, "pot setValue, values size: "+values.size()+", totalValue: "+totalValue);
		model.setValue(totalValue);
		String lblValue = NumberFormatter.format(totalValue);

		totalLabel.a((CharSequence) ("Total Pot: " + lblValue));
		totalLabel.a(true);


		// Old chips are passed to d and dropped before new ones are built, so the count always
		// follows values.size().
		for(int i=0; i<potChips.size();i++){

			d(potChips.get(i));
		}
		potChips.clear();

		// One config is reused for every chip, with only centerX changed per value.
		ChipConfig chipConfig = new ChipConfig();
		chipConfig.setAnimating(true);
		chipConfig.setTargetX(20f);
		chipConfig.setTargetY(30f);
		// Chips are laid out around center = size / 2, 120 apart (chipGap 30 + 90). For 3 values:
		// 890, 1010, 1130. Left of center, x drops as j rises, so 4 values give 890, 770, 1010,
		// 1130.
		int center = values.size()/2;
		for(int j=0;j<values.size();j++){
			chipConfig.setCenterX(values.get(j));
			potChips.add(j, new ChipActor(chipConfig));
			if(j==center){
				potChips.get(j).a(potX, potY);
			} else  if(j<center){
				potChips.get(j).a(potX - (j + 1) * ((chipGap + (90F))), potY);
			}
				else {
				potChips.get(j).a(potX + (j-center) * (chipGap + (90F)), potY);
			}
			c(potChips.get(j));

			potChips.get(j).a((boolean)true);

			potChips.get(j).setAmount(values.get(j));

	}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public void showWinners(List<Table> potWinnerConfigs, PokerSeat seats[], boolean withAnimation, BreakTimerDialog breakTimerConfig) {
		// Ignored unless there is one pot chip per winner config; null or empty input shows
		// nothing.
		if (potWinnerConfigs == null || potWinnerConfigs.size() <= 0 || potChips == null || potChips.size() != potWinnerConfigs.size()) {
			return;
		}
		// Cleared so addPotWinners indexes from an empty list.
		winnerChips.clear();
		addPotWinners(0, potWinnerConfigs, seats, withAnimation, breakTimerConfig);
	}

	public void hideChips(){
		try {
			if (potChips != null) {
				for (int i = 0; i < potChips.size(); i++) {
					potChips.get(i).a((boolean) false);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Only the label changes; model.value stays as set by setValues.
	 */
	public void setTotal(float total) {
		totalLabel.a(true);
		String lblValue = NumberFormatter.format(total);

		totalLabel.a((CharSequence) ("Total Pot : " + lblValue));
	}
}
