/*
 * Holds one seat of a replayed hand: player and position names, stack size, hole cards, seat
 * number, and a domain index with a flag for whether it is shown. getDisplayName combines the name
 * and index for display, while the JSON mapper reads and writes the raw playerName. The flag has
 * only a getter, so the mapper assigns the package-private field directly.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Seat {

    /**
     * Raw name as read from JSON; getDisplayName builds the shown form from it without changing
     * it.
     */
    String playerName;
    float stackSize;
    HoleCards holeCards;
    int seatId;
    /**
     * Only appears in the display name when domainIdxShow is true, but is serialized either way.
     */
    int domainIdx;
    /**
     * Package-private with no setter; the mapper sets it from the isDomainIdxShow key.
     */
    boolean domainIdxShow;
    /**
     * May be null, in which case the mapper leaves the key out.
     */
    String positionName;

    // Appends the domain index in brackets when it is to be shown.
    public String getDisplayName() {
        // Example: name "abc" with index 3 gives "abc[3]" when shown and "abc" otherwise; a null
        // name stays null.
        return domainIdxShow && playerName != null ? playerName + "[" + domainIdx + "]" : playerName;
    }

    public void setStackSize(float stackSize) {
        this.stackSize = stackSize;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setHoleCards(HoleCards holeCards) {
        this.holeCards = holeCards;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setDomainIdx(int domainIdx) {
        this.domainIdx = domainIdx;
    }

    public int getSeatId() {
        return seatId;
    }

    public float getStackSize() {
        return stackSize;
    }

    public HoleCards getHoleCards() {
        return holeCards;
    }

    public int getDomainIdx() {
        return domainIdx;
    }

    public boolean isDomainIdxShow() {
        return domainIdxShow;
    }
}
