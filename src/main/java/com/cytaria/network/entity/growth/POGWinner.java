/*
 * Describes one winner entry: an amount, a user id, a user name and an index that may be shown
 * beside the name. It is carried inside PotOfGold's winner list and mapped to JSON by
 * POGWinner$$JsonObjectMapper.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class POGWinner {

    /**
     * With no setter, this flag is written by the mapper straight into the field; it controls
     * whether getDisplayUserName appends idx.
     */
    boolean isIdxShow;
    int idx;
    String userName;
    String userId;
    float amount;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * For example, "ann" with idx 2 and isIdxShow true gives "ann[2]". A null userName stays
     * null.
     */
    public String getDisplayUserName() {
        return isIdxShow && userName != null ? userName + "[" + idx + "]" : userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIdx() {
        return idx;
    }

    public boolean isIdxShow() {
        return isIdxShow;
    }

    public String getUserId() {
        return userId;
    }
}
