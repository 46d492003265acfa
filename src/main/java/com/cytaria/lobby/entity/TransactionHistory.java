/*
 * Holds one transaction as seven strings: id, type, amount, context, status, comments and creation
 * time. It is filled by its JSON mapper through setters and implements Android Parcelable so that
 * instances can be sent in a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.cytaria.lobby.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TransactionHistory implements Parcelable {

    /**
     * All fields are strings, so amounts and times are kept exactly as received and are not
     * converted.
     */
    String transactionId;
    String type;
    String amount;
    String context;
    String status;
    String comments;
    String createdAt;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(context);
        dest.writeString(status);
        dest.writeString(comments);
        dest.writeString(createdAt);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The JSON mapper creates instances with this no-argument constructor before calling setters.
     */
    public TransactionHistory()
    {

    }

    /**
     * Reads the strings in the order writeToParcel wrote them, so the i-th read matches the i-th
     * write.
     */
    public TransactionHistory(Parcel parcel)
    {
        transactionId = parcel.readString();
        type = parcel.readString();
        amount = parcel.readString();
        context = parcel.readString();
        status = parcel.readString();
        comments = parcel.readString();
        createdAt = parcel.readString();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Creator<TransactionHistory> CREATOR = new Creator<TransactionHistory>() {
        @Override
        public TransactionHistory createFromParcel(Parcel in) {
            return new TransactionHistory(in);
        }

        @Override
        public TransactionHistory[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TransactionHistory[size];
        }
    };
}
