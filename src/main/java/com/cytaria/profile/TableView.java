/*
 * Builds and drives the on-screen view of one poker table as a scene2d Group. The constructor
 * creates the table art, seats, pot, dealer chip, buttons, popups and labels and adds most of them
 * to this Group. The chat panel, the info panel and the notes dialog (when one exists) go on the
 * separate Stage instead. Game events arrive through the listener methods, which mostly hop to the
 * render thread and then update seats, pots, cards and tournament dialogs. Taps on buttons, panels
 * and child widgets go out through the GameView in tableListener, tagged with the table's
 * connection id. currentUserSeatId, isCurrentTurn, preplayPopup, currentActionsPopup and
 * isPostBlindPending carry the local player's seat, turn and pending choices from one event to the
 * next.
 */
package com.cytaria.profile;

import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.buyin.BuyInDialog;
import com.cytaria.buyin.BuyInListener;
import com.cytaria.buyin.BuyInPopup;
import com.cytaria.buyin.MessageListener;
import com.cytaria.cards.CardActor;
import com.cytaria.cards.CardData;
import com.cytaria.cards.CommunityCardsView;
import com.cytaria.cashtable.CashTableGameInfo;
import com.cytaria.cashtable.LayoutMetrics;
import com.cytaria.cashtable.RankEntry;
import com.cytaria.cashtable.TableData;
import com.cytaria.cashtable.TournamentGameInfo;
import com.cytaria.cashtable.PlayerList;
import com.cytaria.chat.ChatListener;
import com.cytaria.chat.ChatView;
import com.cytaria.chip.ChipActor;
import com.cytaria.core.TableAssets;
import com.cytaria.listener.ActionHandler;
import com.cytaria.listener.GameView;
import com.cytaria.listener.ScreenController;
import com.cytaria.n.state.GameState;
import com.cytaria.handstrength.HandStrengthTable;
import com.cytaria.helper.DebugLog;
import com.cytaria.model.Cards2;
import com.cytaria.model.Player;
import com.cytaria.model.Table;
import com.cytaria.model2.BetPanel;
import com.cytaria.model2.Card;
import com.cytaria.model2.CurrentTurn;
import com.cytaria.model2.Hand;
import com.cytaria.notes.NotesDialog;
import com.cytaria.notes.NotesListener;
import com.cytaria.popup.BreakTimerDialog;
import com.cytaria.popup.DialogState;
import com.cytaria.popup.ThanksPlayingDialog;
import com.cytaria.pot.PotChipListener;
import com.cytaria.pot.PotModel;
import com.cytaria.pot.PotWidget;
import com.cytaria.potwinner.PotOfGoldStatus;
import com.cytaria.potwinner.PotResult;
import com.cytaria.potwinner.PotWinnerDialog;
import com.cytaria.ui.replayer.HandReplayerButton;
import com.cytaria.ui.replayer.ReplayerListener;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat2.CellLayout;
import com.cytaria.seat2.PokerSeat;
import com.cytaria.seat2.SeatListener;
import com.cytaria.seat2.TableConfig;
import com.cytaria.settings.HamburgerMenu;
import com.cytaria.stats.Stats;
import com.cytaria.ui.Counter;
import com.cytaria.ui.DealerActor;
import com.cytaria.ui2.CheckListPanel;

import io.reactivex.Scheduler;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One poker table's view. The game-state provider calls the listener methods below. Nearly all of
 * them return at once unless gameStateProvider.getGameState() is GameState.RUN; otherwise they queue their
 * work in a Runnable through com.badlogic.gdx.Gdx.app.postRunnable. The state check runs on the calling thread
 * only, and the queued Runnable does not repeat it. onCurrentTurn and onPrePlay also act in PAUSE,
 * and there they run directly on the calling thread.
 */
public class TableView extends Group implements
        NotesListener, BuyInListener, MessageListener, ChatListener,
        BetPanel.BetActionListener, ReplayerListener,
        ScreenController, HamburgerMenu.MenuListener, PotChipListener, SeatListener {

    /**
     * Tag passed to each DebugLog.write call in this view. Until the constructor reaches its
     * provider check, it holds only the simple class name.
     */
    private String logTag = TableView.class.getSimpleName();
    /**
     * Set once in addSeatedPlayers. The community-card events onCommunityCards and
     * onCommunityCardsDealt route through it, highlightWinnerCards passes it the winning indices,
     * and resetTableState and onHandReset call clearCards() on it.
     */
    CommunityCardsView winnerCardsHighlighter;
    /**
     * Created in addHamburgerButton. It is the anchor for most addActorBefore calls, so actors
     * inserted that way are drawn beneath the open menu.
     */
    HamburgerMenu hamburgerMenu;
    /**
     * The BetPanel for the local player's turn. addCurrentActions replaces it. Bets, checks, folds
     * and onPlayerAction only call dismiss() and keep the reference, while resetTableState and
     * onHandReset also set it to null.
     */
    BetPanel currentActionsPopup;
    /**
     * The pre-play CheckListPanel. The reference is kept after removeActor(...), so onCurrentTurn,
     * adjustPots and the reset paths can still read or clear its selection. onPrePlay builds a new
     * panel and swaps it in.
     */
    CheckListPanel preplayPopup;
    /**
     * Seat buy-in popup opened by showChipStack with this view as its listener, so the result
     * comes back through onCancel and onBuyIn. Those only hide it, and the reference stays until
     * the next showChipStack releases it.
     */
    BuyInPopup rebuyPopup;
    /**
     * Add-on popup built by showAddOnPopup. Its own anonymous listener reports to
     * tableListener.onAddOnAmount and drops this reference.
     */
    BuyInPopup addOnPopup;
    /**
     * Rebuy popup built by showRebuyPopup. It is a separate instance from rebuyPopup and reports
     * through tableListener.onRebuyAmount instead of onBuyIn.
     */
    BuyInPopup rebuyPopupRight;
    /**
     * Hand-strength display. onHandStrength shows and fills it, and resetTableState and
     * onHandReset hide it.
     */
    HandStrengthTable tableInfoLabel;
    /**
     * Replay button. This view is set as its ReplayerListener, so a tap on it arrives at onReplay.
     */
    HandReplayerButton chatLabel;
    /**
     * Post-big-blind toggle. Its touch listener reports the player's choice, while showPostBlind
     * and setPostBlindChecked set its state from incoming events.
     */
    TextButton postBlindCheckbox;
    /**
     * Drawn table felt. onOrientationChanged swaps its texture between the landscape and portrait
     * art halfway through the scale animation.
     */
    Image tableImage;
    Image tableBackgroundImage;
    Image hamburgerButton;
    Image infoMenuButton;
    /**
     * Label and wrapping container that showWinnerHandStrength fills with the winning hand's name.
     * The starting text is overwritten before the container is first shown.
     */
    Label fourOfKindLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Container<Label> fourOfKindPopup;
    /**
     * Fixed-text label and its container. Taps on winnerPopupTop toggle it, and the reset paths
     * and showConnectionLost hide it.
     */
    Label winnerLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Container<Label> winnerLabelPopup;
    /**
     * Shows the winner names and amount from onPotWinners and hides itself 4 s later.
     */
    PotWinnerDialog winnerPopupBottom;
    /**
     * Shows the running amount from onPotOfGoldUpdate. onPotWinners hides it when winners are
     * announced.
     */
    PotOfGoldStatus winnerPopupTop;
    /**
     * Stays null on anonymous tables, because preLoadUserNotes returns before creating it.
     */
    NotesDialog userNotesPopup;
    /**
     * Players currently seated, keyed by player id. onPlayerSeated and onPlayerLeft write it on
     * the calling thread, while onUserNotesFetched reads it inside a posted Runnable. A
     * ConcurrentHashMap allows both.
     */
    ConcurrentHashMap<String, PlayerInfo> seatedPlayers;
    /**
     * timerLabel holds the countdown digits that startCountdown writes. timerCountdownLabel is the
     * rotatable wrapper that is shown, hidden and moved.
     */
    Label timerLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Container<Label> timerCountdownLabel;
    /**
     * Local sit-out toggle. setCurrentUserSeatId and onSitIn show it only while the user holds a
     * seat, and onSitOut, resetTableState and seat loss hide it.
     */
    TextButton sitOutButton;
    /**
     * The local player's seat index, or -1 when the user is not seated. onPlayerAction,
     * onUserStats and others use it directly as an index into seatActors, so any value other than
     * -1 must be a valid seat.
     */
    int currentUserSeatId = -1;
    /**
     * Set true only by addCurrentActions. It is volatile because in PAUSE onCurrentTurn reaches
     * addCurrentActions on the calling thread, while the bet, fold, reset and sit-out paths clear
     * it on the render thread.
     */
    private volatile boolean isCurrentTurn = false;
    /**
     * isPostBlindPending becomes true only in showPostBlind, together with
     * postBlindCheckbox.setVisible(true). Every place that calls postBlindCheckbox.setVisible(false) resets it to
     * false. The sit-out listener reads it to decide whether to mirror the sit-out state onto the
     * checkbox.
     */
    private boolean isPostBlindPending = false;
    /**
     * Refresh button. A tap sends onRefresh with the connection id.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button refreshButton;
    /**
     * chatButton toggles chatGroup. chatGroup lives on the Stage, not in this Group, and the Group
     * touch listener also hides it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Button chatButton;
    ChatView chatGroup;
    /**
     * addInfoMenuButton creates only one of these two, chosen by tableConfig.isTournament(). The
     * other stays null for the life of the view.
     */
    CashTableGameInfo infoActor;
    TournamentGameInfo tournamentInfoActor;
    TextButton imBackButton;
    /**
     * The leave-seat and run-it-twice buttons share one screen position and one texture.
     */
    TextButton leaveSeatButton;
    TextButton ritButton;
    /**
     * Viewport whose world width and height size the background image.
     */
    com.badlogic.gdx.utils.viewport.ScalingViewport tableBounds;
    /**
     * Tournament countdown dialogs. They are created only on tournament tables, and
     * onTournamentMessage restarts or hides them.
     */
    BreakTimerDialog breakLabel;
    BreakTimerDialog addOnLabel;
    BreakTimerDialog rebuyLabel;
    /**
     * Tournament rebuy and add-on prompts, each constructed with this view. onDialogAccepted and
     * onDialogDeclined hide them according to the message text.
     */
    BuyInDialog rebuyButton;
    BuyInDialog rebuyButtonAlt;
    BuyInDialog addOnButton;
    /**
     * Tournament end-of-play popup. It is built in addBustedPopup and shown by the "busted" and
     * "winner" tournament messages.
     */
    ThanksPlayingDialog bustedPopup;
    /**
     * Set by onTableTerminated when a tournament table ends while bustedPopup is showing. The
     * popup's confirm handler reads it to decide whether to leave the seat.
     */
    private boolean isLeavingAfterBusted;
    /**
     * The last TableData from onTournamentInfo, returned by getStatsView. It is null until the
     * first update arrives.
     */
    private TableData tournamentInfo;
    /**
     * A Stage, not a Group. chatGroup, the info panel and the notes popup are added here, so
     * hiding this Group does not hide them, and setVisible(false) hides them one by one.
     */
    Stage tableActorGroup;
    private Scheduler stageActivity;
    int maxSeats;
    /**
     * The table's profile. This view writes to it directly: orientation, local seat id, blinds,
     * limits and identity.
     */
    UserProfile tableConfig;
    /**
     * Receives user actions. It is null until setTableListener, and most outgoing calls test it
     * first.
     */
    GameView tableListener;
    /**
     * Supplies getGameState() to nearly every callback and receives onTableAttached and the blink
     * requests. The constructor allows null, but the callbacks call getGameState() without a test.
     */
    ActionHandler gameStateProvider;
    /**
     * Signal icon and ping text, both updated by onPing and hidden in portrait.
     */
    Image connectionIcon;
    /**
     * Reconnect notice, shown by showConnectionLost.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Container<Label> connectionLostLabel;
    /**
     * Moderator and tournament message label. Several messages share it, and the wrapped Label's
     * name records which message currently owns the text.
     */
    com.badlogic.gdx.scenes.scene2d.ui.Container<Label> moderatorLabel;
    Label pingLabel;
    /**
     * One PokerSeat per seat index, sized by getMaxSeats() at construction. seatId arguments
     * throughout this class index into it.
     */
    PokerSeat[] seatActors;
    /**
     * A single CardActor that the deal animations move from the table centre to each seat. It is
     * hidden whenever no deal is running.
     */
    CardActor communityCards;
    /**
     * Dealer chip actor. Its Counter stores the seat it was last sent to, so onOrientationChanged
     * can move it again.
     */
    DealerActor potChips;
    /**
     * Pot display: totals, side pots and the winner animations from onWinners.
     */
    PotWidget potView;

    /**
     * Fields are set before initActors, since the add* helpers read tableConfig, tableBounds and
     * tableActorGroup. The provider is told about the table only after every actor exists, so
     * anything it does during onTableAttached finds seatActors and the popups in place.
     */
    public TableView(
            final Scheduler activity,
            final ActionHandler gameStateProvider,
            final UserProfile tableConfig,
            final com.badlogic.gdx.utils.viewport.ScalingViewport tableBounds,
            final Stage tableActorGroup) {

        initFields(activity, gameStateProvider, tableConfig, tableBounds, tableActorGroup);
        initActors();

        if (this.gameStateProvider != null) {
            // The table id from tableConfig.getConnectionId() is appended to the log tag. setTableIdentity
            // rebuilds the tag the same way when the id changes.
            logTag = TableView.class.getSimpleName() + ": " + this.tableConfig.getConnectionId();
            this.gameStateProvider.onTableAttached(this, this.tableConfig);
        }

        onInitialized();
    }

    private void onInitialized() {

    }

    /**
     * The order of these steps matters. addHamburgerButton creates hamburgerMenu and
     * hamburgerButton, which later steps pass as the first argument of this.addActorBefore(...).
     * addSeatedPlayers creates winnerCardsHighlighter, which resetTableState and onHandReset use
     * without a null check. addConnectionIndicator places connectionIcon from pingLabel.getHeight().
     * addPostPlayActions reads tableConfig.isTournament() and adds the tournament actors only on tournament
     * tables.
     */
    private void initActors() {
        addTableBackground(this.tableBounds);
        addTableImage();
        addCommunityCards();
        addPotChips();
        addPotView();
        addSitInButton();
        addTableInfo();
        addHamburgerButton();
        createSeats();
        addWinnerPopups();
        addInfoMenuButton();
        addReplayerButton();
        addTimerLabel();
        addSeatedPlayers();
        addChatButton();
        preLoadUserNotes();
        addSitOutButton();
        addRefreshButton();
        addConnectionIndicator();
        addRitButton();
        addLeaveSeatButton();
        addPostBlindCheckbox();
        addConnectionLostLabel();
        addModeratorLabel();
        addFourOfKindLabel();
        addPostPlayActions();
        addInputListener();
    }

    private void addInputListener() {
        // Registered on this Group itself. It receives touches that bubble up from children such
        // as the background image. Children that call event.stop(), like the hamburger, info and
        // chat buttons, keep their own taps from reaching it.
        this.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {

            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

                com.badlogic.gdx.scenes.scene2d.Actor infoActor;

                // The panel to test is picked the same way addInfoMenuButton created it, so the
                // other field, which is null on this table type, is not read here.
                if (tableConfig.isTournament()) {
                    infoActor = tournamentInfoActor;
                } else {
                    infoActor = TableView.this.infoActor;
                }

                // Left edge of the info panel, which addInfoMenuButton places at 2160 - cardWidth.
                // With a cardWidth of 600, the boundary is x = 1560.
                float infoActorX = 2160.0F - TableAssets.cardWidth;
                boolean consumeTouch = false;

                DebugLog.write(logTag, "touchDown: x: " + x + ", y: " + y + ", infoActorX: " + infoActorX +
                        ", mChatGroup.isVisible(): " + chatGroup.isVisible() + ", infoActor.isVisible(): " + infoActor.isVisible());

                // Which touches affect the panels depends on orientation. In landscape with both
                // panels on, only a touch with chatGroup.getWidth() < x < infoActorX gives setVisible(false), and
                // then to both. With one panel on, a touch left of infoActorX affects infoActor,
                // and a touch right of chatGroup.getWidth() affects chatGroup.
                switch (tableConfig.getOrientation()) {

                    case LANDSCAPE:
                        if (infoActor.isVisible() || chatGroup.isVisible()) {
                            if (infoActor.isVisible() && chatGroup.isVisible()) {
                                if (x < infoActorX && x > chatGroup.getWidth()) {
                                    infoActor.setVisible(false);
                                    chatGroup.setVisible(false);
                                    consumeTouch = true;
                                }
                            } else {
                                if (infoActor.isVisible() && x < infoActorX) {
                                    infoActor.setVisible(false);
                                    consumeTouch = true;
                                }
                                if (chatGroup.isVisible() && x > chatGroup.getWidth()) {
                                    chatGroup.setVisible(false);
                                    consumeTouch = true;
                                }
                            }
                        }

                        break;
                    case PORTRAIT:
                        // Portrait tests infoActor against its own getY() and getX() instead of
                        // infoActorX. chatGroup is tested independently, so one touch can affect
                        // both.
                        if (infoActor.isVisible() || chatGroup.isVisible()) {
                            if (infoActor.isVisible() && (y < infoActor.getY() || x < infoActor.getX())) {
                                infoActor.setVisible(false);
                                consumeTouch = true;
                            }
                            if (chatGroup.isVisible() && x > chatGroup.getWidth()) {
                                chatGroup.setVisible(false);
                                consumeTouch = true;
                            }
                        }

                        break;
                    default:
                        break;
                }

                // The menu gets setVisible(false) for a touch with x above getX() + getWidth(), or with y below getY()
                // or above getY() + getHeight(). A touch left of getX() leaves it alone.
                if (hamburgerMenu != null && hamburgerMenu.isVisible() && (x > hamburgerMenu.getX() + hamburgerMenu.getWidth() || y < hamburgerMenu.getY()
                        || y >  (hamburgerMenu.getY() + hamburgerMenu.getHeight()))) {
                    hamburgerMenu.setVisible(false);
                    consumeTouch = true;
                }
                DebugLog.write(logTag, " HAMBURGER visible : " + hamburgerMenu.isVisible());

                // Each touch that reaches this listener is reported, whether it hid something or
                // not, and the soft keyboard is dismissed. Both steps are skipped when the view
                // was built without a provider.
                if(gameStateProvider!=null) {
                    gameStateProvider.onTableTapped(tableConfig.getConnectionId());
                    com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
                }

                // The return value is true only when this touch gave a panel or the menu setVisible(false);
                // every other touch returns false.
                return consumeTouch;
            }
        });
    }

    /**
     * The origin is the image centre, so the scaleTo steps in onOrientationChanged shrink and
     * regrow the table around its middle rather than its corner.
     */
    private void addTableImage() {
        final Texture tableTex = TableAssets.textures.get("table");
        tableImage = new Image(tableTex);
        tableImage.setSize(TableAssets.tableWidth, TableAssets.tableHeight);
        tableImage.setOrigin(TableAssets.tableWidth / 2, TableAssets.tableHeight / 2);
        tableImage.setPosition(TableAssets.tableCenterX, TableAssets.tableCenterY);
        this.addActor(tableImage);
    }

    /**
     * Creates the flying card that dealHoleCards and dealBoardCards reuse for every hop. The
     * CardData given here is only its initial content.
     */
    private void addCommunityCards() {
        final CardData cardData = new CardData('0', 'a', false, false, false,false);
        communityCards = new CardActor(cardData);
        // (1080, 540) is also the point that resetTableState and onHandReset put the card back to.
        communityCards.setPosition(1080.0F, 540.0F);

        this.addActor(communityCards);
    }

    /**
     * The Counter holds the dealer seat index. It starts at 0, and moveDealerTo overwrites it
     * before the chip is shown.
     */
    private void addPotChips() {
        this.potChips = new DealerActor(new Counter(0));
        this.potChips.setVisible(false);

        this.addActor(potChips);
    }

    /**
     * The widget starts hidden with an empty PotModel. initPot, addPot and adjustPots fill and
     * show it.
     */
    private void addPotView() {
        PotModel potModel = new PotModel();
        potView = new PotWidget(potModel, this);
        potView.setVisible(false);

        this.addActor(potView);
    }

    /**
     * A Label does not draw its own rotation, so it sits in a Container with setTransform(true).
     * onOrientationChanged rotates and moves the container, and startCountdown writes into the
     * label.
     */
    private void addTimerLabel() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        style_2.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
        TextureRegion timerBg = new TextureRegion(TableAssets.textures.get("timer_bank"));
        style_2.background = new TextureRegionDrawable(timerBg);

        timerLabel = new Label("", style_2);
        timerLabel.setAlignment(1);
        timerLabel.setSize(TableAssets.iconWidth, TableAssets.seatTextX);
        timerCountdownLabel = new com.badlogic.gdx.scenes.scene2d.ui.Container<>(timerLabel);
        timerCountdownLabel.setSize(TableAssets.iconWidth, TableAssets.seatTextX);
        timerCountdownLabel.fill();
        timerCountdownLabel.setTransform(true);
        timerCountdownLabel.setPosition(TableAssets.upperTextY, TableAssets.seatTextY);
        timerCountdownLabel.setVisible(false);

        this.addActor(timerCountdownLabel);
    }

    /**
     * The button is built with the connection id, and its listener is this view, so taps arrive at
     * onReplay.
     */
    private void addReplayerButton() {
        chatLabel = new HandReplayerButton(tableConfig.getConnectionId());
        chatLabel.setListener((ReplayerListener) this);
        this.addActor(chatLabel);
    }

    /**
     * Orientation is applied with duration 0, so the widget starts in the current layout instead
     * of animating into it.
     */
    private void addTableInfo() {

        tableInfoLabel = new HandStrengthTable();
        tableInfoLabel.setVisible(false);
        tableInfoLabel.setOrientation(tableConfig.getOrientation(), 0.0F);
        this.addActor(tableInfoLabel);
    }

    /**
     * The titles here are overwritten by restart(...) in onTournamentMessage. The dialogs start
     * hidden, and addTournamentActors adds them to the Group.
     */
    private void addBreakDialogs() {
        breakLabel = new BreakTimerDialog("On Break", 0);
        breakLabel.setVisible(false);

        rebuyLabel = new BreakTimerDialog("Re-Buy", 0);
        rebuyLabel.setVisible(false);

        addOnLabel = new BreakTimerDialog("Add-On", 0);
        addOnLabel.setVisible(false);
    }

    /**
     * Any earlier rebuyPopupRight is released with remove() before the new one is built. userType is
     * used as an index into seatActors. Both callbacks report to tableListener.onRebuyAmount inside its null
     * check, and release the popup there as well.
     */
    private void showRebuyPopup(float alignerX, float alignerY, float alignerWidth, float alignerHeight, int userType, float rebuyAmount, int position) {
        if (this.rebuyPopupRight != null) {
            this.rebuyPopupRight.remove();
            this.rebuyPopupRight = null;
        }
        // seatActors[userType] must exist. An out-of-range index throws here, after the old popup
        // was already removed, and onShowRebuyPopup's catch prints it.
        rebuyPopupRight = new BuyInPopup(alignerX, alignerY, alignerWidth, alignerHeight, this.seatActors[userType].getSeatConfig(), rebuyAmount, position, 0, new BuyInListener() {
            @Override
            public void onCancel(TableConfig seatConfig) {
                if (tableListener != null) {
                    // A cancel reports amount 0 with false, and a buy-in reports the chosen amount
                    // with true.
                    tableListener.onRebuyAmount(tableConfig.getConnectionId(), 0.0F, false);

                    if (rebuyPopupRight != null) {
                        rebuyPopupRight.setVisible(false);
                        rebuyPopupRight.remove();
                        rebuyPopupRight = null;
                    }
                }
            }

            @Override
            public void onBuyIn(TableConfig seatConfig, float amount) {
                if (tableListener != null) {
                    tableListener.onRebuyAmount(tableConfig.getConnectionId(), amount, true);

                    if (rebuyPopupRight != null) {
                        rebuyPopupRight.setVisible(false);
                        rebuyPopupRight.remove();
                        rebuyPopupRight = null;
                    }
                }
            }
        });
        // Duration 0 puts the new popup straight into the current orientation's layout before it
        // is added.
        rebuyPopupRight.setOrientation(tableConfig.getOrientation(), 0.0F);
        this.addActor(rebuyPopupRight);
    }

    /**
     * Any earlier addOnPopup is released with remove() before the new one is built. seatId indexes
     * seatActors, and results go to tableListener.onAddOnAmount.
     */
    private void showAddOnPopup(float x, float y, float alignerWidth, float alignerHeight, int seatId, float value, int position, int leftTime) {
        if (this.addOnPopup != null) {
            this.addOnPopup.remove();
            this.addOnPopup = null;
        }
        // The argument order matches showRebuyPopup except that leftTime is passed where
        // showRebuyPopup passes 0.
        addOnPopup = new BuyInPopup(x, y, alignerWidth, alignerHeight, this.seatActors[seatId].getSeatConfig(), value, position, leftTime, new BuyInListener() {
            @Override
            public void onCancel(TableConfig seatConfig) {
                // onCancel releases the popup even when tableListener is null. onBuyIn releases it
                // only inside the null check.
                if (tableListener != null) {
                    tableListener.onAddOnAmount(tableConfig.getConnectionId(), 0.0F, false);
                }

                if (addOnPopup != null) {
                    addOnPopup.setVisible(false);
                    addOnPopup.remove();
                    addOnPopup = null;
                }
            }

            @Override
            public void onBuyIn(TableConfig seatConfig, float amount) {
                if (tableListener != null) {
                    tableListener.onAddOnAmount(tableConfig.getConnectionId(), amount, true);
                    if (addOnPopup != null) {
                        addOnPopup.setVisible(false);
                        addOnPopup.remove();
                        addOnPopup = null;
                    }
                }
            }
        });
        addOnPopup.setOrientation(tableConfig.getOrientation(), 0.0F);
        this.addActor(addOnPopup);
    }

    /**
     * Sized to the viewport's world width and height from the origin, so it covers the whole world
     * area behind the actors added after it.
     */
    private void addTableBackground(com.badlogic.gdx.utils.viewport.ScalingViewport tableBounds) {

        final Texture tableBgTex = TableAssets.textures.get("table_background");
        tableBackgroundImage = new Image(tableBgTex);
        tableBackgroundImage.setSize(tableBounds.getWorldWidth(), tableBounds.getWorldHeight());
        tableBackgroundImage.setPosition(0, 0);
        this.addActor(tableBackgroundImage);
    }

    /**
     * Carries the selection from the pre-play panel being replaced into its successor. When both
     * panels hold an equal Hand, the selection getSelectedText() is copied as it is. When the hands differ, the
     * old choice is translated by the label getCode() at index getSelectedIndex().
     */
    private void performPrePlayAction(CheckListPanel previous, CheckListPanel next) {
        // Any exception is printed, for example one from an index outside the old hand's card
        // list, and the new panel keeps the selection it was built with.
        try {
            Hand hand2 = previous.getList();
            String s = null;
            // Hand.equals decides whether the option list is unchanged. onPrePlay calls this only
            // when the old panel's getSelectedIndex() is not -1.
            if (!hand2.equals(next.getList())) {
                // This translation applies when the option set changed. "Check" calls clearSelection() on the
                // new panel and carries nothing. "CallAny/Check" and "CallAny" become "CallAny",
                // and "Check/Fold" becomes "Fold". For example, a player who ticked "Check/Fold"
                // keeps a "Fold" preselection after the options change. Any other label carries
                // nothing.
                Card request = hand2.getCards().get(previous.getSelectedIndex());
                if (request.getCode().contentEquals("Check")) {
                    next.clearSelection();
                    return;
                } else if (request.getCode().contentEquals("CallAny/Check")) {
                    s = "CallAny";
                } else if (request.getCode().contentEquals("Check/Fold")) {
                    s = "Fold";
                } else if (request.getCode().contentEquals("CallAny")) {
                    s = "CallAny";
                } else return;
            } else {
                int i2 = previous.getSelectedIndex();
                if (i2 == -1) return;
                else
                    s = previous.getSelectedText();
            }
            // Both branches reach here with the label to preselect in the new panel: either the
            // unchanged text or the translated one.
            next.selectByText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the seat buy-in popup for the given seat config. This view is passed as the popup's
     * listener, so the choice comes back through onCancel or onBuyIn, and the blinds come from
     * tableConfig.
     */
    private void showChipStack(TableConfig config, float a, int position, float x, float y, int userId) {
        if (rebuyPopup != null) {
            rebuyPopup.remove();
            rebuyPopup = null;
        }
        // Any earlier rebuyPopup is released with remove() first, so only one is referenced at a time.
        rebuyPopup = new BuyInPopup(y, x, tableConfig.getSmallBlind(), tableConfig.getBigBlind(), config, a, userId, position, TableView.this);
        // Shown explicitly here, because onCancel and onBuyIn only hide the popup and
        // resetTableState hides it without releasing it.
        rebuyPopup.setVisible(true);
        rebuyPopup.setOrientation(tableConfig.getOrientation(), 0.0F);
        this.addActor(rebuyPopup);
    }

    /**
     * Entries are keyed by player.getId(). A null or empty key is skipped: ConcurrentHashMap rejects
     * null keys, and an empty key would make different players overwrite each other. On anonymous
     * tables (isAnonymous() true) the map is still updated, but the notes popup and tableListener are not
     * told. Exceptions are logged and dropped.
     */
    private void updateSeatedPlayers(TableConfig config, boolean seated) {
        try {
            // A null config or player is ignored before any log line, so the map, the notes popup
            // and tableListener are left untouched.
            if (config == null || config.getPlayerInfo() == null) return;
            DebugLog.write(logTag, "updateSeatedPlayers, map size: " + seatedPlayers.size() +
                    ", player name: " + config.getPlayerInfo().getUsername() + ", seated: " + seated);
            if (seated) {
                PlayerInfo player = config.getPlayerInfo();

                if (player.getId() != null && !player.getId().isEmpty()) {
                    this.seatedPlayers.put(player.getId(), player);
                }
            } else {
                PlayerInfo player = config.getPlayerInfo();
                if (player.getId() != null && !player.getId().isEmpty()) this.seatedPlayers.remove(player.getId());
            }

            if (this.tableConfig.isAnonymous()) return;

            if (this.userNotesPopup != null) this.userNotesPopup.updatePlayers(this.seatedPlayers, this.seatedPlayers);

            // tableListener receives the field's map object itself, the same one this view keeps
            // writing to.
            if (this.tableListener != null) this.tableListener.onSeatedPlayers(this.tableConfig.getConnectionId(), this.seatedPlayers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the constructor arguments. maxSeats is read from the profile once, here.
     */
    private void initFields(
            final Scheduler activity,
            final ActionHandler stateProvider,
            final UserProfile tableConfig,
            final com.badlogic.gdx.utils.viewport.ScalingViewport tableBounds,
            final Stage tableActorGroup) {
        this.stageActivity = activity;
        this.gameStateProvider = stateProvider;
        this.tableConfig = tableConfig;
        this.maxSeats = tableConfig.getMaxSeats();
        // The map is created before any actor and is not reassigned elsewhere in this class, so
        // later readers use it without a null test.
        this.seatedPlayers = new ConcurrentHashMap<String, PlayerInfo>();
        this.tableBounds = tableBounds;
        this.tableActorGroup = tableActorGroup;
        addTableBackground(this.tableBounds);
    }

    /**
     * After `delay` seconds the popup gets setVisible(true) and the hand name with one space of padding on
     * each side. hideWinnerHandStrength runs `duration` seconds after that. With delay 1 and
     * duration 2 the text is up from 1 s to 3 s. Nothing is scheduled when fourOfKindPopup does
     * not exist.
     */
    private void showWinnerHandStrength(final String handStrength, float delay, float duration) {
        DebugLog.write(logTag, "showWinnerHandStrength called, handStrength: " + handStrength);

        if (fourOfKindPopup != null) {
            // The whole show-then-hide runs as one action sequence on the popup, so it advances in
            // the popup's act() on the render thread. A second call adds another sequence beside
            // the first rather than replacing it.
            fourOfKindPopup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(delay),
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            fourOfKindPopup.setVisible(true);
                            fourOfKindLabel.setText(" " + handStrength + " ");
                        }
                    }), com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(duration), com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            hideWinnerHandStrength();
                        }
                    })));
        }
    }

    /**
     * Animates hole-card dealing with the one flying card. Cards go around the table one index at
     * a time: with 2 cards and 6 seats the order is card 0 to each seat, then card 1 to each seat.
     * That makes 12 hops of 0.04 s, about 0.48 s in all, and each hop is followed by a reveal at
     * that seat.
     */
    private void dealHoleCards(final List<TableConfig> seatConfigs, final com.badlogic.gdx.audio.Sound dealSound, final int cardCount) {
        // Any deal still in progress is stopped and its card hidden before the new sequence is
        // built.
        communityCards.setVisible(false);
        communityCards.clearActions();

        SequenceAction sequenceAction = new SequenceAction();

        for (int i = 0; i < cardCount; i++) {
            for (int j = 0; j < seatConfigs.size(); j++) {
                if (seatActors != null) {
                    final TableConfig seatConfig = seatConfigs.get(j);
                    DebugLog.write(logTag, "assignHoleCards , i : "+i + " j " + j + " seatConfig.ID " + seatConfig.getSeatIndex());
                    final int cardId = i;
                    // A config whose seat index is not below seatActors.length adds neither a hop
                    // nor a reveal.
                    if(seatConfig.getSeatIndex() < seatActors.length) {
                        // The hop targets the seat's getSeatX() and getSeatY(), not its card actor
                        // as in dealBoardCards.
                        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(seatActors[seatConfig.getSeatIndex()].getSeatX(),
                                seatActors[seatConfig.getSeatIndex()].getSeatY(),
                                0.04F);
                        move.setInterpolation(com.badlogic.gdx.math.Interpolation.smooth);
                        move.setActor(communityCards);
                        sequenceAction.addAction(move);

                        sequenceAction.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Putting the actor back at (1080 - getDefaultWidth()/2, 540 - getDefaultHeight()/2) after
                                    // every hop makes the next move start from the same point, not
                                    // from the previous seat.
                                    communityCards.setPosition(1080.0F - communityCards.getDefaultWidth() / 2,
                                            540.0F - communityCards.getDefaultHeight() / 2);

                                    seatActors[seatConfig.getSeatIndex()].showCard(cardId);

                                    // Every card is shown through showCard(cardId), but only hole
                                    // cards are dealt face up on the seat's getCard(cardId) actor.
                                    // Such a card also clears the post-blind checkbox and its
                                    // pending flag, whichever seat it lands on.
                                    if (seatConfig.getCards().get(cardId).isHole()) {
                                        seatActors[seatConfig.getSeatIndex()].getCard(cardId).deal(seatConfig.getCards().get(cardId));
                                        if (postBlindCheckbox != null) {
                                            postBlindCheckbox.setVisible(false);
                                            isPostBlindPending = false;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    }
                }
            }
        }

        // The deal sound's play() runs only while TableAssets.gameSoundOff is false and isVisible() is true.
        // The closing Runnable tests only gameSoundOff before calling stop().
        if (!TableAssets.gameSoundOff && isVisible()) dealSound.play();

        communityCards.setVisible(true);
        // After the last reveal, the closing step stops the deal sound and hides the flying card
        // again.
        communityCards.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(sequenceAction, com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
            @Override
            public void run() {
                if (!TableAssets.gameSoundOff) dealSound.stop();
                communityCards.setVisible(false);
            }
        })));
    }

    /**
     * This follows the same pattern as dealHoleCards, but each move targets the seat's own card
     * actor getCard(i). One round over all seats always lasts 0.2 s: cardDuration = 0.2 / seats, so 4
     * seats give 0.05 s per card and 3 rounds take 0.6 s. After the last card there is a 0.5 s
     * pause, then moveDealerTo(specifiedDealIndex) runs.
     */
    private void dealBoardCards(final List<TableConfig> seatConfigs, final com.badlogic.gdx.audio.Sound dealSound, final int dealBoardFlag, final int specifiedDealIndex) {
        communityCards.setVisible(false);
        communityCards.clearActions();

        // With an empty list the division gives float infinity rather than an exception. No move
        // uses it, because the inner loop then adds nothing.
        final float cardDuration = 0.2F / seatConfigs.size();
        SequenceAction sequenceAction = new SequenceAction();

        // dealBoardFlag is the number of card rounds. onDealBoard passes its c argument here and
        // its b argument as specifiedDealIndex.
        for (int i = 0; i < dealBoardFlag; i++) {
            for (int j = 0; j < seatConfigs.size(); j++) {
                if (seatActors != null) {
                    final TableConfig seatConfig = seatConfigs.get(j);
                    final int cardId = i;
                    if (seatConfig.getSeatIndex() < this.seatActors.length) {
                        // Each hop ends on the seat's own card actor getCard(i), so that card must
                        // already exist on every listed seat.
                        com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(seatActors[seatConfig.getSeatIndex()].getCard(i).getX(),
                                seatActors[seatConfig.getSeatIndex()].getCard(i).getY(),
                                cardDuration);
                        move.setInterpolation(com.badlogic.gdx.math.Interpolation.smooth);
                        move.setActor(communityCards);
                        sequenceAction.addAction(move);

                        sequenceAction.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    communityCards.setPosition(1080.0F - communityCards.getDefaultWidth() / 2, 540.0F - communityCards.getDefaultHeight() / 2);
                                    seatActors[seatConfig.getSeatIndex()].showCard(cardId);
                                    // Unlike dealHoleCards, every card is passed to the seat's
                                    // deal(...), not only those marked isHole().
                                    seatActors[seatConfig.getSeatIndex()].getCard(cardId).deal(seatConfig.getCards().get(cardId));
                                    // Only a card landing on the local seat hides the post-blind
                                    // checkbox here. dealHoleCards hides it for a hole card on any
                                    // seat.
                                    if (seatConfig.getSeatIndex() == currentUserSeatId) {
                                        if (postBlindCheckbox != null) {
                                            postBlindCheckbox.setVisible(false);
                                            isPostBlindPending = false;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    }
                }
            }
        }

        if (!TableAssets.gameSoundOff && isVisible()) dealSound.play();

        communityCards.setVisible(true);
        communityCards.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(sequenceAction,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if (!TableAssets.gameSoundOff) dealSound.stop();
                        communityCards.setVisible(false);
                    }
                }),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < seatConfigs.size(); i++) {
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // moveDealerTo checks the game state again on the render thread and posts
                        // once more. If the table left RUN during the deal, the dealer chip stays
                        // where it was.
                        TableView.this.moveDealerTo(specifiedDealIndex);
                    }
                })
        ));
    }

    /**
     * Tries to satisfy a ticked pre-play option with one of the turn's available actions and
     * reports whether an action was sent. onCurrentTurn opens the BetPanel when this returns
     * false.
     */
    private boolean performPrePlayActionOnCurrentTurn(CurrentTurn config, Card actionRequest) {
        try {
            String requestedAction = actionRequest.getCode();

            DebugLog.write(logTag, "currentTurn performPrePlayActionOnCurrentTurn: tableId : " + this.tableConfig.getConnectionId() + ", mCurrentUserSeatId: " + currentUserSeatId +
                    ", currentTurnConfig.getSeatId(): "+ config.getRound());

            // "Check/Fold" expands to check then fold, so a turn offering check sends check, and
            // one offering only fold sends fold. An unknown code expands to an empty set, so
            // nothing is sent and false is returned.
            LinkedHashSet<String> pendingActions = actionToOptions(requestedAction);

            // The outer loop walks the options in priority order, and the inner loop searches
            // config.getCards() for an entry whose getName() matches. The first option found in the turn's list
            // is the one taken; later options are never reached.
            for (String action : pendingActions) {
                for (int i = 0; i < config.getCards().size(); i++) {
                    Card availableAction = config.getCards().get(i);
                    if (availableAction.getName().contentEquals(action)) {
                        // A call goes out only if its amount getValue() equals the amount held in the
                        // request, or if the request's getName() is "callAny" or "checkCallAny". The
                        // comparison is exact. If the amount to call differs from the one captured
                        // when the box was ticked, a plain "Call" is not sent.
                        if (action.equals("call")) {
                            if (availableAction.getValue() == actionRequest.getValue() ||
                                    actionRequest.getName().contentEquals("callAny") ||
                                    actionRequest.getName().contentEquals("checkCallAny")) {
                                // onPlayerAction clears the turn flag, sends the action for the
                                // local seat, ends that seat's turn and dismisses any BetPanel.
                                this.onPlayerAction(this.tableConfig.getConnectionId(), availableAction.getName(), this.currentUserSeatId, availableAction.getValue());
                                return true;
                            }
                            // A "call" option that fails the amount test ends the search with
                            // false, so later options such as "allin" are not tried.
                            return false;
                        }

                        this.onPlayerAction(this.tableConfig.getConnectionId(), availableAction.getName(), this.currentUserSeatId, availableAction.getValue());
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void hideWinnerHandStrength() {
        if (this.fourOfKindPopup != null) {
            this.fourOfKindPopup.setVisible(false);
        }
    }

    /**
     * Called by onTableConfigUpdate and onTableReset. isCurrentTurn is cleared before
     * updateBlinkState, and then every per-hand widget gets setVisible(false) or is released. preplayPopup
     * goes through removeActor(...) but the field keeps it, so the next onPrePlay takes the replace path.
     * winnerCardsHighlighter is created during construction and is not null-checked.
     */
    private void resetTableState() {
        try {
            this.hideConnectionLost();
            this.isCurrentTurn = false;
            updateBlinkState();
            // hideCountdown also clears the label's tick actions, so a running countdown stops as
            // well as disappearing.
            if (this.timerLabel != null) hideCountdown();
            if (this.preplayPopup != null) {
                this.preplayPopup.setVisible(false);
                this.removeActor(this.preplayPopup);
            }
            if (this.sitOutButton != null) {
                // setChecked(false) fires the button's ChangeListener when the state actually
                // changes, so a reset while sat out also reports onSitOut with false.
                this.sitOutButton.setChecked(false);
                this.sitOutButton.setVisible(false);
            }
            this.winnerCardsHighlighter.clearCards();
            if (this.potView != null) this.potView.setVisible(false);
            if (this.communityCards != null) {
                this.communityCards.setVisible(false);
                this.communityCards.setPosition(1080.0F, 540.0F);
            }
            if (this.currentActionsPopup != null) {
                // Nulling currentActionsPopup after dismiss() means the next addCurrentActions starts
                // without a previous panel.
                this.currentActionsPopup.dismiss();
                this.currentActionsPopup = null;
            }
            if (this.tableInfoLabel != null) {
                this.tableInfoLabel.setVisible(false);
            }
            if (this.leaveSeatButton != null) {
                this.leaveSeatButton.setVisible(false);
            }
            if (this.ritButton != null) {
                this.ritButton.setVisible(false);
            }
            if (this.imBackButton != null) {
                this.imBackButton.setVisible(false);
            }
            // The buy-in and add-on popups are only hidden. Their references stay until the next
            // showChipStack or showAddOnPopup releases them.
            if (this.rebuyPopup != null) {
                this.rebuyPopup.setVisible(false);
            }
            if (this.addOnPopup != null) {
                this.addOnPopup.setVisible(false);
            }
            if (this.rebuyButton != null) {
                this.rebuyButton.clearActions();
                this.rebuyButton.setVisible(false);
            }
            if (this.addOnButton != null) {
                this.addOnButton.clearActions();
                this.addOnButton.setVisible(false);
            }
            if (this.rebuyButtonAlt != null) {
                this.rebuyButtonAlt.clearActions();
                this.rebuyButtonAlt.setVisible(false);
            }
            if (this.breakLabel != null) {
                this.breakLabel.clearActions();
                this.breakLabel.setVisible(false);
            }
            if (this.rebuyLabel != null) {
                this.rebuyLabel.clearActions();
                this.rebuyLabel.setVisible(false);
            }
            if (this.addOnLabel != null) {
                this.addOnLabel.clearActions();
                this.addOnLabel.setVisible(false);
            }
            if (this.winnerPopupTop != null) {
                this.winnerPopupTop.setVisible(false);
            }
            if (this.winnerPopupBottom != null) {
                this.winnerPopupBottom.setVisible(false);
            }
            if (this.postBlindCheckbox != null) {
                this.postBlindCheckbox.setVisible(false);
                this.isPostBlindPending = false;
            }
            if (this.fourOfKindPopup != null) {
                this.fourOfKindPopup.setVisible(false);
            }
            if (this.winnerLabelPopup != null) {
                this.winnerLabelPopup.setVisible(false);
            }
            if (this.moderatorLabel != null) {
                this.moderatorLabel.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the popup leaves the seat only if onTableTerminated set isLeavingAfterBusted while
     * the popup had isVisible() true. Otherwise the popup only gets setVisible(false).
     */
    private void addBustedPopup() {
        bustedPopup = new ThanksPlayingDialog(new ThanksPlayingDialog.Listener() {
            @Override
            public void onConfirm() {
                if (isLeavingAfterBusted) {
                    if (tableListener != null)
                        tableListener.onAction(tableConfig.getConnectionId(), HamburgerMenu.MenuAction.LEAVE_SEAT,
                                currentUserSeatId, tableConfig.isTournament());
                } else {
                    bustedPopup.setVisible(false);
                }
            }
        });
        bustedPopup.setVisible(false);
    }

    /**
     * The two rebuy prompts differ only in their boolean argument. onMttRebuy shows rebuyButton
     * when toRebuy is false and rebuyButtonAlt when it is true, and onDialogDeclined hides
     * rebuyButtonAlt when isAuto is true.
     */
    private void addRebuyButton() {
        rebuyButton = new BuyInDialog(-1, -1, 0, "Rebuy", false, this);
        rebuyButton.setVisible(false);
    }

    private void addRebuyButtonAlt() {
        rebuyButtonAlt = new BuyInDialog(-1, -1, 0, "Rebuy", true, this);
        rebuyButtonAlt.setVisible(false);
    }

    /**
     * The add-on prompt carries the "AddOn" text. onMttAddOn fills in its amounts and shows it.
     */
    private void addAddOnButton() {
        addOnButton = new BuyInDialog(-1, -1, 0, "AddOn", false, this);
        addOnButton.setVisible(false);
    }

    /**
     * Every actor has to be created before addTournamentActors adds it with addActor(...).
     */
    private void addTournamentButtons() {
        addRebuyButtonAlt();
        addRebuyButton();
        addAddOnButton();
        addBustedPopup();
        addBreakDialogs();
        addTournamentActors();
    }

    /**
     * The tournament actors are created only here. On cash tables rebuyButton, addOnButton,
     * breakLabel, bustedPopup and the others stay null, which is why their uses are null-checked
     * or guarded by tableConfig.isTournament().
     */
    private void addPostPlayActions() {
        if (tableConfig.isTournament()) {
            addTournamentButtons();
        }
    }

    private void addSitInButton() {
        TextButton.TextButtonStyle style_2 = new TextButton.TextButtonStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        final Texture sitoutDown = TableAssets.textures.get("sitout");
        TextureRegion sitoutDownImg = new TextureRegion(sitoutDown);
        sitoutDownImg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        style_2.up = new TextureRegionDrawable(sitoutDownImg);
        imBackButton = new TextButton("I'm Back", style_2);
        imBackButton.setSize(TableAssets.panelWidthFull, TableAssets.panelHeight);
        imBackButton.setPosition(TableAssets.cardWidthFull, TableAssets.inset);
        imBackButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (tableListener != null) {

                    // While the add-on popup is up, a tap is swallowed without any request. It
                    // still returns true, so the touch goes no further.
                    if (addOnPopup != null && addOnPopup.isVisible()) {
                        DebugLog.write(logTag, "I am back request but rebuy popup visible ,return");
                        return true;
                    }
                    tableListener.onImBack(tableConfig.getConnectionId(), tableConfig.isTournament());
                }

                return true;
            }
        });
        imBackButton.setVisible(false);
        imBackButton.setTransform(true);
        this.addActor(imBackButton);

    }

    /**
     * Creates both the menu button and the menu itself. Later helpers use hamburgerMenu and
     * hamburgerButton as anchors for addActorBefore.
     */
    private void addHamburgerButton() {
        Texture tex = TableAssets.textures.get("hamburger");
        hamburgerButton = new Image(tex);
        hamburgerButton.setPosition(TableAssets.headerHeight, TableAssets.headerWidth);
        hamburgerButton.setSize(TableAssets.seatMarginY, TableAssets.seatMarginX);
        hamburgerMenu = new HamburgerMenu(tableConfig.getConnectionId());
        hamburgerMenu.setVisible(false);
        hamburgerMenu.setPosition(TableAssets.smallGap, TableAssets.halfWidth);

        hamburgerButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // onMenuOpened is sent on every tap, whether the tap opens or closes the menu.
                if (tableListener != null)
                    tableListener.onMenuOpened();
                hamburgerMenu.setVisible(!hamburgerMenu.isVisible());
                // Stopping the event keeps the tap from bubbling to this Group's touch listener.
                // That listener would see a touch outside the menu's bounds and hide the menu
                // again at once.
                event.stop();
                return true;
            }
        });

        // Menu choices arrive at onAction in this class.
        hamburgerMenu.setListener((HamburgerMenu.MenuListener) this);

        this.addActor(hamburgerButton);
        this.addActor(hamburgerMenu);

    }

    private void addInfoMenuButton() {
        Texture tex = TableAssets.textures.get("info_menu");
        infoMenuButton = new Image(tex);
        infoMenuButton.setPosition(TableAssets.infoMenuX, TableAssets.infoMenuY);
        infoMenuButton.setSize(TableAssets.seatMarginY, TableAssets.seatMarginX);
        // Each table has only one info actor: CashTableGameInfo, or TournamentGameInfo when
        // tableConfig.isTournament() is true. The other field stays null, and every later use picks between
        // them by isTournament() in the same way. Both are placed at x = 2160 - cardWidth, the boundary the
        // touch listener tests.
        if (!tableConfig.isTournament()) {
            infoActor = new CashTableGameInfo(tableConfig);
            infoActor.setPosition(2160.0F - TableAssets.cardWidth, 0);
            infoActor.align(18);
            infoActor.setVisible(false);
        } else {
            tournamentInfoActor = new TournamentGameInfo(tableConfig);
            tournamentInfoActor.setVisible(false);
            tournamentInfoActor.setPosition(2160.0F - TableAssets.cardWidth, 0);
        }

        infoMenuButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

                // Each tap opens the panel and requests fresh data. Cash tables ask for stats, and
                // tournament tables ask for tournament info and the blind structure.
                if (!tableConfig.isTournament()) {
                    infoActor.setVisible(true);
                    if (tableListener != null)
                        tableListener.onStatsRequested(tableConfig.getConnectionId());
                } else {
                    tournamentInfoActor.setVisible(true);
                    if (tableListener != null) {
                        tableListener.onTournamentInfoRequested(tableConfig.getConnectionId(), tableConfig.getTournamentId(), tableConfig.getTournamentInfo());
                        tableListener.onBlindStructureRequested(tableConfig.getConnectionId(), tableConfig.getTournamentId(), tableConfig.getTournamentInfo());
                    }
                }
                // Stopping the event keeps the Group's touch listener from hiding the panel that
                // was just shown.
                event.stop();
                return true;
            }
        });

        this.addActor(infoMenuButton);

        // The panel is added to the Stage rather than to this Group, so hiding the Group does not
        // hide it.
        this.tableActorGroup.addActor(tableConfig.isTournament() ? this.tournamentInfoActor : this.infoActor);
    }

    /**
     * Sit-out toggle with separate checked and unchecked textures. Its ChangeListener fires on
     * taps and also on setChecked(...) calls that change the state.
     */
    private void addSitOutButton() {
        TextButton.TextButtonStyle style_2 = new TextButton.TextButtonStyle();
        style_2.font = TableAssets.fonts.get("roboto_small_white");
        style_2.checkedFontColor = com.badlogic.gdx.graphics.Color.WHITE;
        style_2.checkedOverFontColor = com.badlogic.gdx.graphics.Color.valueOf("#32b98e");
        final Texture sitoutDown = TableAssets.textures.get("table_sitout_checked");
        sitoutDown.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        style_2.checked = new TextureRegionDrawable(new TextureRegion(sitoutDown));

        final Texture sitoutUp = TableAssets.textures.get("table_sitout_unchecked");
        sitoutUp.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        style_2.up = new TextureRegionDrawable(new TextureRegion(sitoutUp));

        sitOutButton = new TextButton("Sit\nOut", style_2);
        sitOutButton.setTransform(true);
        sitOutButton.setSize(TableAssets.avatarSize, TableAssets.avatarCircle);
        sitOutButton.setPosition(TableAssets.nameX, TableAssets.smallTextY);
        sitOutButton.setVisible(false);

        // The listener sends the sit-out button's isChecked() with the local seat id. While a post-blind
        // prompt is pending, postBlindCheckbox.setVisible receives the inverse of sitOutButton.isChecked(): true
        // becomes setVisible(false) and false becomes setVisible(true).
        sitOutButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {

            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                DebugLog.write(logTag, "mTableSitout ChangeListener, event: " + event.toString());

                final boolean isChecked = ((TextButton)actor).isChecked();

                if (tableListener != null) {
                    tableListener.onSitOut(tableConfig.getConnectionId(), currentUserSeatId, isChecked);
                }

                if (isPostBlindPending) {
                    postBlindCheckbox.setVisible(!sitOutButton.isChecked());
                }
            }
        });

        this.addActor(sitOutButton);
    }

    /**
     * Creates the community-card view and inserts it beneath hamburgerMenu, so an open menu covers
     * the cards.
     */
    private void addSeatedPlayers() {
        winnerCardsHighlighter = new CommunityCardsView();

        this.addActorBefore(hamburgerMenu, winnerCardsHighlighter);
    }

    /**
     * Uses the same drawable for up, down and checked, so the button looks the same in every
     * state.
     */
    private void addRefreshButton() {
        final com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle();

        final Texture refreshIcon = TableAssets.textures.get("table_refresh");
        style.up = new TextureRegionDrawable(new TextureRegion(refreshIcon));
        style.down = style.up;
        style.checked = style.up;

        this.refreshButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(style);
        this.refreshButton.setTransform(true);
        this.refreshButton.setSize(TableAssets.labelHeight, TableAssets.seatWidth);
        this.refreshButton.setPosition(TableAssets.screenWidthLandscape, TableAssets.menuOffsetX);
        this.refreshButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (tableListener != null)
                    tableListener.onRefresh(tableConfig.getConnectionId());
                // Stopping the event keeps the tap from reaching the Group listener.
                event.stop();
                return true;
            }
        });

        this.addActorBefore(hamburgerMenu, refreshButton);
    }

    private void addChatButton() {
        final com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle();

        final Texture chatIcon = TableAssets.textures.get("chat_button_img");

        style.up = new TextureRegionDrawable(new TextureRegion(chatIcon));

        style.down = style.up;
        style.checked = style.up;

        this.chatButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(style);
        this.chatButton.setTransform(true);
        this.chatButton.setSize(TableAssets.labelHeight, TableAssets.seatWidth);
        this.chatButton.setPosition(TableAssets.screenWidthMax, TableAssets.chatButtonY);

        this.chatGroup = new ChatView(this);
        this.chatGroup.setVisible(false);

        this.chatButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

                // Opening chat first closes the menu if it is open. A second tap on the button
                // hides chat.
                if (!chatGroup.isVisible()) {
                    if (hamburgerMenu.isVisible())
                        hamburgerMenu.setVisible(false);
                    chatGroup.setVisible(true);
                } else {
                    chatGroup.setVisible(false);
                }

                event.stop();
                return true;
            }
        });

        this.addActorBefore(hamburgerMenu, chatButton);
        // The chat panel goes on the Stage, not into this Group, which is why setVisible(false)
        // and hideActionButtons hide it explicitly.
        this.tableActorGroup.addActor(chatGroup);
    }

    /**
     * addWinnerLabel must run before the winnerLabelPopup.setVisible(false) call below, because it creates
     * that popup.
     */
    private void addWinnerPopups() {

        winnerPopupTop = new PotOfGoldStatus();
        winnerPopupBottom = new PotWinnerDialog();
        winnerPopupTop.setVisible(false);
        winnerPopupBottom.setVisible(false);
        addWinnerLabel();
        winnerLabelPopup.setVisible(false);

        // Touching winnerPopupTop switches winnerLabelPopup between setVisible(true) and setVisible(false) according
        // to its isVisible(). The call to super keeps the default return value.
        winnerPopupTop.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                if (winnerLabelPopup.isVisible()) {
                    winnerLabelPopup.setVisible(false);
                } else {
                    winnerLabelPopup.setVisible(true);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The top popup is inserted beneath the menu. The bottom one is appended at the end, so it
        // draws above the menu.
        this.addActorBefore(hamburgerMenu, winnerPopupTop);
        this.addActor(winnerPopupBottom);
    }

    private void addWinnerLabel() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        TextureRegion backgroundImg = new TextureRegion(TableAssets.textures.get("chip_label"));
        style_2.background = new TextureRegionDrawable(backgroundImg);

        // The text never changes after this; only the popup's visibility does.
        winnerLabel = new Label(" Winner of this pot is the last player sitting! ", style_2);
        winnerLabel.setAlignment(1);
        winnerLabel.setWrap(true);
        winnerLabel.setHeight(TableAssets.textHeight);

        winnerLabelPopup = new com.badlogic.gdx.scenes.scene2d.ui.Container<>(winnerLabel);
        winnerLabelPopup.setSize(winnerLabel.getWidth(), TableAssets.textHeight);
        winnerLabelPopup.fill();
        winnerLabelPopup.setTransform(true);
        winnerLabelPopup.setVisible(false);
        // The label is centred on x = 1080: one with getWidth() of 800 starts at 680.
        winnerLabelPopup.setPosition(1080.0F - winnerLabel.getWidth() / 2, 930.0F);

        this.addActor(winnerLabelPopup);
    }

    /**
     * Builds the reconnect notice. showConnectionLost shows it, and hideConnectionLost,
     * resetTableState and onTableTerminated hide it.
     */
    private void addConnectionLostLabel() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        final TextureRegion backgroundImg = new TextureRegion(TableAssets.textures.get("chip_label"));
        style_2.background = new TextureRegionDrawable(backgroundImg);

        final Label connectionLostLabel = new Label("  Connection Lost.. Trying to Reconnect!  ", style_2);
        connectionLostLabel.setAlignment(1);
        connectionLostLabel.setWrap(true);
        connectionLostLabel.setHeight(TableAssets.textHeight);
        connectionLostLabel.setPosition(1080.0F - connectionLostLabel.getWidth() / 2, 930.0F);
        connectionLostLabel.setVisible(true);

        this.connectionLostLabel = new com.badlogic.gdx.scenes.scene2d.ui.Container<>(connectionLostLabel);
        this.connectionLostLabel.fill();
        this.connectionLostLabel.setTransform(true);
        this.connectionLostLabel.setHeight(TableAssets.textHeight);
        this.connectionLostLabel.setPosition(1080.0F - this.connectionLostLabel.getWidth() / 2, 930.0F);
        this.connectionLostLabel.setVisible(false);

        this.addActor(this.connectionLostLabel);
    }

    /**
     * Builds the ping text and the signal icon beside it. onPing updates both.
     */
    private void addConnectionIndicator() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_small_white");

        pingLabel = new Label("              ", style_2);
        pingLabel.setAlignment(1);
        pingLabel.setWrap(true);
        pingLabel.setFontScale(0.75f);
        pingLabel.setHeight(TableAssets.textHeight);
        pingLabel.setPosition(TableAssets.screenWidthMax + 12, 2);

        this.addActor(pingLabel);

        // The icon starts on the low_connection texture until onPing picks one from a measured
        // value.
        final Texture connectionIconTex = TableAssets.textures.get("low_connection");
        connectionIcon = new Image(connectionIconTex);
        connectionIcon.setSize(TableAssets.avatarSize * 0.5f, TableAssets.avatarCircle * 0.5f);
        // The origin is the centre of the half-size icon, so the rotations in onOrientationChanged
        // turn it in place.
        connectionIcon.setOrigin(TableAssets.avatarSize * 0.5f / 2, TableAssets.avatarCircle * 0.5f / 2);
        connectionIcon.setPosition(TableAssets.screenWidthMax + 30, pingLabel.getHeight() - 5);

        this.addActor(connectionIcon);
    }

    /**
     * Creates the shared moderator and tournament message label. It starts empty and hidden.
     */
    private void addModeratorLabel() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");

        final Label moderatorText = new Label("", style_2);
        moderatorText.setAlignment(1);
        moderatorText.setWrap(true);
        // y = moderatorOffset * 2 + 660, so a moderatorOffset of 30 puts the text at 720.
        moderatorText.setPosition(1080.0F - moderatorText.getWidth() / 2, TableAssets.moderatorOffset * 2.0F + 660.0F);
        moderatorText.setVisible(true);

        moderatorLabel = new com.badlogic.gdx.scenes.scene2d.ui.Container<>(moderatorText);
        moderatorLabel.fill();
        moderatorLabel.setTransform(true);
        moderatorLabel.setPosition(1080.0F - moderatorText.getWidth() / 2, TableAssets.moderatorOffset * 2.0F + 660.0F);
        moderatorLabel.setVisible(false);

        this.addActor(moderatorLabel);
    }

    /**
     * Builds the hand-name popup that showWinnerHandStrength fills and shows.
     */
    private void addFourOfKindLabel() {
        final Label.LabelStyle style_2 = new Label.LabelStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white2");
        final TextureRegion backgroundImg = new TextureRegion(TableAssets.textures.get("chip_label"));
        style_2.background = new TextureRegionDrawable(backgroundImg);

        fourOfKindLabel = new Label("Four of A Kind", style_2);
        fourOfKindLabel.setAlignment(1);
        fourOfKindLabel.setSize(300.0F, TableAssets.textHeight);
        fourOfKindLabel.setWrap(true);
        // With the fixed width of 300, the label starts at x = 1080 - 150 = 930, centred on 1080.
        fourOfKindLabel.setPosition(1080.0F - fourOfKindLabel.getWidth() / 2, 780.0F);
        fourOfKindLabel.setVisible(true);

        this.fourOfKindPopup = new com.badlogic.gdx.scenes.scene2d.ui.Container<>(fourOfKindLabel);
        this.fourOfKindPopup.fill();
        this.fourOfKindPopup.setSize(300.0F, TableAssets.textHeight);
        this.fourOfKindPopup.setPosition(1080.0F - fourOfKindLabel.getWidth() / 2, 780.0F);
        this.fourOfKindPopup.setTransform(true);
        this.fourOfKindPopup.setVisible(false);

        // Inserted beneath the menu, so an open menu covers the hand name.
        this.addActorBefore(hamburgerMenu, fourOfKindPopup);
    }

    /**
     * Leave-seat button. showLeaveSeatButton sets its text, and a tap sends that text back.
     */
    private void addLeaveSeatButton() {
        TextButton.TextButtonStyle style_2 = new TextButton.TextButtonStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        final Texture sitoutDown = TableAssets.textures.get("sitout");
        TextureRegion sitoutDownImg = new TextureRegion(sitoutDown);
        sitoutDownImg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        style_2.up = new TextureRegionDrawable(sitoutDownImg);
        leaveSeatButton = new TextButton("", style_2);
        leaveSeatButton.setPosition(TableAssets.fullCardWidth, TableAssets.fullInset);
        leaveSeatButton.setSize(TableAssets.fullPanelWidth, TableAssets.fullPanelHeight);
        leaveSeatButton.setVisible(false);
        leaveSeatButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // The button's current text goes out as the second argument, and the button hides
                // itself after the tap.
                tableListener.onLeaveSeatButton(tableConfig.getConnectionId(), leaveSeatButton.getText().toString());
                leaveSeatButton.setVisible(false);
                return true;
            }
        });
        leaveSeatButton.setTransform(true);
        this.addActorBefore(hamburgerMenu, leaveSeatButton);

    }

    /**
     * Run-it-twice button at the same position as the leave-seat button. showRitButton shows or
     * hides it.
     */
    private void addRitButton() {
        TextButton.TextButtonStyle style_2 = new TextButton.TextButtonStyle();
        style_2.font = TableAssets.fonts.get("roboto_medium_white");
        final Texture sitoutDown = TableAssets.textures.get("sitout");
        TextureRegion sitoutDownImg = new TextureRegion(sitoutDown);
        sitoutDownImg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        style_2.up = new TextureRegionDrawable(sitoutDownImg);
        ritButton = new TextButton("RIT", style_2);
        ritButton.setPosition(TableAssets.fullCardWidth, TableAssets.fullInset);
        ritButton.setSize(TableAssets.fullPanelWidth, TableAssets.fullPanelHeight);
        ritButton.setVisible(false);
        ritButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // One tap sends the request once and hides the button until showRitButton shows it
                // again.
                tableListener.onRunItTwice(tableConfig.getConnectionId());
                ritButton.setVisible(false);
                return true;
            }
        });
        ritButton.setTransform(true);
        this.addActorBefore(hamburgerMenu, ritButton);
    }

    /**
     * Anonymous tables (isAnonymous() true) never create userNotesPopup. Every notes path tests isAnonymous() or a
     * null popup.
     */
    private void preLoadUserNotes() {
        DebugLog.write(logTag, "preLoadUserNotes, isAnon: " + tableConfig.isAnonymous());

        if (tableConfig.isAnonymous()) return;

        userNotesPopup = new NotesDialog(this);
        userNotesPopup.setVisible(false);

        this.tableActorGroup.addActor(userNotesPopup);

        userNotesPopup.setOrientation(tableConfig.getOrientation(), 0.0F);
    }

    /**
     * The checkbox starts with setChecked(false) and setVisible(false), and isPostBlindPending starts false, which
     * matches the rule on that field.
     */
    private void addPostBlindCheckbox() {
        final TextureRegionDrawable upNine = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxunchecked")));
        final TextureRegionDrawable checkNine = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxchecked")));
        // The disabled style reuses the checked texture.
        final TextureRegionDrawable upNineCheckDisabled = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("checkboxchecked")));

        TextButton.TextButtonStyle postButtonStyle = new TextButton.TextButtonStyle(upNine, checkNine,
                upNineCheckDisabled, TableAssets.fonts.get("roboto_small_white"));
        postBlindCheckbox = new TextButton("Post BB in next hand", postButtonStyle);
        postBlindCheckbox.setPosition(TableAssets.labelY, TableAssets.aboveNameY);
        postBlindCheckbox.setSize(TableAssets.chipWidth, TableAssets.chipHeight * 1.2f);
        postBlindCheckbox.setChecked(false);
        postBlindCheckbox.setVisible(false);
        isPostBlindPending = false;

        // The label cell is padded 65 units from the left inside the button.
        postBlindCheckbox.getLabelCell().padLeft(65);

        postBlindCheckbox.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // The value sent is the inverse of isChecked() read when the touch lands.
                final boolean isChecked = !postBlindCheckbox.isChecked();
                if (tableListener != null) tableListener.onPostBigBlind(tableConfig.getConnectionId(), isChecked);
                return true;
            }
        });

        postBlindCheckbox.setTransform(true);

        // Inserted beneath hamburgerButton, not beneath the menu as most other controls are.
        this.addActorBefore(hamburgerButton, postBlindCheckbox);
    }

    /**
     * The array is sized by tableConfig.getMaxSeats(), but the loop runs over the layouts stored under that
     * same key, so that layout array must not be longer than getMaxSeats(). Each seat gets id i and the
     * current user seat id, which is still -1 during construction.
     */
    private void createSeats() {
        int numConfigs = tableConfig.getMaxSeats();
        CellLayout[] seatLayouts = TableAssets.seatLayouts.get(numConfigs);
        seatActors = new PokerSeat[numConfigs];

        for (int i = 0; i < seatLayouts.length; i++) {
            final TableConfig seatConfig = new TableConfig();
            seatConfig.setSlotIndex(i);
            seatConfig.setEnabled(true);
            seatConfig.setPrimaryText(tableConfig.getConnectionId());
            seatConfig.setReversed(seatLayouts[i].expand);
            seatConfig.setPosX(seatLayouts[i].x);
            seatConfig.setPosY(seatLayouts[i].y);
            seatConfig.setSeatIndex(i);
            seatConfig.setCount(currentUserSeatId);
            seatConfig.setStartX(seatLayouts[i].width);
            seatConfig.setStartY(seatLayouts[i].height);
            seatConfig.setFixedWidth(seatLayouts[i].fixedWidth);
            seatConfig.setFixedHeight(seatLayouts[i].fixedHeight);
            seatConfig.setSecondaryText(tableConfig.getHandId());
            seatConfig.setSelected(tableConfig.isTournament());
            seatConfig.setMessage("");
            seatConfig.setWidth(seatLayouts[i].marginLeft);
            seatConfig.setHeight(seatLayouts[i].marginTop);
            seatConfig.setScale(seatLayouts[i].marginRight);
            seatConfig.setRadius(seatLayouts[i].marginBottom);
            seatConfig.setTimer(seatLayouts[i].padX);
            seatConfig.setAmount(seatLayouts[i].padY);
            seatConfig.setVisible(seatLayouts[i].fill);
            seatConfig.setLayoutType(tableConfig.getMaxSeats());
            PokerSeat tableSeat = new PokerSeat(seatConfig, this);
            seatActors[i] = tableSeat;
            // Each seat goes beneath the menu, so the open menu overlays the seats.
            this.addActorBefore(hamburgerMenu, seatActors[i]);
        }
    }

    /**
     * Both calls run together wherever a countdown ends: the wrapper gets setVisible(false) and the inner
     * label gets clearActions().
     */
    private void hideCountdown() {
        this.timerCountdownLabel.setVisible(false);
        this.timerLabel.clearActions();
    }

    /**
     * These are appended after every other child that initActors adds, so the tournament dialogs
     * draw above the table, including the menu.
     */
    private void addTournamentActors() {
        this.addActor(breakLabel);
        this.addActor(rebuyLabel);
        this.addActor(addOnLabel);
        this.addActor(bustedPopup);
        this.addActor(addOnButton);
        this.addActor(rebuyButton);
        this.addActor(rebuyButtonAlt);
    }

    /**
     * gameStateProvider.startBlink is sent only when isVisible() is false and isCurrentTurn is true. Every other
     * combination sends stopBlink. This method must run after any change to either input, so the
     * setVisible(boolean) override and every reset of isCurrentTurn call it.
     */
    private void updateBlinkState() {
        DebugLog.write(logTag, "update blink state : " + tableConfig.getConnectionId() + " mIsCurrentTurn : " + isCurrentTurn + " visible : " + isVisible());
        if (!isVisible() && isCurrentTurn) {
            if(gameStateProvider!=null)
            gameStateProvider.startBlink(tableConfig.getConnectionId());
        } else {
            if(gameStateProvider!=null)
            gameStateProvider.stopBlink(tableConfig.getConnectionId());
        }
    }

    /**
     * The hand name is shown only if getStatus() is non-blank and at least one of the index lists getBurnCards(), getHoleCards()
     * or getCommunityCards() is non-empty. winnerCardsHighlighter always receives the indices. getCommunityCards() holds positions
     * among seat winnerConfig.getChips()'s cards. Each listed card gets zoomToWinner(delay, duration), and each
     * unlisted card whose getCardData().isHole() is true gets flipOver(delay, duration).
     */
    private void highlightWinnerCards(Player winnerConfig, float delay, float duration) {
        try {
            DebugLog.write(logTag, "highlightWinnerCards called, winnerConfig.getIndices(): " + winnerConfig.getCards() +
                    ", delay: " + delay + ", duration: " + duration);

            Cards2 indices = winnerConfig.getCards();

            // A null card list ends the method before any hand name, highlighter update or card
            // animation.
            if (indices == null) {
                return;
            }

            if (winnerConfig != null && winnerConfig.getStatus() != null && !winnerConfig.getStatus().trim().isEmpty() &&
                    ((indices.getBurnCards() != null && indices.getBurnCards().size() != 0) ||
                            (indices.getHoleCards() != null && indices.getHoleCards().size() != 0) ||
                            (indices.getCommunityCards() != null && indices.getCommunityCards().size() != 0))) {
                showWinnerHandStrength(winnerConfig.getStatus(), delay, duration);
            }

            if (winnerCardsHighlighter != null) {
                winnerCardsHighlighter.layoutCards(indices, delay, duration);
            }

            if (indices.getCommunityCards() != null && indices.getCommunityCards().size() > 0) {

                for (int i = 0; i < indices.getCommunityCards().size(); i++) {
                    final int configIndex = indices.getCommunityCards().get(i);
                    try {
                        CardActor cardActor = seatActors[winnerConfig.getChips()].getCard(configIndex);
                        if (cardActor != null) cardActor.zoomToWinner(delay, duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Dim the seat's real cards that are not part of the winning hand
                for (int i = 0; i < seatActors[winnerConfig.getChips()].getCards().length; i++) {
                    if (!indices.getCommunityCards().contains(i)) {
                        CardActor cardActor = seatActors[winnerConfig.getChips()].getCard(i);
                        if (cardActor.getCardData().isHole()) cardActor.flipOver(delay, duration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any previous BetPanel goes through removeActor(...) first, so only one field value exists at a time.
     * The new panel is inserted relative to seatActors[getMaxSeats() - 1], which needs at least one seat.
     * This method is what sets isCurrentTurn and sends the blink update.
     */
    private void addCurrentActions(CurrentTurn config ) {

        DebugLog.write(logTag, "currentTurn addCurrentActions: tableId : " + this.tableConfig.getConnectionId() + ", mCurrentUserSeatId: " + currentUserSeatId +
                ", currentTurnConfig.getSeatId(): "+ config.getRound());

        if (currentActionsPopup != null) {
            this.removeActor(currentActionsPopup);
            currentActionsPopup = null;
        }

        // The BetPanel receives this view and the orientation. It is then snapped into the layout
        // with duration 0.
        currentActionsPopup = new BetPanel(config , this.tableConfig.getOrientation(), this);
        currentActionsPopup.onOrientationChanged(tableConfig.getOrientation(), 0.0F);
        // Inserted just before the last seat actor, so it draws beneath that seat and above the
        // seats added before it.
        this.addActorBefore(seatActors[this.tableConfig.getMaxSeats() - 1], currentActionsPopup);

        this.isCurrentTurn = true;
        updateBlinkState();
    }

    /**
     * The id is written to tableConfig, to this field and to every PokerSeat before any control
     * changes. With a seat above -1, sitOutButton gets setVisible(true), and on tournament tables
     * bustedPopup gets setVisible(false). With -1, sitOutButton and postBlindCheckbox get setVisible(false) and the
     * pending flag is cleared. A failure part way is logged, and the steps after it are skipped.
     */
    private void setCurrentUserSeatId(int mCurrentUserSeatId) {
        tableConfig.setMySeatId(mCurrentUserSeatId);
        currentUserSeatId = mCurrentUserSeatId;

        try {
            if (seatActors != null && seatActors.length > 0) {
                for (int i = 0; i < seatActors.length; i++) {
                    DebugLog.write(logTag, "setCurrentUserSeatId, mCurrentUserSeatId: " + currentUserSeatId + ", seat no: " + i);
                    seatActors[i].setWidth(mCurrentUserSeatId);
                }
            }

            if (currentUserSeatId > -1) {
                sitOutButton.setVisible(true);

                if(tableConfig.isTournament() && bustedPopup != null)
                    bustedPopup.setVisible(false);

            } else {
                sitOutButton.setVisible(false);
                if (postBlindCheckbox != null) {
                    postBlindCheckbox.setVisible(false);
                    isPostBlindPending = false;
                }
            }
        } catch (Exception e) {
            DebugLog.write(logTag, "setCurrentUserSeatId exception, mCurrentUserSeatId: " + currentUserSeatId + ", e: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void startCountdown(final int seconds) {

        // Zero seconds shows nothing and leaves the label as it was.
        if (seconds == 0) return;

        this.timerCountdownLabel.setVisible(true);
        // Trace for seconds = 5: the label shows 4 at once, then 3, 2 and 1 after each second. At
        // the fourth tick the value would be 0, so hideCountdown clears the repeat and the
        // countdown is gone after 4 s. With seconds = 1, it shows 0 and hides after 1 s.
        timerLabel.setText(String.valueOf(seconds - 1));
        timerLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(seconds,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1.0F),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Empty or null text ends the countdown at once.
                                if (timerLabel.getText() != null && !timerLabel.getText().toString().isEmpty()) {
                                    int temp = Integer.valueOf(timerLabel.getText().toString()) - 1;
                                    if (temp > 0) {
                                        timerLabel.setText(temp + "");
                                    } else hideCountdown();
                                } else hideCountdown();

                            }
                        })
                )));
    }

    /**
     * Turns a pre-play label into the action names to try, in order. The LinkedHashSet keeps
     * insertion order, so earlier names win: "CallAny/Check" gives check, call, allin, and
     * "CallAny" gives call, allin. "Check", "Call" and "Fold" each give a single name.
     */
    private LinkedHashSet<String> actionToOptions(String actionCode) {
        LinkedHashSet<String> toReturn = new LinkedHashSet<String>();

        String act = "";

        if (actionCode.contentEquals("Check")) act = "check";
        else if (actionCode.contentEquals("Check/Fold")) {
            toReturn.add("check");
            act = "fold";
        } else if (actionCode.contentEquals("CallAny/Check")) {
            toReturn.add("check");
            toReturn.add("call");
            act = "allin";
        } else if (actionCode.contentEquals("Call")) act = "call";
        else if (actionCode.contentEquals("CallAny")) {
            toReturn.add("call");
            act = "allin";
        } else if (actionCode.contentEquals("Fold")) act = "fold";
        else return toReturn;

        toReturn.add(act);

        return toReturn;
    }

    /**
     * Each non-null seat drops its cards, and null entries are skipped.
     */
    public void resetSeatCards() {
        for (int i = 0; i < seatActors.length; i++)
            if (seatActors[i] != null)
                seatActors[i].resetCards();
    }

    public UserProfile getTableConfig() {
        return this.tableConfig;
    }

    /**
     * Returns the last TableData from onTournamentInfo, or null before one arrives.
     */
    public TableData getStatsView() {
        return this.tournamentInfo;
    }

    /**
     * Closes the menu, chat and info panel. If one of these fields is null, the exception is
     * printed and the steps after it are skipped.
     */
    public void hideActionButtons() {
        try {
            this.hamburgerMenu.setVisible(false);
            this.chatGroup.setVisible(false);

            if (this.tableConfig.isTournament()) {
                this.tournamentInfoActor.setVisible(false);
            } else {
                this.infoActor.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideUserNotes() {
        if (this.userNotesPopup != null) this.userNotesPopup.setVisible(false);
    }

    @Override
    public void hideConnectionLost() {
        if (this.connectionLostLabel != null) this.connectionLostLabel.setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void onMttAddOn(final float amount, final float value, final int position) {
        // addOnButton is read only inside the isTournament() test, the same condition under which
        // addPostPlayActions creates it.
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onMttAddOn in table view amount : " + amount);
                if (tableConfig.isTournament()) {
                    addOnButton.updateValues(amount, value, position);
                    addOnButton.setVisible(true);
                }
            }
        });
    }

    @Override
    public void onShowRebuyPopup(final float amount, final float y, final int seatId, final float chips, final int position) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Argument mapping into showRebuyPopup: amount and y fill the alignerX and
                    // alignerY slots, the small and big blind fill the width and height slots,
                    // seatId picks the seat, and chips becomes the rebuy amount.
                    showRebuyPopup(amount, y, tableConfig.getSmallBlind(), tableConfig.getBigBlind(), seatId, chips, position);

                    // An open menu is closed once the popup is up.
                    if (hamburgerMenu.isVisible())
                        hamburgerMenu.setVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onShowAddOnPopup(final float amount, final float y, final int seatId, final float chips, final int position, final int leftTime) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same mapping as the rebuy popup, with leftTime passed through as the last
                    // argument.
                    showAddOnPopup(amount, y, tableConfig.getSmallBlind(), tableConfig.getBigBlind(), seatId, chips, position, leftTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onMttRebuy(final float buyInAmount, final float stackStartValue, final int gameId, final boolean toRebuy) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onMttRebuy in table view amount : " + buyInAmount);
                if (tableConfig.isTournament()) {
                    // toRebuy false shows rebuyButton and true shows rebuyButtonAlt. Each is first
                    // filled with the buy-in, the starting stack and the game id.
                    if (!toRebuy) {
                        rebuyButton.updateValues(buyInAmount, stackStartValue, gameId);
                        rebuyButton.setVisible(true);
                    } else {
                        rebuyButtonAlt.updateValues(buyInAmount, stackStartValue, gameId);
                        rebuyButtonAlt.setVisible(true);
                    }
                }
            }
        });
    }

    @Override
    public void onSeatAmountUpdate(final float amount, final String action, final int seatId, final boolean flag) {

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the stack in the seat's PlayerInfo is written. A seat id outside the
                    // array throws, and the catch prints it.
                    if (seatActors[seatId] != null) {
                        seatActors[seatId].getPlayerInfo().setStack(amount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * No state check and no postRunnable. Each non-null seat gets setPosition(id, value) on the
     * calling thread, with the same two numbers for every seat.
     */
    @Override
    public void onSeatValueUpdate(final int id, final int value) {
        for (int i = 0; i < seatActors.length; i++)
            if (seatActors[i] != null)
                seatActors[i].setPosition(id, value);
    }

    @Override
    public void onShowChipStack(final int seatId, final int userId, final float amount, final int position, final float x, final float y) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // seatActors[seatId] supplies the config for the popup. A bad index is printed
                    // by the catch, and no popup opens.
                    showChipStack(seatActors[seatId].getSeatConfig(), amount, position, x, y, userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onChatMessage(final int seatId, final String userName, final String message) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // While TableAssets.playerMessagesOn is false, messages are dropped entirely. Otherwise
                // the text goes both to the chat list and to the sender's seat.
                if (TableAssets.playerMessagesOn) {
                    chatGroup.addUserMessage(userName, message);
                    seatActors[seatId].showChat(message);
                }
            }
        });
    }

    @Override
    public void markOtherPlayerSitout(final int seatId, final boolean isSitout) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Only tournament tables mark other players as sat out. On a cash table the call
                // has no effect.
                if (tableConfig.isTournament() && seatActors[seatId] != null) {
                    DebugLog.write(logTag, "markOtherPlayerSitout: seatId: " + seatId);
                    seatActors[seatId].setSitOut(isSitout);
                }
            }
        });
    }

    @Override
    public void onTimerUpdate(final Stats stats) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // getFirst() is the seat whose timer runs. That seat shows the timer and is given
                // the local seat id.
                seatActors[stats.getFirst()].showTimer(stats, currentUserSeatId);

                // The countdown runs only for a label containing "time_bank", in any letter case,
                // on the local seat. Any other timer update hides the countdown and stops a
                // running one.
                if (stats.getLabel().toLowerCase().contains("time_bank") && stats.getFirst() == currentUserSeatId)
                    startCountdown(stats.getSecond());
                else {
                    hideCountdown();
                }
                DebugLog.write(logTag, "myturnsound playing getID() : " + stats.getFirst() + " currentId : " + currentUserSeatId);
                // The turn sound plays only for the local seat, only while TableAssets.gameSoundOff
                // is false, and only when getParent() is non-null and getParent().isVisible() is true.
                if (stats.getFirst() == currentUserSeatId) {
                    if (!TableAssets.gameSoundOff && getParent() != null && getParent().isVisible())
                        TableAssets.sounds.get("sound_myturn").play();
                }
            }
        });
    }

    @Override
    public void onChipSelected(Player winnerConfig, float delay, float duration) {
        // No game-state check and no postRunnable: the highlight is scheduled on whatever thread
        // calls this.
        highlightWinnerCards(winnerConfig, delay, duration);
    }

    @Override
    public void onCurrentTurn(final CurrentTurn config) {
        if (gameStateProvider.getGameState() == GameState.RUN) {
            DebugLog.write(logTag, "currentTurn, GAME STATE RUN: tableId : " + this.tableConfig.getConnectionId() + ", mCurrentUserSeatId: " + currentUserSeatId +
                    ", currentTurnConfig.getSeatId(): " + config.getRound());
            com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    if (postBlindCheckbox != null) {
                        postBlindCheckbox.setVisible(false);
                        isPostBlindPending = false;
                    }

                    // An existing pre-play choice is applied first. The BetPanel is created only
                    // when no automatic action was sent. The pre-play panel is cleared with clearSelection(),
                    // given setVisible(false) and passed to removeActor(...) in every case.
                    if (preplayPopup != null) {
                        boolean isPerformedAction = false;

                        // A non-null getSelectedText() means a pre-play option is ticked. Its
                        // item's Card is then matched against the turn's options.
                        if (preplayPopup.getSelectedText() != null)
                            isPerformedAction = performPrePlayActionOnCurrentTurn(config, preplayPopup.getSelectedItem().getItem());

                        if (!isPerformedAction) addCurrentActions(config);

                        preplayPopup.clearSelection();
                        preplayPopup.setVisible(false);
                        removeActor(preplayPopup);
                    } else {
                        addCurrentActions(config);
                    }
                }
            });
        } else if (gameStateProvider.getGameState() == GameState.PAUSE) {
            // The PAUSE path runs the same steps inside a try block, while the RUN Runnable has
            // none.
            try {
                DebugLog.write(logTag, "currentTurn, GAME STATE PAUSE : tableId : " + this.tableConfig.getConnectionId() + ", mCurrentUserSeatId: " + currentUserSeatId +
                        ", currentTurnConfig.getSeatId(): "+ config.getRound());
                if (postBlindCheckbox != null) {
                    postBlindCheckbox.setVisible(false);
                    isPostBlindPending = false;
                }

                if (preplayPopup != null) {
                    boolean isPerformedAction = false;

                    if (preplayPopup.getSelectedText() != null)
                        isPerformedAction = performPrePlayActionOnCurrentTurn(config, preplayPopup.getSelectedItem().getItem());

                    if (!isPerformedAction) addCurrentActions(config);

                    preplayPopup.clearSelection();
                    preplayPopup.setVisible(false);
                    removeActor(preplayPopup);
                } else {

                    addCurrentActions(config);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrePlay(final Hand hand) {
        if (gameStateProvider.getGameState() == GameState.RUN) {
            DebugLog.write(logTag, "PREPLAY ");
            com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (postBlindCheckbox != null) {
                        postBlindCheckbox.setVisible(false);
                        isPostBlindPending = false;
                    }

                    // The first pre-play panel of a hand is created fresh. Later panels replace
                    // the current one, and the old selection is carried over only when getSelectedIndex() is not
                    // -1.
                    if (preplayPopup == null) {
                        preplayPopup = new CheckListPanel(hand, tableConfig.getOrientation());
                    } else {
                        // removeActor(...) runs on the old panel before addActorBefore(hamburgerButton, ...) adds the new
                        // one. After that the field refers only to the new panel.
                        removeActor(preplayPopup);
                        CheckListPanel temp = new CheckListPanel(hand, tableConfig.getOrientation());
                        // Only a panel with a selected index passes its choice on to the new one.
                        if (preplayPopup.getSelectedIndex() != -1) performPrePlayAction(preplayPopup, temp);
                        preplayPopup = null;
                        preplayPopup = temp;
                    }
                    // Duration 0 snaps the panel into the current layout before it is inserted
                    // beneath the hamburger button.
                    preplayPopup.animateToOrientation(tableConfig.getOrientation(), 0.0F);
                    addActorBefore(hamburgerButton, preplayPopup);
                }
            });
        } else if (gameStateProvider.getGameState() == GameState.PAUSE) {
            try {
                if (postBlindCheckbox != null) {
                    postBlindCheckbox.setVisible(false);
                    isPostBlindPending = false;
                }

                if (preplayPopup == null) {
                    preplayPopup = new CheckListPanel(hand, tableConfig.getOrientation());
                } else {
                    removeActor(preplayPopup);
                    CheckListPanel temp = new CheckListPanel(hand, tableConfig.getOrientation());
                    if (preplayPopup.getSelectedIndex() != -1) performPrePlayAction(preplayPopup, temp);
                    preplayPopup = null;
                    preplayPopup = temp;
                }
                preplayPopup.animateToOrientation(tableConfig.getOrientation(), 0.0F);

                addActorBefore(hamburgerButton, preplayPopup);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onOrientationChanged(final TableAssets.Orientation orientation, final float duration) {

        DebugLog.write(logTag, "onOrientationChanged: state: " + gameStateProvider.getGameState().toString() + ", orientation: " + orientation);

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {

                DebugLog.write(logTag, "onOrientationChanged, postRunnable mTableConfig.getOrientation(): " +
                        tableConfig.getOrientation() + ", orientation: " + String.valueOf(orientation));

                // An orientation equal to the stored one is ignored, so repeated events do not
                // restart the animations.
                if (tableConfig.getOrientation() == orientation)
                    return;

                // The orientation is stored before any child is touched, because the winner
                // popups, the notes popup and the dealer chip read tableConfig.getOrientation() rather than the
                // argument.
                tableConfig.setOrientation(orientation);

                // tableImage is created during construction, so on a constructed view this test
                // passes and the whole layout change runs.
                if (tableImage != null) {

                    if (potChips != null && potChips.isVisible()) {
                        // The dealer chip is moved again only while shown, using the seat stored
                        // in its Counter by moveDealerTo.
                        final TableConfig config = seatActors[potChips.getCounter().getValue()].getSeatConfig();
                        potChips.setOrientation(config.getPosX(), config.getPosY(), config.getStartX(), config.getStartY(), tableConfig.getOrientation(), duration);
                    }

                    if (currentActionsPopup != null)
                        currentActionsPopup.onOrientationChanged(orientation, duration);
                    hamburgerMenu.layout(orientation, duration);
                    chatGroup.applyOrientation(orientation, duration);
                    if (preplayPopup != null)
                        preplayPopup.animateToOrientation(orientation, duration);

                    // Every seat in the array must be non-null here; unlike resetSeatCards, this
                    // loop has no null test.
                    for (int i = 0; i < TableView.this.seatActors.length; i++)
                        TableView.this.seatActors[i].setOrientation(orientation, duration);

                    winnerCardsHighlighter.applyOrientation(orientation, duration);
                    // The hamburger menu, the chat group and the info actor get setVisible(false) during
                    // the change instead of keeping their old layout.
                    hideActionButtons();
                    if (rebuyPopup != null)
                        rebuyPopup.setOrientation(orientation, duration);
                    if (addOnPopup != null)
                        addOnPopup.setOrientation(orientation, duration);

                    if (rebuyPopupRight != null) {
                        rebuyPopupRight.setOrientation(orientation, duration);
                    }
                    if (breakLabel != null)
                        breakLabel.rotateTo(orientation, duration);
                    if (addOnLabel != null)
                        addOnLabel.rotateTo(orientation, duration);
                    if (rebuyLabel != null)
                        rebuyLabel.rotateTo(orientation, duration);

                    if (rebuyButton != null)
                        rebuyButton.applyOrientation(orientation, duration);

                    if (rebuyButtonAlt != null)
                        rebuyButtonAlt.applyOrientation(orientation, duration);

                    if (addOnButton != null)
                        addOnButton.applyOrientation(orientation, duration);
                    if (bustedPopup != null)
                        bustedPopup.rotateTo(orientation, duration);

                    // potView, tableInfoLabel and chatLabel are used without null tests.
                    potView.setOrientation(orientation, duration);
                    tableInfoLabel.setOrientation(orientation, duration);
                    chatLabel.animateOrientation(orientation, duration);

                    if (tableConfig.isTournament()) {
                        if (tournamentInfoActor != null)
                            tournamentInfoActor.setOrientation(orientation, duration);
                    } else {
                        if (infoActor != null)
                            infoActor.setOrientation(orientation, duration);
                    }

                    if (winnerPopupTop != null)
                        winnerPopupTop.setOrientation(tableConfig.getOrientation(), duration);
                    if (winnerPopupBottom != null)
                        winnerPopupBottom.setOrientation(tableConfig.getOrientation(), duration);

                    if (userNotesPopup != null) {
                        userNotesPopup.setOrientation(tableConfig.getOrientation(), duration);
                    }

                    switch (orientation) {
                        case PORTRAIT:
                            // Each control is reset with clearActions() and setRotation(...) before its new sequence
                            // starts. The Runnable that sets its portrait position sits between
                            // two steps of duration / 2, so the position jumps halfway through.
                            tableImage.clearActions();
                            tableImage.setScale(1.0F);
                            tableImage.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.0F, 0.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            tableImage.setDrawable(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("vtable"))));
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0F, 1.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            // hamburgerButton ends at 90 degrees. It starts from 0, fades out over
                            // the first half, jumps to its portrait spot, then fades in while
                            // rotating by 90. The landscape case starts it at 90 and rotates it by
                            // -90 back to 0.
                            hamburgerButton.clearActions();
                            hamburgerButton.setRotation(0.0F);
                            hamburgerButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            hamburgerButton.setPosition(TableAssets.avatarTop, TableAssets.avatarGap);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));
                            infoMenuButton.clearActions();
                            infoMenuButton.setRotation(0.0F);
                            infoMenuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            infoMenuButton.setPosition(TableAssets.topPadding, TableAssets.screenMidY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            // The chat button gets setVisible(false) in portrait and setVisible(true) in landscape.
                            // connectionIcon and pingLabel follow the same pattern below.
                            chatButton.setVisible(false);

                            sitOutButton.clearActions();
                            sitOutButton.setRotation(0.0F);
                            sitOutButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            sitOutButton.setPosition(TableAssets.sitOutPortraitX, TableAssets.sitOutPortraitY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            refreshButton.clearActions();
                            refreshButton.setRotation(0.0F);
                            refreshButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshButton.setPosition(TableAssets.refreshPortraitX, TableAssets.seatArrowY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            // imBackButton, leaveSeatButton and ritButton slide and rotate
                            // together over the whole duration with no fade. The y target is the
                            // inset plus 1080 - panelHeight * 4.5, so a panelHeight of 100 gives
                            // the inset plus 630.
                            imBackButton.clearActions();
                            imBackButton.setRotation(0.0F);
                            imBackButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.cardWidthFull + TableAssets.panelWidthFull * 1.75F,
                                            TableAssets.inset + 1080.0F - TableAssets.panelHeight * 4.5F, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));
                            leaveSeatButton.clearActions();
                            leaveSeatButton.setRotation(0.0F);
                            leaveSeatButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.fullCardWidth + TableAssets.panelWidthFull * 1.75F,
                                            TableAssets.fullInset + 1080.0F - TableAssets.panelHeight * 4.5F, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));
                            ritButton.clearActions();
                            ritButton.setRotation(0.0F);
                            ritButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.fullCardWidth + TableAssets.panelWidthFull * 1.75F,
                                            TableAssets.fullInset + 1080.0F - TableAssets.panelHeight * 4.5F, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            timerCountdownLabel.clearActions();
                            timerCountdownLabel.setRotation(0.0F);
                            timerCountdownLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            timerCountdownLabel.setPosition(TableAssets.timerPortraitX, TableAssets.timerPortraitY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            connectionIcon.clearActions();
                            connectionIcon.setRotation(0.0F);
                            connectionIcon.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth));
                            pingLabel.clearActions();
                            pingLabel.setRotation(0.0F);
                            pingLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth));
                            // Both are hidden right after their rotation starts, so the rotation
                            // runs while they are not drawn. The landscape case shows them again.
                            connectionIcon.setVisible(false);
                            pingLabel.setVisible(false);

                            // fourOfKindPopup is placed without animation at x 648, centred around
                            // y 540 using getWidth(). If getWidth() were 300, y would be 540 - 150 + 20 = 410.
                            fourOfKindPopup.setRotation(90.0F);
                            fourOfKindPopup.setPosition(648.0F, 540.0F - fourOfKindPopup.getWidth() / 2.0F + 20.0F);

                            // The checkbox starts at the landscape spot and slides to aboveNameY -
                            // 75 in the first half. It is then placed at (2160, 10) with setRotation(90) and
                            // slides to x = 2160 - aboveNameY. The landscape case reverses this
                            // through (aboveNameY + 2160, 0) and (labelY, aboveNameY - 150).
                            postBlindCheckbox.clearActions();
                            postBlindCheckbox.setRotation(0.0F);
                            postBlindCheckbox.setPosition(TableAssets.labelY, TableAssets.aboveNameY);
                            postBlindCheckbox.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.labelY, TableAssets.aboveNameY - 75.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            postBlindCheckbox.setPosition(2160.0F, 10.0F);
                                            postBlindCheckbox.setRotation(90.0F);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(2160.0F - TableAssets.aboveNameY, 10.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                            ));
                            if (winnerLabelPopup != null) {
                                float initialX = 1080.0F - winnerLabel.getWidth() / 2.0F;
                                winnerLabelPopup.clearActions();
                                winnerLabelPopup.setRotation(0.0F);
                                // The portrait target is x = 1080 - winnerLabel.getWidth()/2 -
                                // winnerLabelPopup.getWidth() - winnerLabelPopup.getHeight() and y = 930 - 1.1 ×
                                // winnerLabelPopup.getWidth(). The landscape case returns it to (1080 -
                                // winnerLabel.getWidth()/2, 930).
                                winnerLabelPopup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(initialX - winnerLabelPopup.getWidth() - winnerLabelPopup.getHeight(),
                                                930.0F - winnerLabelPopup.getWidth() * 1.1F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                        com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth)
                                ));
                            }
                            if (moderatorLabel != null) {
                                // Both labels are parked at (131.25, 540) with setRotation(90). The
                                // landscape case centres them again at 1080 - getWidth()/2.
                                moderatorLabel.setPosition(131.25F, 540.0F);
                                moderatorLabel.setRotation(90.0F);
                            }
                            if (connectionLostLabel != null) {
                                connectionLostLabel.setPosition(131.25F, 540.0F);
                                connectionLostLabel.setRotation(90.0F);
                            }

                            break;
                        // Landscape mirrors the portrait steps. Each control starts at 90 degrees
                        // and rotates by -90 back to 0 while returning to the position it had
                        // after construction.
                        case LANDSCAPE:
                            tableImage.clearActions();
                            tableImage.setScale(1.0F);
                            tableImage.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(0.0F, 0.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The landscape "table" texture replaces "vtable" at
                                            // the midpoint, while the image is scaled to zero.
                                            tableImage.setDrawable(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("table"))));
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1.0F, 1.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            hamburgerButton.clearActions();
                            hamburgerButton.setRotation(90.0F);
                            hamburgerButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            hamburgerButton.setPosition(TableAssets.headerHeight, TableAssets.headerWidth);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            chatButton.setVisible(true);

                            infoMenuButton.clearActions();
                            infoMenuButton.setRotation(90.0F);
                            infoMenuButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            infoMenuButton.setPosition(TableAssets.infoMenuX, TableAssets.infoMenuY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            sitOutButton.clearActions();
                            sitOutButton.setRotation(90.0F);
                            sitOutButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // sitOutButton returns to (nameX, smallTextY), its
                                            // position from addSitOutButton.
                                            sitOutButton.setPosition(TableAssets.nameX, TableAssets.smallTextY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            refreshButton.clearActions();
                            refreshButton.setRotation(90.0F);
                            refreshButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            refreshButton.setPosition(TableAssets.screenWidthLandscape, TableAssets.menuOffsetX);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            imBackButton.clearActions();
                            imBackButton.setRotation(90.0F);
                            imBackButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(0.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.cardWidthFull, TableAssets.inset, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));
                            leaveSeatButton.clearActions();
                            leaveSeatButton.setRotation(90.0F);
                            leaveSeatButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(0.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.fullCardWidth, TableAssets.fullInset, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            ritButton.clearActions();
                            ritButton.setRotation(90.0F);
                            ritButton.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(0.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.fullCardWidth, TableAssets.fullInset, duration, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            timerCountdownLabel.clearActions();
                            timerCountdownLabel.setRotation(90.0F);
                            timerCountdownLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            timerCountdownLabel.setPosition(TableAssets.upperTextY, TableAssets.seatTextY);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                            com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                                    )
                            ));

                            connectionIcon.clearActions();
                            connectionIcon.setRotation(90.0F);
                            connectionIcon.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth));
                            pingLabel.clearActions();
                            pingLabel.setRotation(90.0F);
                            pingLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90.0F, duration, com.badlogic.gdx.math.Interpolation.smooth));
                            connectionIcon.setVisible(true);
                            pingLabel.setVisible(true);

                            fourOfKindPopup.setRotation(0.0F);
                            // With the label's width of 300, this is (930, 780) again, as set in
                            // addFourOfKindLabel.
                            fourOfKindPopup.setPosition(1080.0F - fourOfKindLabel.getWidth() / 2.0F, 780.0F);

                            postBlindCheckbox.clearActions();
                            postBlindCheckbox.setRotation(90.0F);
                            postBlindCheckbox.setPosition(2160.0F - TableAssets.aboveNameY, 0.0F);
                            postBlindCheckbox.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.aboveNameY + 2160.0F, 0.0F, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            postBlindCheckbox.setPosition(TableAssets.labelY, TableAssets.aboveNameY - 150.0F);
                                            postBlindCheckbox.setRotation(0.0F);
                                        }
                                    }),
                                    com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(TableAssets.labelY, TableAssets.aboveNameY, duration / 2.0F, com.badlogic.gdx.math.Interpolation.smooth)
                            ));

                            if (winnerLabelPopup != null) {
                                float initialX = 1080.0F - winnerLabel.getWidth() / 2.0F;
                                winnerLabelPopup.clearActions();
                                winnerLabelPopup.setRotation(90.0F);
                                winnerLabelPopup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel(
                                        com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(initialX, 930.0F, duration, com.badlogic.gdx.math.Interpolation.smooth),
                                        com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo(0.0F, duration, com.badlogic.gdx.math.Interpolation.smooth)
                                ));
                            }

                            if (moderatorLabel != null) {
                                moderatorLabel.setRotation(0.0F);
                                // Centred again on x = 1080 using the container's width, at the
                                // same y formula as addModeratorLabel.
                                moderatorLabel.setPosition(1080.0F - moderatorLabel.getWidth() / 2.0F, TableAssets.moderatorOffset * 2.0F + 660.0F);
                            }

                            if (connectionLostLabel != null) {
                                connectionLostLabel.setRotation(0.0F);
                                connectionLostLabel.setPosition(1080.0F - connectionLostLabel.getWidth() / 2.0F, 930.0F);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Until this is called, outgoing calls that test tableListener do nothing.
     */
    public void setTableListener(GameView mTableListener) {
        this.tableListener = mTableListener;
    }

    /**
     * This applies to cash tables only. When seated, the local player's getId() from the seat is
     * passed along; otherwise an empty id is passed.
     */
    @Override
    public void onUserStats(final PlayerList userStats) {

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " stats info incoming mCurrentUserId : " + currentUserSeatId);
                // Cash tables only. On a tournament table incoming user stats have no effect.
                if (!tableConfig.isTournament()) {
                    if (currentUserSeatId != -1) {
                        final String name = seatActors[currentUserSeatId].getPlayerInfo().getInfo().getUsername();
                        final String id = seatActors[currentUserSeatId].getPlayerInfo().getInfo().getId();
                        String temp = name;
                        try {
                            if (temp.contains("[") ||
                                    temp.contains("]")) {
                                temp = temp.substring(0, temp.indexOf("["));
                            }
                        } catch (Exception e) {
                        }
                        infoActor.setPlayers(userStats, id);
                    } else {
                        infoActor.setPlayers(userStats, "");
                    }
                }
            }
        });
    }

    public void setTournamentInfo(TableData mTournamentInfo) {
        this.tournamentInfo = mTournamentInfo;
    }

    @Override
    public void onTournamentInfo(final TableData tournamentInfo, final String statusName) {

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onTournamentInfo update mCurrentUserId : " + currentUserSeatId);
                // The TableData is stored on every table type, but only tournament tables pass it
                // to the info actor.
                setTournamentInfo(tournamentInfo);
                if (tableConfig.isTournament()) {
                    tournamentInfoActor.populateAll(tournamentInfo, statusName);
                    tournamentInfoActor.updateStats(tournamentInfo.getConfig());
                }
            }
        });
    }

    @Override
    public void onBlindUpdate(final LayoutMetrics metrics) {

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onBlindUpdate update mCurrentUserId : " + currentUserSeatId);
                if (tableConfig.isTournament()) {
                    // Tournament tables pass the metrics to the blind timer. On a cash table they
                    // are ignored.
                    tournamentInfoActor.updateBlindTimer(metrics);
                }
            }
        });
    }

    /**
     * Dispatches on status.getTitle(), and only on tournament tables. Every message first calls
     * hideActionButtons. status.isVisible() chooses between setting and clearing, status.getMessage() is the text
     * and status.getDuration() is the seconds before an automatic clear. "blindLevel" and the
     * abort/thReBuy/sitAtTable/lateReg group always schedule the clear. "handForHand" skips the
     * clear when getDuration() is -1. "addOn" with getDuration() of -1 uses moderatorLabel with no timer instead of
     * addOnLabel.
     */
    @Override
    public void onTournamentMessage(final DialogState status) {

        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onTournamentMessage key: " + status.getTitle() +" message: " + status.getMessage());

                try {

                    if (tableConfig.isTournament()) {
                        // Each tournament message first closes the menu, chat and info panel.
                        hideActionButtons();
                        if (status.getTitle().contentEquals("blindLevel")) {
                            if(moderatorLabel!=null) {
                                if (status.isVisible()) {
                                    moderatorLabel.clearActions();
                                    // The string passed to getActor().setName(String) marks which message
                                    // currently owns moderatorLabel. The "addOn" branch reads it
                                    // back through getActor().getName() so that it clears only its own text.
                                    moderatorLabel.getActor().setName("blindLevel");
                                    moderatorLabel.getActor().setText(status.getMessage());
                                    moderatorLabel.setVisible(true);
                                    moderatorLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay((float) status.getDuration(),
                                            (com.badlogic.gdx.scenes.scene2d.Action) com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    moderatorLabel.getActor().setName("");
                                                    moderatorLabel.setVisible(false);
                                                    moderatorLabel.clearActions();
                                                }
                                            })));
                                } else {
                                    moderatorLabel.getActor().setName("");
                                    moderatorLabel.clearActions();
                                    moderatorLabel.setVisible(false);
                                }
                            }
                            // A blind-level message, whether shown or cleared, also asks
                            // tableListener for fresh tournament info and blind structure.
                            if (tableListener != null) {
                                tableListener.onTournamentInfoRequested(tableConfig.getConnectionId(), tableConfig.getTournamentId(), tableConfig.getTournamentInfo());
                                tableListener.onBlindStructureRequested(tableConfig.getConnectionId(), tableConfig.getTournamentId(), tableConfig.getTournamentInfo());
                            }
                        } else if (status.getTitle().contentEquals("break")) {
                            // Returning from run() ends the handling when the dialog does not
                            // exist.
                            if(breakLabel == null)
                                return;

                            breakLabel.setVisible(status.isVisible());
                            if (status.isVisible()) {
                                breakLabel.restart("On Break", status.getMessage(), status.getDuration());
                            } else
                                breakLabel.clearActions();
                        } else if (status.getTitle().contentEquals("reBuy")) {
                            if(rebuyLabel == null)
                                return;

                            rebuyLabel.setVisible(status.isVisible());

                            if (status.isVisible()) {
                                rebuyLabel.restart("Re-Buy", status.getMessage(), status.getDuration());
                            } else
                                rebuyLabel.clearActions();
                        } else if (status.getTitle().contentEquals("tournamentStart")) {
                            if(breakLabel == null)
                                return;

                            breakLabel.setVisible(status.isVisible());

                            if (status.isVisible()) {
                                // The tournament-start message reuses the break dialog with the
                                // title "Welcome".
                                breakLabel.restart("Welcome", status.getMessage(), status.getDuration());
                            } else
                                breakLabel.clearActions();
                        } else if (status.getTitle().contentEquals("addOn")) {

                            // A duration of -1 means no timer. The text stays in moderatorLabel
                            // until a later message replaces or clears it.
                            if(status.getDuration() == -1)
                            {
                                if(moderatorLabel==null)
                                    return;

                                if(status.isVisible()) {
                                    moderatorLabel.clearActions();
                                    moderatorLabel.getActor().setName("addOn");
                                    moderatorLabel.getActor().setText(status.getMessage());
                                    moderatorLabel.setVisible(true);
                                } else {
                                    moderatorLabel.getActor().setName("");
                                    moderatorLabel.clearActions();
                                    moderatorLabel.setVisible(false);
                                }
                            } else {
                                if(addOnLabel == null)
                                    return;

                                if(moderatorLabel!=null && moderatorLabel.getActor().getName()!=null &&
                                        moderatorLabel.getActor().getName().contentEquals("addOn")) {
                                    moderatorLabel.getActor().setName("");
                                    moderatorLabel.clearActions();
                                    moderatorLabel.setVisible(false);
                                }

                                addOnLabel.setVisible(status.isVisible());

                                if (status.isVisible()) {
                                    addOnLabel.restart("Add-On", status.getMessage(), status.getDuration());
                                } else
                                    addOnLabel.clearActions();
                            }
                        } else if (status.getTitle().contentEquals("handForHand")) {
                            if(moderatorLabel==null)
                                return;

                            if (status.isVisible()) {
                                moderatorLabel.clearActions();
                                moderatorLabel.getActor().setName("handForHand");
                                moderatorLabel.getActor().setText(status.getMessage());
                                moderatorLabel.setVisible(true);
                                if (status.getDuration() == -1)
                                    return;

                                moderatorLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay((float) status.getDuration(),
                                        (com.badlogic.gdx.scenes.scene2d.Action) com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                moderatorLabel.getActor().setName("");
                                                moderatorLabel.setVisible(false);
                                                moderatorLabel.clearActions();
                                            }
                                        })));
                            } else {
                                moderatorLabel.clearActions();
                                moderatorLabel.getActor().setName("");
                                moderatorLabel.setVisible(false);
                            }
                        } else if (
                                        status.getTitle().contentEquals("abort") ||
                                        status.getTitle().contentEquals("thReBuy") ||
                                        status.getTitle().contentEquals("sitAtTable") ||
                                        status.getTitle().contentEquals("lateReg")
                                ) {

                            if(moderatorLabel == null)
                                return;

                            if(status.isVisible()) {
                                moderatorLabel.clearActions();
                                // The owner name becomes the message title itself, so a later
                                // timed "addOn" message does not clear this text.
                                moderatorLabel.getActor().setName(status.getTitle());
                                moderatorLabel.getActor().setText(status.getMessage());
                                moderatorLabel.setVisible(true);
                                moderatorLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay((float) status.getDuration(),
                                        (com.badlogic.gdx.scenes.scene2d.Action) com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                moderatorLabel.getActor().setName("");
                                                moderatorLabel.setVisible(false);
                                                moderatorLabel.clearActions();
                                            }
                                        })));
                            } else {
                                moderatorLabel.getActor().setName("");
                                moderatorLabel.clearActions();
                                moderatorLabel.setVisible(false);
                            }
                        } else if (status.getTitle().contentEquals("busted")) {
                            if(bustedPopup !=null){
                                // Clearing the local seat first also gives sitOutButton and
                                // postBlindCheckbox setVisible(false). The popup text is then set and
                                // imBackButton gets setVisible(false).
                                setCurrentUserSeatId(-1);
                                bustedPopup.setMessage("Thanks For Playing");
                                bustedPopup.setVisible(true);
                                if (imBackButton != null) {
                                    imBackButton.setVisible(false);
                                }
                            }
                        } else if (status.getTitle().contentEquals("winner")) {
                            // A winner message shows the popup with the text from the message.
                            // Unlike "busted", it does not clear the local seat.
                            if(bustedPopup!=null){
                                bustedPopup.setMessage(status.getMessage());
                                bustedPopup.setVisible(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onSave(PlayerInfo newNoteConfig) {
        // Anonymous tables drop note saves before they reach tableListener.
        if (tableConfig.isAnonymous()) return;

        DebugLog.write(logTag, "onNoteSaved userId: " + newNoteConfig.getId() + ", userName: " + newNoteConfig.getUsername() +
                ", seatId: " + newNoteConfig.getSeatIndex() + ", note: " + newNoteConfig.getStatusText() +
                ", color: " + newNoteConfig.getWinnerText());

        tableListener.onNoteSaved(tableConfig.getConnectionId(), newNoteConfig);
    }

    @Override
    public void initPot(final PotModel pot) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A pot is applied only for a positive total getValue(). A total of 0 leaves potView as
                // it was.
                if (pot.getValue() > 0) {
                    DebugLog.write(logTag, "initPot called, moneyPots: " + pot.getValues().size() +
                            ", totalPot: " + pot.getValue());

                    potView.setValues(pot.getValues(), pot.getValue());
                    potView.setVisible(true);
                }
            }
        });
    }

    @Override
    public void addPot(final PotModel pot, final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (potView != null) {
                    potView.setVisible(true);
                    potView.setTotal(pot.getValue());

                    // potView.hideChips() is called only on cash tables.
                    if (!tableConfig.isTournament()) {
                        potView.hideChips();
                    }
                }

                // Each listed seat shows its bet. Configs whose seat index is not below
                // seatActors.length are skipped.
                if (seatActors != null) {
                    for (int i = 0; i < configs.size(); i++) {
                        final TableConfig config = configs.get(i);
                        if(config.getSeatIndex()<seatActors.length) {
                            seatActors[config.getSeatIndex()].bet(config);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPotOfGoldUpdate(final PotResult results) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (winnerPopupTop != null) {
                    // The top popup shows the current amount. onPotWinners hides it again when
                    // winners are announced.
                    winnerPopupTop.setVisible(true);
                    winnerPopupTop.setAmount(results.getAmount());
                }
            }
        });
    }

    /**
     * Called by rebuyPopup, which showChipStack built with this view as its listener. The popup is
     * hidden, and the seat request is withdrawn with false.
     */
    @Override
    public void onCancel(TableConfig config) {
        if (rebuyPopup != null) {
            rebuyPopup.setVisible(false);
        }
        if (tableListener != null) {
            tableListener.onSeatRequest(tableConfig.getConnectionId(), config.getSeatIndex(), false);
        }
    }

    @Override
    public void onBuyIn(TableConfig config, float amount) {
        // The seat is marked as requested before the buy-in goes out. The popup is hidden last but
        // not released, and the config's seat index must be valid.
        if (seatActors[config.getSeatIndex()] != null) {
            seatActors[config.getSeatIndex()].seatRequested();
        }
        if (tableListener != null) {
            tableListener.onBuyIn(tableConfig.getConnectionId(), config, amount);
        }
        if (rebuyPopup != null) {
            rebuyPopup.setVisible(false);
        }
    }

    /**
     * On a bet from any seat the BetPanel and pre-play panel are switched off and the turn ends.
     * The countdown gets setVisible(false) only for the local seat's bet. onPlayerCheck and onPlayerFold
     * follow the same steps.
     */
    @Override
    public void onPlayerBet(final TableConfig config, final PotModel pot) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // potView is used without a null test and receives only the new total.
                potView.setTotal(pot.getValue());

                // The seat's chip is made visible before bet(config) fills it in.
                seatActors[config.getSeatIndex()].getChip().setVisible(true);
                seatActors[config.getSeatIndex()].bet(config);
                seatActors[config.getSeatIndex()].endTurn();

                if (timerCountdownLabel != null && currentUserSeatId >= 0) {
                    if (config.getSeatIndex() == currentUserSeatId) timerCountdownLabel.setVisible(false);
                }

                if (currentActionsPopup != null) {
                    // dismiss() keeps the reference, and the next addCurrentActions removes and
                    // replaces the panel.
                    currentActionsPopup.dismiss();
                }
                if (preplayPopup != null) {
                    preplayPopup.setVisible(false);
                }

                isCurrentTurn = false;
                updateBlinkState();
            }
        });
    }

    @Override
    public void onTableConfigUpdate(final UserProfile tableConfig) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                resetTableState();
                // Inside the Runnable the tableConfig parameter hides the field, so the field is
                // reached as TableView.this.tableConfig. Only the listed fields are copied, so
                // orientation, connection id and the tournament and anonymous flags keep their
                // values.
                TableView.this.tableConfig.setBigBlind(tableConfig.getBigBlind());
                TableView.this.tableConfig.setHandId(tableConfig.getHandId());
                TableView.this.tableConfig.setGameType(tableConfig.getGameType());
                TableView.this.tableConfig.setMaxSeats(tableConfig.getMaxSeats());
                TableView.this.tableConfig.setBuyInMin(tableConfig.getBuyInMin());
                TableView.this.tableConfig.setBuyInMax(tableConfig.getBuyInMax());
                TableView.this.tableConfig.setTurnTime(tableConfig.getTurnTime());
                TableView.this.tableConfig.setTimeBank(tableConfig.getTimeBank());
                TableView.this.tableConfig.setAnte(tableConfig.getAnte());
                TableView.this.tableConfig.setAnte(tableConfig.isAnte());
                TableView.this.tableConfig.setSmallBlind(tableConfig.getSmallBlind());
                TableView.this.tableConfig.setRakeCap(tableConfig.getRakeCap());
                TableView.this.tableConfig.setRakePercent(tableConfig.getRakePercent());
                TableView.this.tableConfig.setRakeAltPercent(tableConfig.getRakeAltPercent());
                TableView.this.tableConfig.setRakeCapAlt(tableConfig.getRakeCapAlt());
                // The cash info panel is refreshed from the updated profile.
                if (!TableView.this.tableConfig.isTournament() && infoActor != null) {
                    TableView.this.infoActor.setTableInfo(TableView.this.tableConfig);
                }
            }
        });
    }

    /**
     * "rebuy" in any case goes to tableListener.onRebuy with isAuto, and any other message goes to
     * tableListener.onAddOn. Both rebuyButton and addOnButton get setVisible(false), whichever dialog was
     * accepted.
     */
    @Override
    public void onDialogAccepted(String message, float fontHeight, float totalHeight, boolean isAuto) {

        if (tableListener != null) {
            if (message.toLowerCase().contentEquals("rebuy"))
                this.tableListener.onRebuy(this.tableConfig.getConnectionId(), true, isAuto);
            else this.tableListener.onAddOn(this.tableConfig.getConnectionId(), true);
        }

        if (this.rebuyButton != null) this.rebuyButton.setVisible(false);
        if (this.addOnButton != null) this.addOnButton.setVisible(false);
    }

    /**
     * The seatId and isTournament arguments are not read; the view's own currentUserSeatId and
     * tableConfig.isTournament() are sent. The menu gets setVisible(false) after every action.
     */
    @Override
    public void onAction(final String option, final HamburgerMenu.MenuAction menuAction, int seatId, boolean isTournament) {
        switch (menuAction) {
            case TABLE_SETTINGS:
                this.hamburgerMenu.setVisible(false);
                if (this.tableListener != null)
                    this.tableListener.onAction(this.tableConfig.getConnectionId(), HamburgerMenu.MenuAction.TABLE_SETTINGS, currentUserSeatId, tableConfig.isTournament());
                break;
            case TOP_UP:
                if (this.tableListener != null)
                    this.tableListener.onAction(this.tableConfig.getConnectionId(), HamburgerMenu.MenuAction.TOP_UP, currentUserSeatId, tableConfig.isTournament());
                break;
            case LOBBY:
                if (this.tableListener != null)
                    this.tableListener.onAction(this.tableConfig.getConnectionId(), HamburgerMenu.MenuAction.LOBBY, currentUserSeatId, tableConfig.isTournament());
                break;

            case LEAVE_SEAT:
                if (this.tableListener != null) {
                    this.hamburgerMenu.setVisible(false);
                    this.tableListener.onAction(this.tableConfig.getConnectionId(), HamburgerMenu.MenuAction.LEAVE_SEAT, currentUserSeatId, tableConfig.isTournament());
                }
                break;
            default:
                break;
        }
        this.hamburgerMenu.setVisible(false);
    }

    /**
     * This is ignored while the local user already holds a seat. The seat's seatRequested() runs before the
     * sit request is sent, as it does in onBuyIn.
     */
    @Override
    public void onSit(String tableId, TableConfig config) {
        DebugLog.write(logTag, "onSit mCurrentUserSeatId: " + currentUserSeatId);
        if (currentUserSeatId != -1) return;

        if (tableListener != null) {
            if (seatActors[config.getSeatIndex()] != null)
                seatActors[config.getSeatIndex()].seatRequested();
            tableListener.onSeatRequest(tableConfig.getConnectionId(), config.getSeatIndex(), true);
        }
    }

    public void setTableIdentity(String tableId,String tableName){
        tableConfig.setName(tableId);
        tableConfig.setTableName(tableName);
        // The tag is rebuilt from getConnectionId() after both setters have run.
        logTag = TableView.class.getSimpleName() + ": " + tableConfig.getConnectionId();
    }

    /**
     * The seatId argument is only logged. The action is sent with currentUserSeatId, and
     * seatActors[currentUserSeatId].endTurn() follows it. isCurrentTurn is cleared even when
     * tableListener is null.
     */
    @Override
    public void onPlayerAction(String tableId, String action, int seatId, float value) {
        try {
            isCurrentTurn = false;
            updateBlinkState();
            DebugLog.write(logTag, "playerAction, action : " + action + " seatId: " + seatId + " param: " + value);

            if (tableListener != null) {
                tableListener.onPlayerAction(tableConfig.getConnectionId(), action, currentUserSeatId, value);
                // currentUserSeatId must be a valid index. If it is -1, the exception is printed
                // after the action was already sent, and the BetPanel is not dismissed.
                seatActors[currentUserSeatId].endTurn();

                if (currentActionsPopup != null)
                    currentActionsPopup.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Nothing is shown for null or blank text, or while TableAssets.handStrengthOff is set.
     */
    @Override
    public void onHandStrength(final String handStrength, final List<String> cards) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (tableInfoLabel != null) {
                    if(handStrength == null || handStrength.trim().isEmpty() ||
                            TableAssets.handStrengthOff) return;
                    tableInfoLabel.setVisible(true);
                    tableInfoLabel.updateHandStrength(handStrength, cards);
                }
            }
        });
    }

    /**
     * Tournament tables send tableConfig.getTournamentId() with true; cash tables send the tableId argument with
     * false.
     */
    @Override
    public void onReplay(String tableId, boolean isComplete, String handId) {
        if (tableListener != null)
            if (tableConfig.isTournament()) {
                tableListener.onReplay(tableConfig.getTournamentId(), true, tableConfig.getHandId());
            } else {
                tableListener.onReplay(tableId, false, tableConfig.getHandId());
            }
    }

    @Override
    public void onSeatsUpdate(final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    // Layouts are looked up by configs.size(), not by tableConfig.getMaxSeats(), and the
                    // loop runs over those layouts. configs must therefore hold at least one entry
                    // per layout, and the layout count must fit in seatActors. A seat is created
                    // only where seatActors[i] is still null; an existing one is refreshed through
                    // update(seatConfig).
                    CellLayout[] seatLayouts = TableAssets.seatLayouts.get(configs.size());

                    int numConfigs = tableConfig.getMaxSeats();
                    if (seatActors == null)
                        seatActors = new PokerSeat[numConfigs];

                    for (int i = 0; i < seatLayouts.length; i++) {
                        final TableConfig seatConfig = configs.get(i);

                        seatConfig.setPrimaryText(tableConfig.getConnectionId());
                        seatConfig.setReversed(seatLayouts[i].expand);
                        seatConfig.setPosX(seatLayouts[i].x);
                        seatConfig.setPosY(seatLayouts[i].y);
                        seatConfig.setSeatIndex(i);
                        seatConfig.setCount(currentUserSeatId);
                        seatConfig.setStartX(seatLayouts[i].width);
                        seatConfig.setStartY(seatLayouts[i].height);
                        seatConfig.setFixedWidth(seatLayouts[i].fixedWidth);
                        seatConfig.setFixedHeight(seatLayouts[i].fixedHeight);
                        seatConfig.setSecondaryText(tableConfig.getHandId());
                        seatConfig.setSelected(tableConfig.isTournament());

                        seatConfig.setMessage(configs.get(i).getMessage());

                        // Each seat config also receives the big blind and the current
                        // orientation, which createSeats does not set.
                        seatConfig.setRemaining(tableConfig.getBigBlind());
                        seatConfig.setOrientation(tableConfig.getOrientation());
                        seatConfig.setWidth(seatLayouts[i].marginLeft);
                        seatConfig.setHeight(seatLayouts[i].marginTop);
                        seatConfig.setScale(seatLayouts[i].marginRight);
                        seatConfig.setRadius(seatLayouts[i].marginBottom);
                        seatConfig.setTimer(seatLayouts[i].padX);
                        seatConfig.setAmount(seatLayouts[i].padY);
                        seatConfig.setVisible(seatLayouts[i].fill);
                        seatConfig.setLayoutType(tableConfig.getMaxSeats());

                        if (seatActors[i] == null) {
                            PokerSeat tableSeat = new PokerSeat(seatConfig, TableView.this);
                            seatActors[i] = tableSeat;
                            addActorBefore(hamburgerMenu, seatActors[i]);
                        } else {
                            seatActors[i].update(seatConfig);
                        }

                        // getChipConfig().getCenterX() above 0 is treated as a bet amount: the
                        // chip is placed for it over 0.2 s and shown. Otherwise the chip is
                        // hidden.
                        if (seatConfig.getChipConfig() != null && seatConfig.getChipConfig().getCenterX() > 0) {
                            seatActors[i].getChip().placeBet(seatConfig.getChipConfig().getCenterX(), tableConfig.getOrientation(), 0.2f);
                            seatActors[i].getChip().setVisible(true);
                        } else {
                            seatActors[i].getChip().setVisible(false);
                        }

                        // A chip label containing "fold" folds the seat.
                        if (seatConfig.getChipConfig() != null && seatConfig.getChipConfig().getLabel() != null && seatConfig.getChipConfig().getLabel().contains("fold")) {
                            seatActors[i].fold(seatConfig);
                        }
                        seatActors[i].setOrientation(tableConfig.getOrientation(), 0.2f);

                        // On tournament tables, other seats get their sit-out mark through
                        // markOtherPlayerSitout. That method checks the state and posts again, so
                        // the mark is applied in a later frame.
                        if (tableConfig.isTournament() && seatConfig.getSeatIndex() != currentUserSeatId) {
                            if (seatConfig.getMessage().contains("SITOUT")) {
                                markOtherPlayerSitout(seatConfig.getSeatIndex(), true);
                            } else markOtherPlayerSitout(seatConfig.getSeatIndex(), false);
                        }

                        // For the local seat, a getMessage() containing "SITOUT" gives imBackButton
                        // setVisible(true) and ends any turn. Any other status gives imBackButton setVisible(false).
                        if (seatConfig.getSeatIndex() == currentUserSeatId) {
                            if (seatConfig.getMessage().contains("SITOUT")) {
                                imBackButton.setVisible(true);
                                isCurrentTurn = false;
                                updateBlinkState();
                            } else imBackButton.setVisible(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCommunityCards(final List<CardData> cardConfigs, final int b, final int c) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // b and c are passed through unchanged.
                winnerCardsHighlighter.dealCards(cardConfigs, b, c);
            }
        });
    }

    @Override
    public void onCommunityCardsDealt(final List<CardData> configs, final int dealerSeatId, final String dealerId,
                               final int sbAmount, final boolean isStraddle) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                PotWidget potWidget = potView;
                TableView.this.winnerCardsHighlighter.openRitCards(configs, dealerSeatId, dealerId, sbAmount, isStraddle);
            }
        });
    }

    @Override
    public void onBlindStructure(List<RankEntry> blindConfigs, String currencySymbol) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onBlindStructure update mCurrentUserId : " + currentUserSeatId);
                // On a cash table the blind structure is ignored.
                if (tableConfig.isTournament()) {
                    tournamentInfoActor.populateBlindRows(blindConfigs, currencySymbol);
                }
            }
        });
    }

    @Override
    public void onUserNotesFetched(final ConcurrentHashMap<String, PlayerInfo> newNotes) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (tableConfig.isAnonymous()) return;

                DebugLog.write(logTag, " onUserNotesFetched size : " + newNotes.size());
                if (userNotesPopup != null)
                    userNotesPopup.updatePlayers(seatedPlayers, newNotes);

                // Every seat in the array must be non-null, as in onUserNotesAdded.
                for (int i = 0; i < seatActors.length; i++) {
                    seatActors[i].setNotes(newNotes);
                }
            }
        });
    }

    /**
     * super runs first so that updateBlinkState reads the new isVisible(). With false, the action panels
     * and the notes popup also get setVisible(false).
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        updateBlinkState();
        if (!visible) {
            hideActionButtons();
            if (this.userNotesPopup != null) this.userNotesPopup.setVisible(false);
        }
    }

    @Override
    public void reserveSeat(final boolean reserveMode, final int seatId) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, "reserveSeat called, reserve: " + reserveMode + ", seatId: " + seatId);
                // true calls reserve() on the seat and false calls clear(). seatId must be a valid index
                // into seatActors.
                if(reserveMode) {
                    seatActors[seatId].reserve();
                } else seatActors[seatId].clear();
            }
        });
    }

    @Override
    public void onCurrentUserSeatAssigned(final int seatId) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // setCurrentUserSeatId writes the id into the profile and the seats, then shows or
                // hides the sit-out and post-blind controls.
                setCurrentUserSeatId(seatId);
            }
        });
    }

    @Override
    public void onChatMessage(String message) {
        if (tableListener != null) {
            // Text typed in the chat panel goes out with the local seat id, which is -1 when the
            // user is not seated.
            tableListener.onChat(tableConfig.getConnectionId(), message, this.currentUserSeatId);
        }
    }

    @Override
    public void showPostBlind(final boolean mode) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (postBlindCheckbox != null) {
                    isPostBlindPending = true;
                    postBlindCheckbox.setVisible(true);
                    // setChecked fires a ChangeEvent, but the checkbox has only a touchDown
                    // listener, so this does not send onPostBigBlind back.
                    postBlindCheckbox.setChecked(mode);
                }
            }
        });
    }

    @Override
    public void onDelete(PlayerInfo newNoteConfig) {
        if (tableConfig.isAnonymous()) return;

        DebugLog.write(logTag, "onNoteDeleted userId: " + newNoteConfig.getId() + ", userName: " + newNoteConfig.getUsername() +
                ", seatId: " + newNoteConfig.getSeatIndex() + ", note: " + newNoteConfig.getStatusText() +
                ", color: " + newNoteConfig.getWinnerText());

        tableListener.onNoteDeleted(tableConfig.getConnectionId(), newNoteConfig);
    }

    @Override
    public void adjustPots(final PotModel pot, final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, "adjustPots called, moneyPots: " + pot.getValues().size() +
                        ", totalPot: " + pot.getValue());

                // Seats whose isEmpty() is true, or whose chip is null, are skipped. A chip with a
                // positive amount getCenterX() moves to (1010, 500) over 0.2 s; otherwise a Runnable gives
                // it setVisible(false) after 1 s. A remaining amount getCenterY() above 0 goes to the seat along
                // with the player's getChips(); otherwise the seat gets clearBet().
                for (TableConfig config : configs) {
                    // getChip() is read before the empty-seat test, so each config's seat index
                    // must be inside seatActors.
                    final ChipActor chip = seatActors[config.getSeatIndex()].getChip();

                    if (seatActors[config.getSeatIndex()].isEmpty() || chip == null) continue;

                    if (config.getChipConfig() != null && config.getChipConfig().getCenterX() > 0) {
                        chip.setAmount(config.getChipConfig().getCenterX());
                        chip.moveToPot(1010, 500, 0.2f);
                    } else {
                        chip.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1f, com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                chip.setVisible(false);
                            }
                        })));
                    }

                    float remainingValue = config.getChipConfig() != null ? config.getChipConfig().getCenterY() : 0;

                    if (remainingValue > 0) {
                        DebugLog.write(logTag, "adjustPots, seatId: "+config.getSeatIndex() + ", chip remainingValue : "+remainingValue);
                        // A remaining bet also needs the config's PlayerInfo, whose getChips()
                        // goes to the seat.
                        seatActors[config.getSeatIndex()].updateBet(remainingValue, config.getPlayerInfo().getChips());
                    } else seatActors[config.getSeatIndex()].clearBet();
                }
                // potView is updated once, after all seats, and then any pre-play selection is
                // cleared through clearSelection().
                potView.setValues(pot.getValues(), pot.getValue());
                potView.setVisible(true);
                // The pot fades in over 0.3 s after being made visible.
                potView.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.3f));
                if (preplayPopup != null) {
                    preplayPopup.clearSelection();
                }
            }
        });
    }

    @Override
    public void onPotWinners(final PotResult results) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // A non-empty result swaps winnerPopupTop for winnerPopupBottom, and the bottom
                // popup gives itself setVisible(false) 4 s later. A null or empty result gives both popups
                // setVisible(false).
                if (results != null && results.getWinners() != null &&
                        results.getWinners().size() > 0) {
                    if (winnerPopupBottom != null) {
                        if (winnerPopupTop!=null)
                            winnerPopupTop.setVisible(false);
                        winnerPopupBottom.setVisible(true);
                        String winners = "";
                        String connector = "";
                        // Names are joined with ", " and nothing follows the last one, so three
                        // winners give "first, second, third".
                        for (int i = 0; i < results.getWinners().size(); i++) {
                            connector = (i < results.getWinners().size() - 1) ? ", " : "";
                            winners += results.getWinners().get(i).getName() + connector;
                        }
                        winnerPopupBottom.setWinnerName(winners);
                        winnerPopupBottom.setAmount(results.getAmount());
                        winnerPopupBottom.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(4.0F, com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                winnerPopupBottom.setVisible(false);
                            }
                        })));
                    }
                }else{
                    if (winnerPopupTop != null ) {
                        winnerPopupTop.setVisible(false);
                    }
                    if(winnerPopupBottom!=null){
                        winnerPopupBottom.setVisible(false);
                    }
                }

            }
        });
    }

    @Override
    public void fillSeat(final TableConfig workingSeatConfig) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugLog.write(logTag, "fillSeat, id: " + workingSeatConfig.getSeatIndex()
                            + ", mCurrentUserSeatId: " + currentUserSeatId);

                    // The seat with the config's index is filled. A bad index is printed and
                    // ignored.
                    seatActors[workingSeatConfig.getSeatIndex()].fill(workingSeatConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onPlayerCheck(final TableConfig config, final PotModel pot) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Same steps as onPlayerBet, except that the pot total is not changed and the chip
                // is not made visible.
                seatActors[config.getSeatIndex()].check(config);
                seatActors[config.getSeatIndex()].endTurn();

                if (timerCountdownLabel != null && currentUserSeatId >= 0) {
                    if (config.getSeatIndex() == currentUserSeatId) timerCountdownLabel.setVisible(false);
                }

                if (currentActionsPopup != null) {
                    currentActionsPopup.dismiss();
                }
                if (preplayPopup != null) {
                    preplayPopup.setVisible(false);
                }

                isCurrentTurn = false;
                updateBlinkState();
            }
        });
    }

    @Override
    public void onTableReset(final UserProfile tableConfig) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs the same reset and field copy as onTableConfigUpdate.
                resetTableState();
                TableView.this.tableConfig.setBigBlind(tableConfig.getBigBlind());
                TableView.this.tableConfig.setHandId(tableConfig.getHandId());
                TableView.this.tableConfig.setGameType(tableConfig.getGameType());
                TableView.this.tableConfig.setMaxSeats(tableConfig.getMaxSeats());
                TableView.this.tableConfig.setBuyInMin(tableConfig.getBuyInMin());
                TableView.this.tableConfig.setBuyInMax(tableConfig.getBuyInMax());
                TableView.this.tableConfig.setTurnTime(tableConfig.getTurnTime());
                TableView.this.tableConfig.setTimeBank(tableConfig.getTimeBank());
                TableView.this.tableConfig.setAnte(tableConfig.getAnte());
                TableView.this.tableConfig.setAnte(tableConfig.isAnte());
                TableView.this.tableConfig.setSmallBlind(tableConfig.getSmallBlind());
                TableView.this.tableConfig.setRakeCap(tableConfig.getRakeCap());
                TableView.this.tableConfig.setRakePercent(tableConfig.getRakePercent());
                TableView.this.tableConfig.setRakeAltPercent(tableConfig.getRakeAltPercent());
                TableView.this.tableConfig.setRakeCapAlt(tableConfig.getRakeCapAlt());
                if (!TableView.this.tableConfig.isTournament() && infoActor != null) {
                    TableView.this.infoActor.setTableInfo(TableView.this.tableConfig);
                }
            }
        });
    }

    @Override
    public void onPing(String roundsText) {
        // No state check and no postRunnable: the label and icon are written on the calling
        // thread.
        if (pingLabel != null) {
            if(roundsText.trim().isEmpty())
                pingLabel.setText("");
            else {
                pingLabel.setText(roundsText + " ms");
                try {
                    final int rounds = Integer.parseInt(roundsText);

                    // A round trip of 60 or less picks high_connection, 61 to 124 picks
                    // med_connection, and 125 or more picks low_connection. For example, "85"
                    // shows "85 ms" with the medium icon.
                    final Texture connectionTex = (rounds <= 60) ? TableAssets.textures.get("high_connection") :
                                            (rounds > 60 && rounds < 125) ? TableAssets.textures.get("med_connection") :
                                             TableAssets.textures.get("low_connection");

                    connectionTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                    connectionIcon.setDrawable(new TextureRegionDrawable(new TextureRegion(connectionTex)));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onDialogDeclined(String message, float fontHeight, float totalHeight, boolean isAuto) {
        if (tableListener != null) {
            if (message.toLowerCase().contentEquals("rebuy"))
                this.tableListener.onRebuy(this.tableConfig.getConnectionId(), false, isAuto);
            else this.tableListener.onAddOn(this.tableConfig.getConnectionId(), false);

            // Unlike onDialogAccepted, only the matching dialog is hidden. For "rebuy", isAuto
            // picks rebuyButtonAlt or rebuyButton, and any other message hides addOnButton.
            if (message.toLowerCase().contentEquals("rebuy")) {
                if(isAuto){
                    if(rebuyButtonAlt == null) return;
                    rebuyButtonAlt.setVisible(false);
                } else {
                    if(rebuyButton==null) return;
                    rebuyButton.setVisible(false);
                }
            } else {
                if(addOnButton == null) return;
                this.addOnButton.setVisible(false);
            }
        }
    }

    @Override
    public void onPlayerSeated(String tableId, TableConfig config) {
        if (config.getPlayerInfo() == null) return;

        DebugLog.write(logTag, "onPlayerSeated userId: " + config.getPlayerInfo().getId() + ", userName: " + config.getPlayerInfo().getUsername() +
                ", seatId: " + config.getSeatIndex() + ", tableId: " + tableId);

        // A player is added to the seated map only when getSeatIndex() differs from getSlotIndex(). onPlayerLeftNotes
        // uses the same test.
        if (config.getSeatIndex() != config.getSlotIndex()) updateSeatedPlayers(config, true);
    }

    @Override
    public void onHoleCards(final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                final com.badlogic.gdx.audio.Sound dealSound = TableAssets.sounds.get("sound_deal");

                // The number of card rounds comes from the first config's getCards(), so every seat in
                // the list is assumed to hold the same count. A null or empty list deals nothing.
                if (configs != null && configs.size() > 0 &&
                        configs.get(0).getCards() != null &&
                        configs.get(0).getCards().size() > 0) {
                    DebugLog.write(logTag, "holeCards cardConfigs.size : "+
                            configs.get(0).getCards().size());
                    dealHoleCards(configs, dealSound, configs.get(0).getCards().size());

                }
            }
        });
    }

    @Override
    public void onDealBoard(final List<TableConfig> configs, final int b, final int c) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // c is the number of card rounds and b the dealer seat. Zero rounds moves the
                // dealer chip at once; otherwise dealBoardCards moves it after the deal.
                if (c > 0) {
                    final com.badlogic.gdx.audio.Sound dealSound = TableAssets.sounds.get("sound_deal");
                    dealBoardCards(configs, dealSound, c, b);
                } else {

                    moveDealerTo(b);
                }
            }
        });
    }

    @Override
    public void showRitButton(final boolean visible) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (ritButton != null) ritButton.setVisible(visible);
            }
        });
    }

    /**
     * The DealerActor is placed at the centre and its seat is recorded with getCounter().setValue(seatId);
     * onOrientationChanged reads that seat back. It then moves over 0.2 s to the seat's
     * coordinates for the current orientation. Landscape uses getPosX() and getPosY(), falling back to getWidth() and
     * getHeight() when getPosX() is -1. Portrait uses getStartX() and getStartY() with no fallback. Any other orientation
     * returns after the chip is already placed at the centre.
     */
    @Override
    public void moveDealerTo(final int seatId) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                potChips.setVisible(true);
                // The chip is first centred using its image size, then moved towards the seat.
                potChips.setPosition(1080.0F - potChips.getImageWidth() / 2, 540.0F - potChips.getImageHeight() / 2);
                potChips.getCounter().setValue(seatId);
                final TableConfig config = seatActors[seatId].getSeatConfig();
                float x1 = config.getPosX(), y1 = config.getPosY(),
                        x2 = config.getStartX(), y2 = config.getStartY();
                if (x1 == -1) {
                    x1 = config.getWidth();
                    y1 = config.getHeight();
                }
                com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move;
                switch ( tableConfig.getOrientation() ) {
                    case PORTRAIT:
                        potChips.setRotation(90.0F);
                        move = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x2, y2, 0.2f);
                        break;
                    case LANDSCAPE:
                        potChips.setRotation(0.0F);
                        move = com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(x1, y1, 0.2f);
                        break;
                    default:
                        return;
                }
                potChips.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(move,
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })));

            }
        });
    }

    @Override
    public void onSitOut() {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (imBackButton != null) imBackButton.setVisible(true);
                if (sitOutButton != null) sitOutButton.setVisible(false);
                if (postBlindCheckbox != null) {
                    postBlindCheckbox.setVisible(false);
                    isPostBlindPending = false;
                }

                isCurrentTurn = false;
                updateBlinkState();
            }
        });
    }

    @Override
    public void setEmptySeat(final int seatId) {
        // There is no game-state check here. The seat gets clear() only if its config has isReserve() or isEmpty()
        // true.
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugLog.write(logTag, "post runnable setEmptySeat, seatId : " + seatId);
                    if (seatActors[seatId] != null && seatActors[seatId].getSeatConfig() != null
                            && (seatActors[seatId].getSeatConfig().isReserve() || seatActors[seatId].getSeatConfig().isEmpty()))
                        seatActors[seatId].clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void emptySeat(final TableConfig config) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugLog.write(logTag, "emptySeat, seatConfig.getID(): " + config.getSeatIndex() +
                            ", mCurrentUserSeatId: " + currentUserSeatId);

                    // When the local seat empties, the seat id becomes -1 and the controls are
                    // reset, then onSitIn runs. onSitIn posts its own Runnable and, because the
                    // seat is now -1, only gives imBackButton setVisible(false). The seat actor then gets
                    // clear() for any id within range.
                    if (config.getSeatIndex() == currentUserSeatId) {
                        setCurrentUserSeatId(-1);
                        if (sitOutButton != null) sitOutButton.setVisible(false);
                        if (postBlindCheckbox != null) {
                            postBlindCheckbox.setVisible(false);
                            isPostBlindPending = false;
                        }

                        onSitIn();

                        isCurrentTurn = false;
                        updateBlinkState();
                    }
                    // Seat indices outside the array are left alone.
                    if (config.getSeatIndex() >= 0 && config.getSeatIndex() < seatActors.length)
                        seatActors[config.getSeatIndex()].clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showModeratorMessage(final String message) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, "showModeratorMessage: message: " + message);
                // Clearing the owner name means a later timed "addOn" message does not hide this
                // text. The text is padded with two spaces on each side and hides after 3 s.
                moderatorLabel.clearActions();
                moderatorLabel.getActor().setName("");
                moderatorLabel.getActor().setText("  " + message + "  ");
                moderatorLabel.setVisible(true);

                moderatorLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(3.0F,
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                moderatorLabel.setVisible(false);
                            }
                        })));
            }
        });
    }

    @Override
    public void onPlayerLeft(String tableId, TableConfig config) {
        if (config.getPlayerInfo() == null) return;

        DebugLog.write(logTag, "onPlayerLeft userId: " + config.getPlayerInfo().getId() + ", userName: " + config.getPlayerInfo().getUsername() +
                ", seatId: " + config.getSeatIndex() + ", tableId: " + tableId);

        // Unlike onPlayerSeated, removal does not compare the seat and slot indices.
        updateSeatedPlayers(config, false);
    }

    @Override
    public void onWinners(final List<Table> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, "winners called, potWinnerConfigs size: " + configs.size());

                // breakLabel is passed as it is, so on cash tables the widget receives null.
                potView.showWinners(configs, seatActors, tableConfig.isTournament(), breakLabel);
                if (preplayPopup != null) {
                    preplayPopup.clearSelection();
                    preplayPopup.setVisible(false);
                    removeActor(preplayPopup);
                }
            }
        });
    }

    @Override
    public void onPlayerFold(final TableConfig config) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                seatActors[config.getSeatIndex()].fold(config);
                seatActors[config.getSeatIndex()].endTurn();

                if (timerCountdownLabel != null && currentUserSeatId >= 0) {
                    if (config.getSeatIndex() == currentUserSeatId) timerCountdownLabel.setVisible(false);
                }

                if (currentActionsPopup != null) {
                    currentActionsPopup.dismiss();
                }
                if (preplayPopup != null) {
                    preplayPopup.setVisible(false);
                }

                isCurrentTurn = false;
                updateBlinkState();
            }
        });
    }

    @Override
    public void onChatNotice(final String message) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Dealer notices reach the chat list whatever TableAssets.playerMessagesOn is set
                // to.
                chatGroup.addDealerMessage(message);
            }
        });
    }

    @Override
    public void onPlayerLeftNotes(String tableId, TableConfig config) {
        if (config.getPlayerInfo() == null) return;

        if (tableConfig.isAnonymous()) return;

        DebugLog.write(logTag, "onPlayerLeft userId: " + config.getPlayerInfo().getId() + ", userName: " + config.getPlayerInfo().getUsername() +
                ", seatId: " + config.getSeatIndex() + ", tableId: " + tableId);

        if (config.getSeatIndex() != config.getSlotIndex()) {
            if (userNotesPopup != null) userNotesPopup.showPlayer(config.getPlayerInfo().getId());
        }
    }

    @Override
    public void onHandReset(final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    if (preplayPopup != null) {
                        preplayPopup.clearSelection();
                        preplayPopup.setVisible(false);
                        removeActor(preplayPopup);
                    }

                    winnerCardsHighlighter.clearCards();
                    if (potView != null)
                        potView.setVisible(false);
                    if (communityCards != null) {
                        communityCards.setVisible(false);
                        communityCards.setPosition(1080.0F, 540.0F);
                    }
                    if (currentActionsPopup != null) {
                        currentActionsPopup.dismiss();
                        currentActionsPopup = null;
                    }

                    // Seats are reset by list position. Seats past the end of the list and configs
                    // past the end of the array are left alone.
                    for (int i = 0; i < configs.size(); i++) {
                        if (i < seatActors.length)
                            seatActors[i].reset(configs.get(i));
                    }
                    // Unlike resetTableState, this leaves the sit-out control, the countdown and
                    // the tournament dialogs as they are.
                    if (tableInfoLabel != null) tableInfoLabel.setVisible(false);
                    if (leaveSeatButton != null) leaveSeatButton.setVisible(false);
                    if (ritButton != null) ritButton.setVisible(false);
                    if (fourOfKindPopup != null) fourOfKindPopup.setVisible(false);
                    if (winnerLabelPopup != null) winnerLabelPopup.setVisible(false);

                    isCurrentTurn = false;
                    updateBlinkState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onSitOutChecked(final boolean show) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // setChecked fires the sit-out ChangeListener when the state changes, so this also
                // sends onSitOut through tableListener with the new value.
                if (sitOutButton != null) sitOutButton.setChecked(show);
            }
        });
    }

    @Override
    public void onFoldRequest(final TableConfig config) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // onPlayerFold checks the state and posts again, so the fold is shown in a frame
                // after this Runnable.
                onPlayerFold(config);
            }
        });
    }

    @Override
    public void showLeaveSeatButton(final String message) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (leaveSeatButton != null) {
                    leaveSeatButton.setText(message);
                    leaveSeatButton.setVisible(true);
                }
            }
        });
    }

    @Override
    public void onShowdown(final List<TableConfig> configs) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                isCurrentTurn = false;
                try {
                    updateBlinkState();
                    // Cards of each seat other than the local one are passed to deal(...) for the
                    // showdown.
                    for (int i = 0; i < configs.size(); i++) {
                        for (int j = 0; j < configs.get(i).getCards().size(); j++) {
                            if (configs.get(i).getSeatIndex() != currentUserSeatId)
                                seatActors[configs.get(i).getSeatIndex()].getCard(j)
                                                    .deal(configs.get(i).getCards().get(j));
                        }
                    }
                    if (preplayPopup != null) {
                        preplayPopup.clearSelection();
                        preplayPopup.setVisible(false);
                        removeActor(preplayPopup);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setPostBlindChecked(final boolean checked) {
        // Only the checked state changes; isPostBlindPending and the checkbox's visibility are
        // left alone.
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (postBlindCheckbox != null) {
                    postBlindCheckbox.setChecked(checked);
                }
            }
        });
    }

    @Override
    public void onUserNoteDeleted(final String userId) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (tableConfig.isAnonymous()) return;

                DebugLog.write(logTag, " onUserNoteDeleted userId : " + userId);
                if (userNotesPopup != null) {
                    userNotesPopup.resetPlayer(userId);

                    // The removal is made on a copy, so the map from userNotesPopup.getStore().getPlayersByName() is not
                    // changed here. Every seat receives the copy.
                    ConcurrentHashMap<String, PlayerInfo> tempNotes = new ConcurrentHashMap<String, PlayerInfo>();
                    tempNotes.putAll(userNotesPopup.getStore().getPlayersByName());
                    if (tempNotes.containsKey(userId)) tempNotes.remove(userId);

                    for (int i = 0; i < seatActors.length; i++) {
                        seatActors[i].setNotes(tempNotes);
                    }
                }
            }
        });
    }

    @Override
    public void onUserNotesAdded(final String userId) {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (tableConfig.isAnonymous()) return;

                if (userNotesPopup == null) return;

                DebugLog.write(logTag, " onUserNotesAdded userId : " + userId);

                for (int i = 0; i < seatActors.length; i++) {
                    // Seats receive the store's map itself, not the copy that onUserNoteDeleted
                    // builds.
                    seatActors[i].setNotes(userNotesPopup.getStore().getPlayersByName());
                }
            }
        });
    }

    @Override
    public void onTableTerminated(final String data) {
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.write(logTag, " onTableTerminated started in table view code : " + data + ", mBustedPopup.isVisible(): " + (bustedPopup != null && bustedPopup.isVisible()));
                // If bustedPopup has isVisible() true, leaving is postponed until the player closes it
                // (see addBustedPopup). Otherwise LEAVE_SEAT is sent now. Cash tables only reach
                // hideConnectionLost. This callback has no game-state check and is posted in every
                // state.
                if (tableConfig.isTournament()) {
                    // bustedPopup is read without a null test. It exists on tournament tables
                    // because addTournamentButtons creates it.
                    if (bustedPopup.isVisible()) {
                        isLeavingAfterBusted = true;
                    } else if (tableListener != null)
                        tableListener.onAction(tableConfig.getConnectionId(), HamburgerMenu.MenuAction.LEAVE_SEAT, currentUserSeatId, tableConfig.isTournament());
                }
                hideConnectionLost();
                DebugLog.write(logTag, " onTableTerminated finished in table view code : " + data + ", mBustedPopup.isVisible(): " + (bustedPopup != null && bustedPopup.isVisible()));
            }
        });
    }

    @Override
    public void showConnectionLost() {
        if (this.connectionLostLabel != null) this.connectionLostLabel.setVisible(true);
        // connectionLostLabel and winnerLabelPopup share y = 930 and are both centred on x = 1080.
        // The winner label therefore gets setVisible(false) whenever the connection label gets setVisible(true).
        if(this.winnerLabelPopup!=null && this.winnerLabelPopup.isVisible()){
            this.winnerLabelPopup.setVisible(false);
        }
    }

    @Override
    public void onSitIn() {
        if (gameStateProvider.getGameState() != GameState.RUN) return;

        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (imBackButton != null) {
                    imBackButton.setVisible(false);
                }
                // The sit-out control comes back with setChecked(false) and setVisible(true) only while the user
                // holds a seat. emptySeat relies on this when it calls here after clearing the
                // seat.
                if (currentUserSeatId > -1) {
                    sitOutButton.setChecked(false);
                    sitOutButton.setVisible(true);
                }
            }
        });
    }

    /** The stage's viewport scales the table; the view keeps its world-unit layout. */
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void onTableHidden() {
        // Runs on the calling thread: the flying deal card stops mid-animation and the menu, chat
        // and info panels close.
        communityCards.clearActions();
        hideActionButtons();
    }
}
