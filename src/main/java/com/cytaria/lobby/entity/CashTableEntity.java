/*
 * Carries one cash table's listing data (buy-in range, blinds, seat counts, flags, times and text)
 * so Android components can pass it to each other as a Parcelable. Values come in through the
 * no-argument constructor and setters, or through the private Parcel constructor that CREATOR
 * calls. writeToParcel and that constructor must walk the same fields in the same order, because a
 * Parcel holds values by position rather than by name. Fields are package-private, so classes in
 * this package can read or set them directly, including the ones that have no accessor here.
 */
package com.cytaria.lobby.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CashTableEntity implements Parcelable {

  String title;

  String subtitle;

  float minBuyIn;

  float maxBuyIn;

  String gameType;

  float smallBlind;

  float bigBlind;

  String currency;

  String stakes;

  int maxPlayers;

  int playerCount;

  String description;

  String tableCode;

  boolean open;

  boolean bonusEnabled;

  boolean rebuyAllowed;

  boolean addOnAllowed;

  boolean privateTable;

  boolean featured;

  boolean waitlistOpen;

  boolean autoRebuy;

  boolean turbo;

  String startTime;

  String endTime;

  String statusText;

  String note;

  String tag;

  String timeZone;

  int sortOrder;

  int gameSpeed;

  long updatedAt;

  /**
   * Within this class only the Parcel constructor assigns createdAt, and it has no setter, so code
   * outside the package that builds an instance with the default constructor reads 0.
   */
  long createdAt;

  /**
   * This field is never written to or read from a Parcel, and neither are tableMode, gameTypeFull
   * and gameTypeShort, so a copy rebuilt by CREATOR has all four null whatever the sender held.
   */
  String scheduled;

  String venue;

  String region;

  String dealerName;

  String tableMode;

  String gameTypeFull;

  String gameTypeShort;

  /**
   * Leaves every field at its Java default (null, 0, 0f or false) until setters fill it; the
   * Parcel constructor is the only other way to build one.
   */
  public CashTableEntity() {

  }

  public void setTableMode(String tableMode) {
    this.tableMode = tableMode;
  }

  public void setGameTypeFull(String gameTypeFull) {
    this.gameTypeFull = gameTypeFull;
  }

  public void setGameTypeShort(String gameTypeShort) {
    this.gameTypeShort = gameTypeShort;
  }

  public String getTitle() {
    return title;
  }

  public void setMinBuyIn(float minBuyIn) {
    this.minBuyIn = minBuyIn;
  }

  public void setPlayerCount(int playerCount) {
    this.playerCount = playerCount;
  }

  public void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setOpen(boolean open) {
    this.open = open;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setMaxBuyIn(float maxBuyIn) {
    this.maxBuyIn = maxBuyIn;
  }

  public void setMaxPlayers(int maxPlayers) {
    this.maxPlayers = maxPlayers;
  }

  public void setBonusEnabled(boolean bonusEnabled) {
    this.bonusEnabled = bonusEnabled;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getTableCode() {
    return tableCode;
  }

  public void setSmallBlind(float smallBlind) {
    this.smallBlind = smallBlind;
  }

  public void setGameType(String gameType) {
    this.gameType = gameType;
  }

  public void setRebuyAllowed(boolean rebuyAllowed) {
    this.rebuyAllowed = rebuyAllowed;
  }

  public boolean isOpen() {
    return open;
  }

  public void setBigBlind(float bigBlind) {
    this.bigBlind = bigBlind;
  }

  public void setTableCode(String tableCode) {
    this.tableCode = tableCode;
  }

  public void setAddOnAllowed(boolean addOnAllowed) {
    this.addOnAllowed = addOnAllowed;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor, so the contents need no special flag.
    return 0;
  }

  public int getPlayerCount() {
    return playerCount;
  }

  public void setStakes(String stakes) {
    this.stakes = stakes;
  }

  public void setPrivateTable(boolean privateTable) {
    this.privateTable = privateTable;
  }

  public int getMaxPlayers() {
    return maxPlayers;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setWaitlistOpen(boolean waitlistOpen) {
    this.waitlistOpen = waitlistOpen;
  }

  public float getMinBuyIn() {
    return minBuyIn;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setAutoRebuy(boolean autoRebuy) {
    this.autoRebuy = autoRebuy;
  }

  public float getMaxBuyIn() {
    return maxBuyIn;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public float getSmallBlind() {
    return smallBlind;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public float getBigBlind() {
    return bigBlind;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public boolean isBonusEnabled() {
    return bonusEnabled;
  }

  public boolean isRebuyAllowed() {
    return rebuyAllowed;
  }

  public boolean isAddOnAllowed() {
    return addOnAllowed;
  }

  public boolean isPrivateTable() {
    return privateTable;
  }

  public boolean isWaitlistOpen() {
    return waitlistOpen;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getTimeZone() {
    return this.timeZone;
  }

  public String getStatusText() {
    return this.statusText;
  }

  public long getCreatedAt() {
    return this.createdAt;
  }

  public long getUpdatedAt() {
    return this.updatedAt;
  }

  public String getNote() {
    return this.note;
  }

  /**
   * Reads the 35 parcelled values back in exactly the order writeToParcel wrote them: nine
   * strings, then the open flag, the seat counts, the four float amounts and so on down to note.
   * Reordering or adding a read here without the same change in writeToParcel shifts every later
   * value onto the wrong field, for example reading a float where an int was written.
   */
  private CashTableEntity(Parcel in) {
    this.title = in.readString();
    this.subtitle = in.readString();
    this.gameType = in.readString();
    this.tableCode = in.readString();
    this.currency = in.readString();
    this.region = in.readString();
    this.venue = in.readString();
    this.dealerName = in.readString();
    this.stakes = in.readString();
    // Booleans travel as ints and any non-zero value reads as true, so writeToParcel's 1 for true
    // comes back as true and its 0 comes back as false.
    this.open = in.readInt() != 0;
    this.maxPlayers = in.readInt();
    this.playerCount = in.readInt();
    this.minBuyIn = in.readFloat();
    this.maxBuyIn = in.readFloat();
    this.smallBlind = in.readFloat();
    this.bigBlind = in.readFloat();
    this.gameSpeed = in.readInt();
    this.turbo = in.readInt() != 0;
    this.featured = in.readInt() != 0;
    this.tag = in.readString();
    this.sortOrder = in.readInt();
    this.description = in.readString();
    this.bonusEnabled = in.readInt() != 0;
    this.rebuyAllowed = in.readInt() != 0;
    this.addOnAllowed = in.readInt() != 0;
    this.privateTable = in.readInt() != 0;
    this.waitlistOpen = in.readInt() != 0;
    this.autoRebuy = in.readInt() != 0;
    this.startTime = in.readString();
    this.endTime = in.readString();
    this.timeZone = in.readString();
    this.statusText = in.readString();
    this.createdAt = in.readLong();
    this.updatedAt = in.readLong();
    this.note = in.readString();
  }

  /**
   * This is Android's unmarshalling entry point: createFromParcel builds an instance through the
   * private Parcel constructor, and newArray gives an empty typed array of the requested size for
   * parcelled arrays.
   */
  public static final Creator<CashTableEntity> CREATOR = new Creator<CashTableEntity>() {
    @Override
    public CashTableEntity createFromParcel(Parcel in) {
      return new CashTableEntity(in);
    }

    @Override
    public CashTableEntity[] newArray(int size) {
      return new CashTableEntity[size];
    }
  };

  /**
   * Writes 35 values in the fixed order the Parcel constructor reads them. The flags argument i is
   * never consulted, so the output is the same for every flag value. writeString accepts null, so
   * strings that were never set round-trip as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(title);
    parcel.writeString(subtitle);
    parcel.writeString(gameType);
    parcel.writeString(tableCode);
    parcel.writeString(currency);
    parcel.writeString(region);
    parcel.writeString(venue);
    parcel.writeString(dealerName);
    parcel.writeString(stakes);
    parcel.writeInt(open ? 1 : 0);
    parcel.writeInt(maxPlayers);
    parcel.writeInt(playerCount);
    parcel.writeFloat(minBuyIn);
    parcel.writeFloat(maxBuyIn);
    parcel.writeFloat(smallBlind);
    parcel.writeFloat(bigBlind);
    parcel.writeInt(gameSpeed);
    parcel.writeInt(turbo ? 1 : 0);
    parcel.writeInt(featured ? 1 : 0);
    parcel.writeString(tag);
    parcel.writeInt(sortOrder);
    parcel.writeString(description);
    parcel.writeInt(bonusEnabled ? 1 : 0);
    parcel.writeInt(rebuyAllowed ? 1 : 0);
    parcel.writeInt(addOnAllowed ? 1 : 0);
    parcel.writeInt(privateTable ? 1 : 0);
    parcel.writeInt(waitlistOpen ? 1 : 0);
    parcel.writeInt(autoRebuy ? 1 : 0);
    parcel.writeString(startTime);
    parcel.writeString(endTime);
    parcel.writeString(timeZone);
    parcel.writeString(statusText);
    parcel.writeLong(createdAt);
    parcel.writeLong(updatedAt);
    parcel.writeString(note);
  }
}
