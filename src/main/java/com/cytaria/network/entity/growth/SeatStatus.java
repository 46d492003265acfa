/*
 * Holds a seat's display data: seat id and stack size as strings, user id, name, profile image, a
 * fold flag, and an index with a flag that lets getUserName append it. Fields are package-private;
 * isIdxShow has no setter and is assigned directly by SeatStatus$$JsonObjectMapper.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeatStatus {
    /**
     * Kept as a String, unlike the int seatId in ResetSeat and PrePlayOptions.
     */
    String seatId;
    /**
     * Also text, unlike the float stackSize in ResetSeat.
     */
    String stackSize;
    String userId;
    int idx;
    boolean isIdxShow;
    String userName;
    String profileImg;
    boolean fold;


    public String getSeatId() {
        return seatId;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public String getStackSize() {
        return stackSize;
    }

    public void setStackSize(String stackSize) {
        this.stackSize = stackSize;
    }

    /**
     * The suffix has a space before the bracket, unlike ResetSeat: "p1" with idx 3 gives "p1 [3]".
     * A null name stays null.
     */
    public String getUserName() {
        if (isIdxShow && userName != null) {
            return userName + " [" + idx + "]";
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFold() {
        return fold;
    }

    public String getUserId() {
        return userId;
    }

    public int getIdx() {
        return idx;
    }

    public boolean isIdxShow() {
        return isIdxShow;
    }
}
