/*
 * Holds one user's seat number, user id and flags as filled in by its JSON mapper; the fields are
 * package-visible so the mapper can set the three flags, which have no setters.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CurrentUser {

    int seatId;
    String userId;
    /**
     * Boxed so it can be null, which keeps a missing or null value apart from false.
     */
    Boolean postBB;
    boolean isRit;
    boolean isShow;
    boolean isMuck;

    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setPostBB(Boolean postBB) {
        this.postBB = postBB;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getPostBB() {
        return postBB;
    }

    public boolean isRit() {
        return isRit;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isMuck() {
        return isMuck;
    }

    public String getUserId() {
        return userId;
    }
}
