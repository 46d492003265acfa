package com.cytaria.seat2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cytaria.cards.CardActor;
import com.cytaria.cards.CardData;
import com.cytaria.chip.ChipActor;
import com.cytaria.chip.ChipConfig;
import com.cytaria.core.TableAssets;
import com.cytaria.seat.PlayerInfo;
import com.cytaria.seat.PlayerSeat;
import com.cytaria.stats.Stats;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One seat at the table: an empty seat that offers itself to the player, or the seated player's
 * plate (PlayerSeat) with the hole cards and the bet chips. Its place comes from the seat's
 * TableConfig: posX/posY in landscape, startX/startY in portrait.
 */
public class PokerSeat extends Group implements EmptySeatWidget.Host {
    private static final int MAX_CARDS = 5;

    private TableConfig config;
    private final SeatListener listener;
    private final EmptySeatWidget emptySeat;
    private PlayerSeat playerSeat;
    private final CardActor[] cards = new CardActor[MAX_CARDS];
    private final ChipActor chip;
    private ConcurrentHashMap<String, PlayerInfo> notes = new ConcurrentHashMap<>();
    /** A small mark on the plate in the colour of the note kept on the seated player (as NotesDialog shows it). */
    private final Image noteMark = new Image(TableAssets.textures.get("square_white"));

    public PokerSeat(TableConfig config, SeatListener listener) {
        this.config = config;
        this.listener = listener;

        emptySeat = new EmptySeatWidget(this);
        emptySeat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // a free seat is taken by tapping it
                if (PokerSeat.this.listener != null && playerSeat == null)
                    PokerSeat.this.listener.onSit(PokerSeat.this.config.getPrimaryText(), PokerSeat.this.config);
            }
        });
        addActor(emptySeat);
        setSize(emptySeat.getWidth(), emptySeat.getHeight());

        for (int i = 0; i < MAX_CARDS; i++) {
            cards[i] = new CardActor(new CardData());
            cards[i].setVisible(false);
            addActor(cards[i]);
        }
        ChipConfig chipConfig = config.getChipConfig() != null ? config.getChipConfig() : new ChipConfig();
        chip = new ChipActor(chipConfig);
        chip.setVisible(false);
        addActor(chip);
        noteMark.setSize(24, 24);
        noteMark.setVisible(false);
        addActor(noteMark);
        setPosition(getSeatX(), getSeatY());
    }

    public TableConfig getSeatConfig() {
        return config;
    }

    public ChipActor getChip() {
        return chip;
    }

    /** The seated player's plate, or null while the seat is empty. */
    public PlayerSeat getPlayerInfo() {
        return playerSeat;
    }

    public CardActor[] getCards() {
        return cards;
    }

    public CardActor getCard(int index) {
        return cards[index];
    }

    public boolean isEmpty() {
        return playerSeat == null;
    }

    public float getSeatX() {
        return TableAssets.orientation == TableAssets.Orientation.PORTRAIT ? config.getStartX() : config.getPosX();
    }

    public float getSeatY() {
        return TableAssets.orientation == TableAssets.Orientation.PORTRAIT ? config.getStartY() : config.getPosY();
    }

    /** Moves the seat to its place for the orientation. */
    public void setOrientation(TableAssets.Orientation orientation, float duration) {
        config.setOrientation(orientation);
        float x = orientation == TableAssets.Orientation.PORTRAIT ? config.getStartX() : config.getPosX();
        float y = orientation == TableAssets.Orientation.PORTRAIT ? config.getStartY() : config.getPosY();
        clearActions();
        if (duration > 0) addAction(Actions.moveTo(x, y, duration));
        else setPosition(x, y);
        if (playerSeat != null) playerSeat.setOrientation(orientation);
        chip.onOrientationChanged(orientation, duration);
    }

    /** Seats the player the config names. */
    public void fill(TableConfig seatConfig) {
        takeConfig(seatConfig);
        PlayerInfo info = seatConfig.getPlayerInfo();
        if (info == null) return;
        if (playerSeat != null) playerSeat.remove();
        playerSeat = new PlayerSeat(info, null, seatConfig.getSeatIndex());
        // a tap on a player opens the notes on that player
        playerSeat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (listener != null) listener.onPlayerLeftNotes(config.getPrimaryText(), config);
            }
        });
        emptySeat.setVisible(false);
        addActorBefore(cards[0], playerSeat);
        setNotes(notes);
        if (listener != null) listener.onPlayerSeated(seatConfig.getPrimaryText(), seatConfig);
    }

    /** Frees the seat: the player leaves and the seat is offered again. */
    public void clear() {
        if (playerSeat != null) {
            if (listener != null) listener.onPlayerLeft(config.getPrimaryText(), config);
            playerSeat.remove();
            playerSeat = null;
        }
        resetCards();
        clearBet();
        noteMark.setVisible(false);
        emptySeat.setVisible(true);
        emptySeat.showMessage("Empty\nSeat");
    }

    public void reserve() {
        emptySeat.showMessage("Reserved");
    }

    /** The player asked for this seat: wait for the server. */
    public void seatRequested() {
        emptySeat.startRefresh();
    }

    public void update(TableConfig seatConfig) {
        if (seatConfig.getPlayerInfo() != null && seatConfig.getPlayerInfo().getUsername() != null
                && !seatConfig.getPlayerInfo().getUsername().trim().isEmpty()) fill(seatConfig);
        else {
            takeConfig(seatConfig);
            clear();
        }
        dealCards(seatConfig.getCards());
    }

    /** The seat takes the server's config, which carries no layout: the seat keeps its own. */
    private void takeConfig(TableConfig seatConfig) {
        seatConfig.setPosX(config.getPosX());
        seatConfig.setPosY(config.getPosY());
        seatConfig.setStartX(config.getStartX());
        seatConfig.setStartY(config.getStartY());
        config = seatConfig;
    }

    public void bet(TableConfig seatConfig) {
        showAction(seatConfig, "Bet");
        if (seatConfig.getChipConfig() != null) {
            chip.setAmount(seatConfig.getChipConfig().getCenterX());
            chip.setVisible(true);
        }
    }

    public void check(TableConfig seatConfig) {
        showAction(seatConfig, "Check");
    }

    public void fold(TableConfig seatConfig) {
        showAction(seatConfig, "Fold");
        for (CardActor card : cards) card.setVisible(false);
    }

    /** A new hand: the seat takes the server's state and the old cards and bet go. */
    public void reset(TableConfig seatConfig) {
        resetCards();
        clearBet();
        update(seatConfig);
    }

    private void showAction(TableConfig seatConfig, String action) {
        if (playerSeat != null && seatConfig.getPlayerInfo() != null) playerSeat.showAction(seatConfig.getPlayerInfo(), action);
    }

    public void endTurn() {
        if (playerSeat != null) playerSeat.removeTurnTimer();
    }

    public void showTimer(Stats stats, int mySeatId) {
        if (playerSeat != null) playerSeat.showTurnTimer(stats, 1f);
    }

    public void showChat(String message) {
        if (playerSeat != null) playerSeat.showAction(playerSeat.getInfo(), message);
    }

    public void setSitOut(boolean sitOut) {
        if (playerSeat != null) playerSeat.setSitout(sitOut);
    }

    /** The colour of the note the notes hold on this seat's player (the first colour when it has none); no mark without a note. */
    public void setNotes(ConcurrentHashMap<String, PlayerInfo> notes) {
        this.notes = notes;
        boolean seated = playerSeat != null && notes != null && playerSeat.getInfo() != null && playerSeat.getInfo().getId() != null;
        PlayerInfo note = seated ? notes.get(playerSeat.getInfo().getId()) : null;
        boolean marked = note != null && note.getStatusText() != null && !note.getStatusText().isEmpty();
        if (marked) noteMark.setColor(Color.valueOf(note.getWinnerText() == null || note.getWinnerText().isEmpty()
                ? TableAssets.loadedAssetNames.get(0) : note.getWinnerText()));
        noteMark.setVisible(marked);
    }

    public void resetCards() {
        for (CardActor card : cards) {
            card.resetCard();
            card.setVisible(false);
        }
    }

    /** Shows the seat's card at that index, face down until it is dealt. */
    public void showCard(int index) {
        cards[index].setVisible(true);
    }

    /** Shows the hole cards the config deals to this seat, face up those dealt face up (as TableView deals them). */
    public void dealCards(List<CardData> dealt) {
        for (int i = 0; i < cards.length; i++) {
            cards[i].setVisible(dealt != null && i < dealt.size());
            if (cards[i].isVisible() && dealt.get(i).isHole()) cards[i].deal(dealt.get(i));
        }
    }

    /** What is left of the bet after the pots took theirs, and the player's stack. */
    public void updateBet(float remaining, float stack) {
        if (playerSeat != null) playerSeat.setStack(stack);
        chip.setAmount(remaining);
        chip.setVisible(remaining > 0);
    }

    public void clearBet() {
        chip.setVisible(false);
    }

    public void hideBetChips() {
        clearBet();
    }
}
