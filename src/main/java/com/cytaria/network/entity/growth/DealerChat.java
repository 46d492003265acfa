/*
 * Holds one chat line and fills the sender's name in on read, replacing the marker _#_ in non-user
 * messages and adding an [idx] suffix when isIdxShow is set.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DealerChat {

    int idx;
    String userId;
    String msg;
    String userName;
    int seatId;
    boolean isIdxShow;
    boolean isUserMessage;
    public int getSeatId() {
        return seatId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean getIsIdxShow() {
        return isIdxShow;
    }

    public boolean getIsUserMessage() {
        return isUserMessage;
    }

    public void setIsUserMessage(boolean isUserMessage) {
        this.isUserMessage = isUserMessage;
    }

    public String getMsg() {
        // Example: msg "_#_ wins", userName "p1", idx 3 and isIdxShow true give "p1[3] wins",
        // which also replaces the stored msg. A null msg, or a null userName with isIdxShow false,
        // throws a NullPointerException that is caught, leaving msg unchanged.
        try {
            if (!isUserMessage)
                msg = msg.replace("_#_", isIdxShow ? userName + "[" + idx + "]" : userName);
        } catch (Exception ignored) {
        }
        return msg;
    }

    public String getUserName() {
        // With "p1", idx 3 and isIdxShow true this gives "p1[3]"; a null name stays null.
        return isIdxShow && userName != null ? userName + "[" + idx + "]" : userName;
    }

    public int getIdx() {
        return idx;
    }
}
