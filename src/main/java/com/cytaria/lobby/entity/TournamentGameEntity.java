/*
 * Describes one tournament in the lobby list. It is filled from JSON by
 * TournamentGameEntity$$JsonObjectMapper, and can be passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the fields in exactly
 * the same order. getVariant reduces the game type to one of two variant names, or to a fixed
 * fallback.
 */
package com.cytaria.lobby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cytaria.helper.StringUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentGameEntity implements Parcelable {

    /**
     * Each field is named in three places: the mapper's parseField and serialize, writeToParcel,
     * and the Parcel constructor. A new field has to be added to all of them, at the same position
     * in both Parcel methods.
     */
    String gameType;

    /**
     * The start time is a long, while endTime and scheduledAt are plain strings. No conversion
     * between them happens in this class.
     */
    long startTime;

    int lastDuration;

    boolean started;

    float prizePool;

    int reentries;

    String gameName;

    boolean delayed;

    String gameId;

    float startingStack;

    int playerCount;

    float bigBlind;

    int seatsPerTable;

    String tournamentType;

    String endTime;

    String scheduledAt;

    String speed;

    public long getStartTime() {
        return startTime;
    }

    public void setBigBlind(float bigBlind) {
        this.bigBlind = bigBlind;
    }

    public void setLastDuration(int lastDuration) {
        this.lastDuration = lastDuration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public int getLastDuration() {
        return lastDuration;
    }

    public void setPrizePool(float prizePool) {
        this.prizePool = prizePool;
    }

    public void setReentries(int reentries) {
        this.reentries = reentries;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public String getGameType() {
        return gameType;
    }

    public void setStartingStack(float startingStack) {
        this.startingStack = startingStack;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setSeatsPerTable(int seatsPerTable) {
        this.seatsPerTable = seatsPerTable;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameId() {
        return gameId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setScheduledAt(String scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getScheduledAt() {
        return scheduledAt;
    }

    public String getSpeed() {
        return speed;
    }

    public int getReentries() {
        return reentries;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public float getBigBlind() {
        return bigBlind;
    }

    public float getPrizePool() {
        return prizePool;
    }

    public float getStartingStack() {
        return startingStack;
    }

    public int getSeatsPerTable() {
        return seatsPerTable;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isDelayed() {
        return delayed;
    }

    /**
     * If gameType is "texas_holdem_turbo", it contains "texas_holdem" and that string is returned.
     * Any other non-blank type, such as "omaha", returns "pot_limit_omaha". A null or blank type
     * returns "xyz".
     */
    public String getVariant() {
        if (StringUtils.isNotBlank(gameType)) {
            return gameType.contains("texas_holdem") ? "texas_holdem" : "pot_limit_omaha";
        }else {
            return "xyz";
        }
    }

    /**
     * Values are written in a fixed order that the Parcel constructor replays. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(gameId);
        parcel.writeLong(startTime);
        parcel.writeInt(lastDuration);
        parcel.writeString(gameType);
        parcel.writeString(gameName);
        parcel.writeFloat(bigBlind);
        parcel.writeFloat(prizePool);
        parcel.writeString(tournamentType);
        parcel.writeString(endTime);
        parcel.writeString(scheduledAt);
        parcel.writeString(speed);
        parcel.writeInt(reentries);
        parcel.writeInt(playerCount);
        parcel.writeFloat(startingStack);
        parcel.writeInt(seatsPerTable);
        // Parcel has no boolean writer here, so each flag is stored as the int 1 or 0.
        parcel.writeInt(started ? 1 : 0);
        parcel.writeInt(delayed ? 1 : 0);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. Swapping two reads would shift
     * every later value into the wrong field.
     */
    private TournamentGameEntity(Parcel parcel) {
        gameId = parcel.readString();
        startTime = parcel.readLong();
        lastDuration = parcel.readInt();
        gameType = parcel.readString();
        gameName = parcel.readString();
        bigBlind = parcel.readFloat();
        prizePool = parcel.readFloat();
        tournamentType = parcel.readString();
        endTime = parcel.readString();
        scheduledAt = parcel.readString();
        speed = parcel.readString();
        reentries = parcel.readInt();
        playerCount = parcel.readInt();
        startingStack = parcel.readFloat();
        seatsPerTable = parcel.readInt();
        // Any nonzero int reads back as true, so the 1 written for true restores correctly.
        started = parcel.readInt() == 0 ? false : true;
        delayed = parcel.readInt() == 0 ? false : true;
    }

    /**
     * The mapper's parse creates instances through this no-arg constructor and then fills them
     * with setters.
     */
    public TournamentGameEntity() {
    }

    /**
     * The Android Parcelable contract requires this static CREATOR field, which rebuilds entities
     * through the private Parcel constructor.
     */
    public static final Creator<TournamentGameEntity> CREATOR = new Creator<TournamentGameEntity>() {
        @Override
        public TournamentGameEntity createFromParcel(Parcel parcel) {
            return new TournamentGameEntity(parcel);
        }

        @Override
        public TournamentGameEntity[] newArray(int i) {
            // The returned array holds only nulls until the caller fills it.
            return new TournamentGameEntity[i];
        }
    };

}
