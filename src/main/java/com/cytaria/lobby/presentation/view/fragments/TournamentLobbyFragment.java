/*
 * Shows one tournament's lobby details and drives its single action button, rebuilding both
 * whenever update() receives a new TournamentStateEntity. onCreateView pulls the cached game,
 * player and table ids from LobbyTournamentActivity, binds every view and runs the first timer and
 * button pass. updateLobbyState writes the server state string into the game entity and fills the
 * info texts. It then hands the game to updateActionButton and updateTournamentTime, which both
 * switch on that string. The button is rebound per state to register, unregister, join a table,
 * observe or stay disabled; registering fetches the allowed payment modes, shows them as mutually
 * exclusive check boxes and posts the chosen mode's key.
 */
package com.cytaria.lobby.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.AndroidLauncher;
import com.cytaria.R;
import com.cytaria.customview.stripebutton.StripedProcessButton;
import com.cytaria.customview.timertextview.TimerTextView;
import com.cytaria.helper.LogHelper;
import com.cytaria.helper.StringUtils;
import com.cytaria.lobby.api.BagPack;
import com.cytaria.lobby.entity.CashTableEntity;
import com.cytaria.lobby.entity.TournamentGameEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindLevelEntity;
import com.cytaria.lobby.entity.TournamentGameStateBlindsEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntity;
import com.cytaria.lobby.entity.TournamentLobbyStateEntryEntity;
import com.cytaria.lobby.entity.TournamentStateEntity;
import com.cytaria.lobby.presentation.view.LobbyTournamentActivity;
import com.cytaria.network.PocketApi;
import com.cytaria.network.ServerUrls;
import com.cytaria.network.SocketManager;
import com.cytaria.network.entity.registration.RegistrationInfoEntitiy;
import com.cytaria.network.entity.registration.RegistrationInfoMode;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TournamentLobbyFragment extends Fragment implements Observer {
    private static final String logTag = TournamentLobbyFragment.class.getSimpleName();
    /**
     * Static, so one SocketManager is shared by every instance of this fragment; it stays null
     * until setSocketManager runs, directly or through update() receiving a SocketManager, and
     * openTournamentTable skips socket registration while it is null.
     */
    private static SocketManager socketManager;
    /**
     * Filled from the activity's getTableId() and used by the Join My Table action as the table
     * title; while it is blank that action does nothing.
     */
    private String currentUserId;

    /**
     * Last state string handled by updateTournamentTime; starting empty lets the first real state
     * through, and a repeated state is then ignored so the timer is not reset on every lobby push.
     */
    private String previousState = "";


    /**
     * Key of the registration mode whose check box is ticked, or empty when none is;
     * registrationDoneButton refuses to register while it is blank.
     */
    private String selectedRegistrationTag = "";

    //Text View
    private TextView tournamentStatus1Text;
    private TextView tournamentStatus2Text;
    private TextView currentBlindsText;

    private TextView tournamentInfo1Text;
    private TextView tournamentInfo2Text;
    private TextView tournamentInfo3Text;

    private TextView reEntriesValueText;
    private TextView reBuysValueText;

    private TextView addOnsValueText;

    private TextView totalReBuysLabelText;
    private TextView totalReBuysValueText;

    private TextView totalAddOnsLabelText;
    private TextView totalAddOnsValueText;

    private TextView buyInValueText;
    private TextView prizePoolValueText;
    private TextView startingStackValueText;

    private TextView entriesValueText;

    private TextView startingLevelValueText;
    private TextView blindStructureText;
    private ImageView blindStructureIcon;

    private TimerTextView tournamentTimeText;

    //Buttons
    private StripedProcessButton actionButton;
    private StripedProcessButton registrationDoneButton;

    private ConstraintLayout registrationModesLayout;
    private RelativeLayout coinsRegistrationLayout;
    private RelativeLayout pokerMoneyRegistrationLayout;
    private ImageView closeRegistrationImage;

    private TextView textRegisterUserMoneyBalance;
    private TextView textRegisterPokerMoneyBalance;
    private TextView textRegisterPocketCoinsBalance;

    private TextView cashErrorText;
    private TextView textErrorRegistrationCoins;
    private TextView textErrorRegistrationTicket;

    private CheckBox cashCheckBox;
    private CheckBox coinsCheckBox;
    private CheckBox ticketCheckBox;

    /**
     * Player id passed to SocketManager.addTableDetailed when a table is opened.
     */
    private String playerId;
    private String lobbyUserId;
    /**
     * Game entity taken from the host activity in onCreateView; registration calls, the intent
     * extras and some lobby texts read from this copy, not from the entity carried by each state
     * update.
     */
    private TournamentGameEntity tournamentGame;

    /**
     * Restarts the timer and its caption only when the state string differs from previousState.
     * The string is read from getScheduledAt(), which updateLobbyState overwrites with the lobby
     * state before calling here.
     */
    private void updateTournamentTime(TournamentGameEntity tournamentGame) {

        String state = tournamentGame.getScheduledAt();
        LogHelper.log(logTag, "updateTextTournamentTime, state: " + state + " Previous State: " + previousState);

        // previousState is recorded even when the switch below changes nothing, for example an
        // announced game whose start time has already passed, or a state not listed in any case.
        if (previousState.contentEquals(state)) return;
        previousState = state;

        switch (state) {
            case "announced": {
                // Counts down only while the start lies ahead; a start time already in the past
                // leaves the timer and caption as they were.
                if (tournamentGame.getStartTime() > System.currentTimeMillis()) {
                    tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                    tournamentTimeText.setEndTime(tournamentGame.getStartTime());
                    tournamentStatus2Text.setText("Tournament Starting In");
                }
                break;
            }
            case "registering": {
                if (tournamentGame.getStartTime() > System.currentTimeMillis()) {
                    tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                    tournamentTimeText.setEndTime(tournamentGame.getStartTime());
                    tournamentStatus2Text.setText("Tournament Starting In");
                }
                break;
            }
            case "late_registration": {
                tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                // Late registration ends lastDuration after the start: a start of 1,000,000 ms
                // with a duration of 1,800,000 ms gives an end of 2,800,000 ms.
                tournamentTimeText.setEndTime(tournamentGame.getStartTime() + tournamentGame.getLastDuration());
                tournamentStatus2Text.setText("Late Registration Ends In");
                break;
            }
            case "running":
                tournamentStatus2Text.setText("Tournament Running For");
                // RUNNING mode is given the start time as its reference point, so the timer
                // measures time since the start rather than toward it.
                tournamentTimeText.setMode(TimerTextView.TimerMode.RUNNING);
                tournamentTimeText.setEndTime(tournamentGame.getStartTime());
                break;
            case "completed": {
                tournamentStatus2Text.setText("Tournament Completed");
                tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                // Ended states pin the end time to the current moment in START mode.
                tournamentTimeText.setEndTime(System.currentTimeMillis());
                break;
            }
            case "canceled": {
                tournamentStatus2Text.setText("Tournament Cancelled");
                tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                tournamentTimeText.setEndTime(System.currentTimeMillis());
                break;
            }
            case "aborted": {
                tournamentStatus2Text.setText("Tournament Aborted");
                tournamentTimeText.setMode(TimerTextView.TimerMode.START);
                tournamentTimeText.setEndTime(System.currentTimeMillis());
                break;
            }
        }
    }

    /**
     * Registers a play socket for the table, then starts AndroidLauncher with the extras the table
     * screen reads; a null table does nothing.
     */
    private void openTournamentTable(CashTableEntity table) {
        if (table != null) {
            // The socket id joins game id and table title with an underscore, e.g. game g1 and
            // table t7 give g1_t7; the same id goes into the intent so the launched screen can
            // refer to the registered socket.
            String socketId = tournamentGame.getGameId() + "_" + table.getTitle();
            // Without a SocketManager the socket is not registered, but the activity is still
            // launched.
            if (socketManager != null)
                socketManager.addTableDetailed
                        (
                                socketId,
                                tournamentGame.getGameId(),
                                table.getTitle(),
                                ServerUrls.baseUrl,
                                playerId,
                                "play");
            Intent intent = new Intent(getActivity(), AndroidLauncher.class);
            intent.putExtra("openTableMode", "openTableModeSingle");
            intent.putExtra("event", "onSocketRegistered");
            intent.putExtra("socketId", socketId);
            intent.putExtra("isTournament", true);
            intent.putExtra("name", tournamentGame.getGameName());
            intent.putExtra("tournamentTableId", table.getTitle());
            // The entry extra carries getEndTime(), the same value updateActionButton compares
            // against entry-type names.
            intent.putExtra("entry", tournamentGame.getEndTime());
            intent.putExtra("id", tournamentGame.getGameId());
            intent.putExtra("startTime", tournamentGame.getStartTime());
            intent.putExtra("lateRegDuration", tournamentGame.getLastDuration());


            // Several table codes collapse to one gameType: nl-holdem and texas_holdem give
            // texas_holdem, plo and pot_limit_omaha give pot_limit_omaha, and pot_limit_omaha_5
            // stays as is; any other code adds no gameType extra.
            if (table.getTableCode().contentEquals("nl-holdem") || table.getTableCode().contentEquals("texas_holdem")) {
                String gameType = "texas_holdem";
                intent.putExtra("gameType", gameType);
            } else if (table.getTableCode().contentEquals("plo") || table.getTableCode().contentEquals("pot_limit_omaha")) {
                String gameType = "pot_limit_omaha";
                intent.putExtra("gameType", gameType);
            } else if (table.getTableCode().contentEquals("pot_limit_omaha_5")) {
                String gameType = "pot_limit_omaha_5";
                intent.putExtra("gameType", gameType);
            }
            // The seat count comes from the table entity, which Join My Table fills from
            // getSeatsPerTable().
            intent.putExtra("maxSeats", table.getMaxPlayers());

            // getActivity() is dereferenced directly, so this must run while the fragment is
            // attached.
            getActivity().startActivity(intent);
        }
    }

    /**
     * Applies one state push: fills the detail texts, derives the short entry and speed tags, then
     * refreshes the action button and timer. Any exception, such as a null part of the entity, is
     * printed and the rest of the refresh is skipped, leaving earlier texts on screen.
     */
    private void updateLobbyState(TournamentStateEntity entity) {
        try {
            TournamentGameEntity game = entity.getGame();
            TournamentLobbyStateEntity lobbyState = entity.getLobbyState();
            TournamentGameStateBlindsEntity blinds = entity.getBlinds();

            // The lobby state is stored through setScheduledAt because updateActionButton and
            // updateTournamentTime both read the state from getScheduledAt; this must happen
            // before those calls at the end.
            game.setScheduledAt(lobbyState.getState());

            // Stack, seats and buy-in come from the game cached at view creation, not from this
            // update; the buy-in text shows getBigBlind().
            startingStackValueText.setText(tournamentGame.getStartingStack() + "");
            tournamentInfo2Text.setText(tournamentGame.getSeatsPerTable() + "");
            buyInValueText.setText(tournamentGame.getBigBlind() + "");

            // The starting level is the first blind level, shown as small/big, e.g. 10 and 20 give
            // 10/20; an empty level list throws and ends the refresh here.
            if (blinds != null && blinds.getBlindLevels() != null)
                startingLevelValueText.setText(blinds.getBlindLevels().get(0).getSmallBlind() + "/" + blinds.getBlindLevels().get(0).getBigBlind());

            String entryTag = "";

            if (lobbyState != null) {
                // late_registration is shortened to late_reg; other states are shown as received.
                tournamentStatus1Text.setText(lobbyState.getState().contentEquals("late_registration") ? "late_reg" : lobbyState.getState());

                // The blind line shows only in late_registration and running; INVISIBLE rather
                // than GONE keeps its space in the layout.
                if (lobbyState.getState().contentEquals("late_registration") || lobbyState.getState().contentEquals("running")) {
                    currentBlindsText.setVisibility(View.VISIBLE);
                } else {
                    currentBlindsText.setVisibility(View.INVISIBLE);
                }

                currentBlindsText.setText("Current Blind Level " + lobbyState.getBlind().getCurrentLevel() + " (" + lobbyState.getBlind().getCurrentSmallBlind() + "/" + lobbyState.getBlind().getCurrentBigBlind() + ")");
                prizePoolValueText.setText(lobbyState.getTotalPrizePool() + "");

                // Entries read remaining/total, e.g. 37 left of 50 gives 37/50.
                entriesValueText.setText(lobbyState.getRemainingPlayers() + "/" + lobbyState.getTotalPlayers());

                TournamentLobbyStateEntryEntity entry = lobbyState.getEntry();

                if (entry != null) {
                    // Each entry type picks a two-letter tag for tournamentInfo3Text and fills the
                    // re-entry, re-buy and add-on rows; the two total rows are relabelled per
                    // type, and for re_buy and re_entry the second row shows the late registration
                    // length instead of add-ons.
                    switch (entry.getType()) {
                        case "re_buy_add_on":

                            entryTag = "RA";
                            reEntriesValueText.setText("Not Allowed");
                            // E.g. a limit of 2 and a minimum stack of 1500 give "2 times,
                            // threshold 1500 chips"; the add-on line for 5000 chips at 100 reads
                            // "5000 chips for 100".
                            reBuysValueText.setText(entry.getConfig().getReBuyLimit() + " times, threshold " + entry.getConfig().getReBuyMinStack() + " chips");
                            //Add-Ons
                            addOnsValueText.setText(entry.getConfig().getAddOnChips() + " chips for " + entry.getConfig().getAddOnAmount());

                            totalReBuysLabelText.setText("Total Re-Buys");
                            totalAddOnsLabelText.setText("Total Add-Ons");

                            totalReBuysValueText.setText(lobbyState.getTotalReBuys() + "");
                            totalAddOnsValueText.setText(lobbyState.getTotalAddOns() + "");

                            break;

                        case "re_buy":

                            entryTag = "RB";
                            reEntriesValueText.setText("Not Allowed");
                            reBuysValueText.setText(entry.getConfig().getLimit() + " times, threshold " + entry.getConfig().getMinStack() + " chips");
                            //Add-Ons
                            addOnsValueText.setText("Not Allowed");

                            totalReBuysLabelText.setText("Total Re-Buys");
                            totalReBuysValueText.setText(lobbyState.getTotalReBuys() + "");

                            totalAddOnsLabelText.setText("Late Reg.");
                            // Late registration length in whole minutes: 1,800,000 ms divided by
                            // 60,000 gives "For 30 mins".
                            totalAddOnsValueText.setText("For " + (game.getLastDuration() / (60 * 1000)) + " mins");
                            break;

                        case "re_entry":

                            entryTag = "RE";
                            // A limit of -1 means no cap and is shown as Unlimited; any other
                            // value, e.g. 3, shows "3 times".
                            if (entry.getConfig().getLimit() == -1)
                                reEntriesValueText.setText("Unlimited");
                            else
                                reEntriesValueText.setText(entry.getConfig().getLimit() + " times");
                            reBuysValueText.setText("Not Allowed");
                            //Add-Ons
                            addOnsValueText.setText("Not Allowed");

                            totalReBuysLabelText.setText("Total Re-Entries");
                            totalAddOnsLabelText.setText("Late Reg.");

                            totalReBuysValueText.setText(lobbyState.getTotalReEntries() + "");
                            totalAddOnsValueText.setText("For " + (game.getLastDuration() / (60 * 1000)) + " mins");

                            break;

                        case "freeze_out":

                            entryTag = "FO";
                            reEntriesValueText.setText("Not Allowed");
                            reBuysValueText.setText("Not Allowed");
                            //Add-Ons
                            addOnsValueText.setText("Not Allowed");

                            // Freeze-out has no totals to show, so both total rows are removed
                            // with GONE and take no space.
                            totalAddOnsLabelText.setVisibility(View.GONE);
                            totalReBuysLabelText.setVisibility(View.GONE);

                            totalReBuysValueText.setVisibility(View.GONE);
                            totalAddOnsValueText.setVisibility(View.GONE);

                            break;
                    }
                }
            }

            // An unknown or missing entry type leaves entryTag empty and the earlier tag text in
            // place.
            if (!entryTag.trim().isEmpty()) tournamentInfo3Text.setText(entryTag);

            //Info Text
            String speedTag = "";

            String speed = game.getSpeed();
            // Speed maps to a one-letter tag: slow S, normal N, turbo T, hyper_turbo H; any other
            // value leaves tournamentInfo1Text unchanged.
            switch (speed) {
                case "slow":
                    speedTag = "S";
                    break;

                case "normal":
                    speedTag = "N";
                    break;

                case "turbo":
                    speedTag = "T";
                    break;

                case "hyper_turbo":
                    speedTag = "H";
                    break;
            }
            if (!speedTag.trim().isEmpty())
                tournamentInfo1Text.setText(speedTag);

            // This replaces the blind text set above, so this format is the one shown: level 3
            // with blinds 50/100 reads "Current Blind Level : 3(50/100)".
            currentBlindsText.setText("Current Blind Level : " + lobbyState.getBlind().getCurrentLevel() + "(" + lobbyState.getBlind().getCurrentSmallBlind() + "/" + lobbyState.getBlind().getCurrentBigBlind() + ")");

            // Re-reads the table id on each update so Join My Table uses the activity's latest
            // value.
            currentUserId = ((LobbyTournamentActivity) getActivity()).getTableId();

            // Button first, then timer; both read the state stored into game at the top of this
            // method.
            updateActionButton(game);
            updateTournamentTime(game);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public and static, so the shared manager can be set before any instance exists and is
     * replaced for all instances at once.
     */
    public static void setSocketManager(SocketManager manager) {
        socketManager = manager;
    }

    /**
     * Builds the registration panel from the server's mode list: resets all three mode rows, fills
     * one per matching key, wires the check boxes and the Done button, then opens the panel if any
     * mode came back.
     */
    private void showRegistrationModes(RegistrationInfoEntitiy entity) {
        try {

            // Everything is hidden, unticked and the selection cleared first, so rows from an
            // earlier call do not linger when the new list lacks those modes.
            coinsRegistrationLayout.setVisibility(View.GONE);
            pokerMoneyRegistrationLayout.setVisibility(View.GONE);

            textErrorRegistrationTicket.setVisibility(View.GONE);
            textErrorRegistrationCoins.setVisibility(View.GONE);
            cashErrorText.setVisibility(View.GONE);

            ticketCheckBox.setVisibility(View.GONE);
            coinsCheckBox.setVisibility(View.GONE);
            cashCheckBox.setVisibility(View.GONE);

            ticketCheckBox.setChecked(false);
            cashCheckBox.setChecked(false);
            coinsCheckBox.setChecked(false);

            selectedRegistrationTag = "";


            // Keys other than pocket_coins, poker_money and ticket are skipped; a key listed twice
            // is filled twice and the later entry wins.
            for (int index = 0; index < entity.getModes().size(); index++) {
                RegistrationInfoMode mode = entity.getModes().get(index);

                if (mode.getKey().contentEquals("pocket_coins")) {
                    coinsCheckBox.setText(mode.getValue() + " Pocket Coins");
                    coinsCheckBox.setTag(mode.getKey());
                    coinsCheckBox.setVisibility(View.VISIBLE);

                    coinsRegistrationLayout.setVisibility(View.VISIBLE);
                    // The ticket branch writes to this same balance view, so when both modes are
                    // present the one later in the list decides the shown value.
                    textRegisterPocketCoinsBalance.setText(mode.getWeight() + "");

                    // A disabled mode stays visible but cannot be ticked, and its error text is
                    // shown instead.
                    coinsCheckBox.setEnabled(mode.isEnabled());

                    if (!mode.isEnabled())
                        textErrorRegistrationCoins.setVisibility(View.VISIBLE);
                    else
                        textErrorRegistrationCoins.setVisibility(View.GONE);

                } else if (mode.getKey().contentEquals("poker_money")) {
                    // The cash label joins buy-in and fee, e.g. prize pool 100 and fee 10 give "₹
                    // 100 (BuyIn) ₹ + 10 (Fee)".
                    cashCheckBox.setText("₹ " + entity.getBu().getPrizePool() + " (BuyIn) ₹ + " + entity.getBu().getRegFee() + " (Fee)");
                    cashCheckBox.setTag(mode.getKey());
                    cashCheckBox.setVisibility(View.VISIBLE);

                    pokerMoneyRegistrationLayout.setVisibility(View.VISIBLE);

                    textRegisterPokerMoneyBalance.setText(mode.getWeight() + "");
                    textRegisterUserMoneyBalance.setText(mode.getValue() + "");

                    cashCheckBox.setEnabled(mode.isEnabled());

                    if (!mode.isEnabled())
                        cashErrorText.setVisibility(View.VISIBLE);
                    else
                        cashErrorText.setVisibility(View.GONE);
                } else if (mode.getKey().contentEquals("ticket")) {
                    ticketCheckBox.setTag(mode.getKey());
                    ticketCheckBox.setText(mode.getName());
                    ticketCheckBox.setVisibility(View.VISIBLE);

                    textRegisterPocketCoinsBalance.setText(mode.getWeight() + "");

                    ticketCheckBox.setEnabled(mode.isEnabled());

                    if (!mode.isEnabled())
                        textErrorRegistrationTicket.setVisibility(View.VISIBLE);
                    else
                        textErrorRegistrationTicket.setVisibility(View.GONE);

                }
            }

            //Listeners
            cashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking stores this box's mode key and unticking empties the selection;
                    // clearing the other two boxes keeps at most one ticked. The ticket and coins
                    // listeners below follow the same pattern with their own keys.
                    selectedRegistrationTag = isChecked ? (String) cashCheckBox.getTag() : "";

                    coinsCheckBox.setChecked(false);
                    ticketCheckBox.setChecked(false);
                }
            });

            ticketCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectedRegistrationTag = isChecked ? (String) ticketCheckBox.getTag() : "";

                    cashCheckBox.setChecked(false);
                    coinsCheckBox.setChecked(false);

                }
            });

            coinsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    selectedRegistrationTag = isChecked ? (String) coinsCheckBox.getTag() : "";

                    cashCheckBox.setChecked(false);
                    ticketCheckBox.setChecked(false);
                }
            });

            registrationDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Registration proceeds only with a mode chosen; both buttons show a loading
                    // state until the server answers.
                    if (StringUtils.isNotBlank(selectedRegistrationTag)) {
                        registrationDoneButton.setLoadingText("Registering");
                        actionButton.setLoadingText("Registering");

                        registrationDoneButton.start();
                        actionButton.start();

                        // Sends the game id with the chosen mode key; each callback moves its view
                        // changes onto the UI thread with runOnUiThread, since Android allows view
                        // changes only there.
                        PocketApi.registerTournament(tournamentGame.getGameId(), selectedRegistrationTag, new PocketApi.RegistrationListener() {
                            @Override
                            public void onRegistrationFailed(final String message) {
                                try {
                                    // If the fragment has been detached, getActivity() is null
                                    // here and the catch drops the failure without a toast.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                                            actionButton.stop();
                                            registrationDoneButton.stop();
                                            registrationModesLayout.setVisibility(View.GONE);
                                        }
                                    });
                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onRegistered(final JSONObject jsonObject) {
                                try {
                                    final LobbyTournamentActivity activity = (LobbyTournamentActivity) getActivity();

                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                Toast.makeText(getActivity(), "Registration Successful", Toast.LENGTH_SHORT).show();

                                                // On success the activity reloads the tournament
                                                // state, the loaders stop and the button switches to
                                                // Unregister directly.
                                                activity.loadTournamentState();
                                                registrationDoneButton.stop();
                                                actionButton.stop();

                                                setUnregisterAction(tournamentGame.getGameId());

                                                registrationModesLayout.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "No Registration Mode Selected", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //Final Layout
            if (entity.getModes().size() > 0) {
                // The panel opens only when at least one mode came back; otherwise a toast says
                // none was found.
                registrationModesLayout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getActivity(), "No Registration Mode Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes the button open the activity's page 3; used in running state when the player has no
     * active seat per the BagPack cache.
     */
    private void setObserveTablesAction() {
        try {
            LogHelper.log(logTag, "toggleTournamentActionToTables");

            actionButton.setText("Observe Tables");
            actionButton.setEnabled(true);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        ((LobbyTournamentActivity) getActivity()).selectPage(3);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the cached game and ids from the host activity, then binds views; binding must come
     * after, because bindViews draws the timer and button from tournamentGame. A host of another
     * type makes the cast throw, and the catch leaves those fields null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.log(logTag, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_details_tournament_lobby, container, false);
        try {
            tournamentGame = ((LobbyTournamentActivity) getActivity()).getTournamentGame();
            playerId = ((LobbyTournamentActivity) getActivity()).getPlayerId();
            lobbyUserId = ((LobbyTournamentActivity) getActivity()).getTournamentId();
            currentUserId = ((LobbyTournamentActivity) getActivity()).getTableId();
        } catch (Exception ex) {
        }
        // Bind Views
        bindViews(view);
        return view;
    }


    /**
     * Looks up every view once, styles the two striped buttons, wires the blind-structure and
     * close handlers, applies the timer gradient and runs the first timer and button pass.
     */
    private void bindViews(View view) {
        registrationModesLayout = view.findViewById(R.id.layoutRegistrationModes);
        tournamentTimeText = view.findViewById(R.id.textTournamentTime);

        coinsRegistrationLayout = view.findViewById(R.id.layoutRegistrationCoins);
        pokerMoneyRegistrationLayout = view.findViewById(R.id.layoutRegistrationPokerMoney);

        closeRegistrationImage = view.findViewById(R.id.imgCloseRegistration);

        //CheckBox
        cashCheckBox = view.findViewById(R.id.checkBoxRegisterCash);
        coinsCheckBox = view.findViewById(R.id.checkBoxRegisterCoins);
        ticketCheckBox = view.findViewById(R.id.checkBoxRegisterTicket);

        //Error Text
        cashErrorText = view.findViewById(R.id.textErrorRegistrationCash);
        textErrorRegistrationCoins = view.findViewById(R.id.textErrorRegistrationCoins);
        textErrorRegistrationTicket = view.findViewById(R.id.textErrorRegistrationTicket);

        //Balance Text
        textRegisterPocketCoinsBalance = view.findViewById(R.id.textRegisterPocketCoinsBalance);
        textRegisterUserMoneyBalance = view.findViewById(R.id.textRegisterUserMoneyBalance);
        textRegisterPokerMoneyBalance = view.findViewById(R.id.textRegisterPokerMoneyBalance);

        //Buttons
        registrationDoneButton = view.findViewById(R.id.textRegistrationModeDone);
        actionButton = view.findViewById(R.id.textTournamentAction);

        tournamentStatus1Text = view.findViewById(R.id.textTournamentStatus1);
        tournamentStatus2Text = view.findViewById(R.id.textTournamentStatus2);

        currentBlindsText = view.findViewById(R.id.textTournamentCurrentBlinds);

        tournamentInfo2Text = view.findViewById(R.id.textTournamentInfo2);
        tournamentInfo1Text = view.findViewById(R.id.textTournamentInfo1);
        tournamentInfo3Text = view.findViewById(R.id.textTournamentInfo3);

        reBuysValueText = view.findViewById(R.id.textTournamentReBuysValue);

        addOnsValueText = view.findViewById(R.id.textTournamentAddOnsValue);

        totalReBuysLabelText = view.findViewById(R.id.textTournamentTotalReBuys);
        totalReBuysValueText = view.findViewById(R.id.textTournamentTotalReBuysValue);

        totalAddOnsLabelText = view.findViewById(R.id.textTournamentTotalAddOns);
        totalAddOnsValueText = view.findViewById(R.id.textTournamentTotalAddOnsValue);

        buyInValueText = view.findViewById(R.id.textTournamentBuyInValue);
        prizePoolValueText = view.findViewById(R.id.textTournamentPrizePoolValue);
        startingStackValueText = view.findViewById(R.id.textTournamentStartingStackValue);

        entriesValueText = view.findViewById(R.id.textTournamentEntriesValue);

        startingLevelValueText = view.findViewById(R.id.textTournamentStartingLevelValue);
        reEntriesValueText = view.findViewById(R.id.textTournamentReEntriesValue);

        blindStructureText = view.findViewById(R.id.textTournamentBlindStructure);
        blindStructureIcon = view.findViewById(R.id.iconQuestionBlindStructure);

        actionButton.setStripeWidth(16).setGradientEnabled(false);
        registrationDoneButton.setStripeWidth(16).setGradientEnabled(false);

        //Blind Structure
        blindStructureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The text and the icon both open the activity's blind structure view; the
                    // null check covers taps arriving after detach.
                    if (getActivity() != null) {
                        ((LobbyTournamentActivity) getActivity()).showBlindStructure();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        blindStructureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getActivity() != null) {
                        ((LobbyTournamentActivity) getActivity()).showBlindStructure();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        closeRegistrationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the panel also stops any loading animation left on either button.
                actionButton.stop();
                registrationDoneButton.stop();
                registrationModesLayout.setVisibility(View.GONE);
            }
        });

        applyTimerGradient();
        // This first pass uses the state held by the cached game; later passes come from
        // updateLobbyState.
        updateTournamentTime(tournamentGame);
        updateActionButton(tournamentGame);
    }

    /**
     * Picks the button's label and click handler from the state string in getScheduledAt.
     * BagPack's cache maps game ids to the player's status: a present id means registered, and the
     * value busted marks a knocked-out player. States not listed leave the previous label and
     * handler, and exceptions are swallowed.
     */
    private void updateActionButton(final TournamentGameEntity game) {
        try {
            //Stop Active Button
            actionButton.stop();

            // The stop() just above ends any loading animation before the button is rebound.
            String state = game.getScheduledAt();

            switch (state) {
                case "announced":
                    // Registration is not open yet, so Register shows but cannot be tapped.
                    setDisabledAction("Register");
                    break;

                case "registering":
                    ConcurrentHashMap<String, String> map = BagPack.getInstance().getCache();

                    // A cached id means the player is already registered, so the button offers
                    // Unregister; otherwise Register.
                    if (map.size() > 0 && map.containsKey(game.getGameId())) {
                        setUnregisterAction(game.getGameId());
                    } else {
                        setRegisterAction(game.getGameId());
                    }
                    break;

                case "running":
                    ConcurrentHashMap<String, String> runningMap = BagPack.getInstance().getCache();

                    // Join My Table only for a registered player whose status is not busted;
                    // ConcurrentHashMap holds no null values, so get after containsKey finds a
                    // status.
                    if (runningMap.size() > 0 && runningMap.containsKey(game.getGameId())
                            && !runningMap.get(game.getGameId()).contentEquals("busted")) {
                        setJoinMyTableAction(game);
                    } else {
                        setObserveTablesAction();
                    }
                    break;

                case "late_registration":
                    ConcurrentHashMap<String, String> latemap = BagPack.getInstance().getCache();

                    if (latemap.size() > 0 && latemap.containsKey(game.getGameId())) {
                        if (!latemap.get(game.getGameId()).contentEquals("busted")) {
                            setJoinMyTableAction(game);
                        } else {
                            // A busted player's next option depends on the getEndTime() value:
                            // re_entry allows registering again, the listed re-buy and freeze-out
                            // values show a disabled Registered, and any other value leaves the
                            // button as it was.
                            switch (game.getEndTime()) {

                                case "re_buy":
                                case "re_buy_addon":
                                case "freeze_out":
                                    setDisabledAction("Registered");
                                    break;

                                case "re_entry":
                                    setRegisterAction(game.getGameId());
                                    break;
                            }
                        }
                    } else {
                        setRegisterAction(game.getGameId());
                    }
                    break;

                case "completed":
                    // Finished tournaments point the button to the prize pool page.
                    setObservePrizePoolAction();
                    break;

                case "canceled":
                    setDisabledAction("Canceled");
                    break;

                case "aborted":
                    setDisabledAction("Aborted");
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds Register: a tap shows a loading state and fetches the allowed registration modes; a
     * reply with st equal to 1 has its d object parsed by LoganSquare into RegistrationInfoEntitiy
     * and opened as the mode panel. Any other st value, a parse error or a failed fetch opens
     * nothing.
     */
    private void setRegisterAction(final String gameId) {
        //Register
        actionButton.setText("Register");
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    actionButton.setLoadingText("Registering");
                    actionButton.start();

                PocketApi.fetchTournamentRegistrationInfo(gameId, new PocketApi.RegistrationListener() {
                    @Override
                    public void onRegistrationFailed(String message) {
                    }

                    @Override
                    public void onRegistered(final JSONObject jsonObject) {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (jsonObject.getInt("st") == 1) {
                                            RegistrationInfoEntitiy entity = LoganSquare.parse(jsonObject.getJSONObject("d").toString(), RegistrationInfoEntitiy.class);
                                            showRegistrationModes(entity);
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Paints the timer text with a three-colour gradient running from the origin to the width of
     * "00:00:00" and the text height; null positions spread the colours evenly, and CLAMP repeats
     * the edge colours beyond that span.
     */
    private void applyTimerGradient() {
        float width = tournamentTimeText.getPaint().measureText("00:00:00");
        Shader textShader = new LinearGradient(0, 0, width, tournamentTimeText.getTextSize(),
                new int[]{
                        Color.parseColor("#02eda9"),
                        Color.parseColor("#50e3c2"),
                        Color.parseColor("#2ea1cc"),
                }, null, android.graphics.Shader.TileMode.CLAMP);
        tournamentTimeText.getPaint().setShader(textShader);
    }

    /**
     * Binds Join My Table: a tap builds a CashTableEntity from the game's seat count and type,
     * with currentUserId as the title, and opens it through openTournamentTable. Nothing happens
     * while currentUserId is blank.
     */
    private void setJoinMyTableAction(final TournamentGameEntity game) {
        //Join Table
        LogHelper.log(logTag, "toggleTournamentActionToJoinMyTable");

        actionButton.setText("Join My Table");
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotBlank(currentUserId)) {
                    game.getGameId();
                    final int maxSeats = game.getSeatsPerTable();
                    final String gameType = game.getGameType();

                    CashTableEntity cashTable = new CashTableEntity();
                    cashTable.setMaxPlayers(maxSeats);
                    cashTable.setTitle(currentUserId);
                    cashTable.setTableCode(gameType);

                    openTournamentTable(cashTable);
                }
            }
        });
    }

    /**
     * Binds Unregister: a tap shows a loading state and calls the server; success reloads the
     * tournament state, stops the loader and rebinds Register, while failure only shows the
     * server's message in a toast.
     */
    private void setUnregisterAction(final String gameId) {
        //Unregister
        actionButton.setText("Unregister");
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionButton.setLoadingText("UnRegistering");
                actionButton.start();

                PocketApi.unregisterTournament(gameId, new PocketApi.RegistrationListener() {
                    @Override
                    public void onRegistrationFailed(final String message) {
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onRegistered(JSONObject jsonObject) {
                        try {
                            final LobbyTournamentActivity activity = (LobbyTournamentActivity) getActivity();

                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "Unregistered", Toast.LENGTH_SHORT).show();

                                        activity.loadTournamentState();

                                        actionButton.stop();
                                        // Rebinding Register here lets the player sign up again
                                        // without waiting for the next state push.
                                        setRegisterAction(gameId);
                                    }
                                });
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        });
    }

    /**
     * Points the button at the activity's page 1.
     */
    private void setObservePrizePoolAction() {
        //Observe Prize Pool
        actionButton.setText("Observe Prize Pool");
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((LobbyTournamentActivity) getActivity()).selectPage(1);
                }
            }
        });
    }

    /**
     * Shows a label with no action; clearing the listener keeps taps inert as well as disabling
     * the button.
     */
    private void setDisabledAction(String message) {
        actionButton.setText(message);
        actionButton.setEnabled(false);
        actionButton.setOnClickListener(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.log(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, including previousState and the selected mode
        // key, across configuration changes, while onCreateView binds fresh views.
        setRetainInstance(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stops the timer when the fragment leaves its activity; the catch covers a detach before any
     * view was bound.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            tournamentTimeText.stopTimer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Observer entry point: a SocketManager argument replaces the shared manager, a
     * TournamentStateEntity refreshes the lobby, and anything else, including null, is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg != null && arg instanceof SocketManager) {
                setSocketManager((SocketManager) arg);
            } else if (arg != null && arg instanceof TournamentStateEntity) {
                updateLobbyState((TournamentStateEntity) arg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the timer again at destruction; unlike onDetach, this call has no catch around it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tournamentTimeText.stopTimer();
    }
}
