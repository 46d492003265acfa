/*
 * Mutable data holder with no logic beyond field access: each setter stores its argument as given,
 * with no range, null or format checks, and each getter returns the field. It carries two groups
 * of values: a person's account details (identity, contact, address, rating and money figures,
 * activity times) and a table's settings (blinds, antes, stack and buy-in limits, timing, rake,
 * tournament details). The table accessors getConnectionId, getMaxSeats and setMaxSeats have no
 * fields of their own and read or write name and userId, so the two groups share those two fields.
 */
package com.cytaria.profile;

import com.cytaria.core.TableAssets.Orientation;

public class UserProfile {
    /**
     * Defaults to 0 with the no-arg constructor. It is also the value getMaxSeats returns and
     * setMaxSeats overwrites, so it holds whichever of a user id or a seat count was written last.
     */
    private int userId;
    /**
     * Also returned by getConnectionId, so renaming a profile changes the connection id it
     * reports.
     */
    private String name;
    private String displayName;
    private float rating;
    private float bonus;
    private int tier;
    /**
     * Balance, rating, bonus, experience and points are floats, which keep about seven significant
     * digits: a balance of 1234567.89 is stored as 1234567.875.
     */
    private float balance;
    private String country;
    private String language;
    private String avatarUrl;
    private String email;
    private String phone;
    private String nickname;
    /**
     * Birth date is kept as a plain String; this class imposes no format and never parses it.
     */
    private String birthDate;
    private String gender;
    private String city;
    private String zip;
    private String state;
    private String address;
    private String street;
    private float experience;
    private float points;
    private boolean verified;
    private boolean premium;
    /**
     * Starts as LANDSCAPE under all three constructors; setOrientation accepts any value,
     * including null, and replaces it.
     */
    private Orientation orientation = Orientation.LANDSCAPE;
    private String extra;
    /**
     * Both timestamps are raw longs that stay 0 until set; this class fixes neither their unit nor
     * their epoch.
     */
    private long lastUpdated;
    private long lastActive;
    private String photoUrl;
    private boolean online;
    private String token;

    /**
     * Leaves every field at its Java default (0, false or null) except orientation, which is
     * LANDSCAPE, and mySeatId, which is -1.
     */
    public UserProfile() {
    }

    /**
     * Sets only userId; name stays null, so getName and getConnectionId both return null until
     * setName is called.
     */
    public UserProfile(int user_id) {
        this.userId = user_id;
    }

    /**
     * Fills both shared fields at once: new UserProfile("t1", 6) makes getName and getConnectionId
     * return "t1", and makes getUserId and getMaxSeats return 6.
     */
    public UserProfile(String playerName, int user_id) {
        this.name = playerName;
        this.userId = user_id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isOnline() {
        return online;
    }

    public String getName() {
        return name;
    }

    public void setExperience(float experience) {
        this.experience = experience;
    }

    /**
     * Writes the same field as setMaxSeats, so a later getMaxSeats returns this id.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Writes the field that getConnectionId reads, so the reported connection id changes with it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setBonus(float bonus) {
        this.bonus = bonus;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public float getRating() {
        return rating;
    }

    public float getBonus() {
        return bonus;
    }

    public float getBalance() {
        return balance;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public float getExperience() {
        return experience;
    }

    public float getPoints() {
        return points;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isPremium() {
        return premium;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getExtra() {
        return extra;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public long getLastActive() {
        return lastActive;
    }

    // The table this profile describes at the table screen (LobbyScreen, TableView, the game-info panels)
    private String tableName;
    /**
     * The tournament flag stands on its own: isTournament reports only what setTournament stored
     * and does not look at tournamentId, tournamentInfo or the cost fields.
     */
    private boolean tournament;
    private String tournamentId;
    private String tournamentInfo;
    private String title;
    private String subtitle;
    private float startingChips;
    private float rebuyCost;
    private float addOnCost;
    private float buyIn;
    /**
     * Level and late-registration durations are ints that stay 0 until set; no unit is fixed here.
     */
    private int levelDuration;
    private int lateRegDuration;
    private String tournamentType;
    private boolean anonymous;
    private boolean anteGame;
    /**
     * Starts at -1 rather than 0 and keeps that value until setMySeatId is called, so seat 0 reads
     * differently from the unset state.
     */
    private int mySeatId = -1;
    /**
     * Blind amounts are independent floats; nothing here checks that the big blind is at least the
     * small blind or that either is positive.
     */
    private float smallBlind;
    private float bigBlind;
    private String handId;
    private String gameType;
    private float minStack;
    private float maxStack;
    /**
     * The buy-in bounds are not compared with each other or with minStack and maxStack, so a
     * minimum above the maximum is stored as given.
     */
    private float buyInMin;
    private float buyInMax;
    /**
     * Turn time and time bank are Strings stored as given; nothing here converts them to numbers.
     */
    private String turnTime;
    private String timeBank;
    private float ante;
    /**
     * Rake settings come in two pairs, a percent with its cap and an alternate percent with its
     * cap, all kept as unparsed Strings.
     */
    private String rakePercent;
    private String rakeCap;
    private String rakeAltPercent;
    private String rakeCapAlt;
    private boolean res;

    /** The table's connection id: the name this profile was created with. */
    public String getConnectionId() {
        return name;
    }

    /** The table's seat count: the id this profile was created with. */
    public int getMaxSeats() {
        return userId;
    }

    /**
     * Stores into userId: after setMaxSeats(9), getUserId() also returns 9 and any id set earlier
     * is replaced.
     */
    public void setMaxSeats(int maxSeats) {
        this.userId = maxSeats;
    }

    /**
     * Reads the boolean anteGame; the ante amount is a separate float returned by getAnte.
     */
    public boolean isAnte() {
        return anteGame;
    }

    /**
     * Java picks the setAnte overload by argument type. setAnte(true) lands here and sets the
     * flag, while setAnte(1) widens the int to float and calls the amount overload, leaving the
     * flag unchanged.
     */
    public void setAnte(boolean anteGame) {
        this.anteGame = anteGame;
    }

    public void setMySeatId(int mySeatId) {
        this.mySeatId = mySeatId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isTournament() {
        return tournament;
    }

    public void setTournament(boolean tournament) {
        this.tournament = tournament;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentInfo() {
        return tournamentInfo;
    }

    public void setTournamentInfo(String tournamentInfo) {
        this.tournamentInfo = tournamentInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public float getStartingChips() {
        return startingChips;
    }

    public void setStartingChips(float startingChips) {
        this.startingChips = startingChips;
    }

    public float getRebuyCost() {
        return rebuyCost;
    }

    public void setRebuyCost(float rebuyCost) {
        this.rebuyCost = rebuyCost;
    }

    public float getAddOnCost() {
        return addOnCost;
    }

    public void setAddOnCost(float addOnCost) {
        this.addOnCost = addOnCost;
    }

    public float getBuyIn() {
        return buyIn;
    }

    public void setBuyIn(float buyIn) {
        this.buyIn = buyIn;
    }

    public int getLevelDuration() {
        return levelDuration;
    }

    public void setLevelDuration(int levelDuration) {
        this.levelDuration = levelDuration;
    }

    public int getLateRegDuration() {
        return lateRegDuration;
    }

    public void setLateRegDuration(int lateRegDuration) {
        this.lateRegDuration = lateRegDuration;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public float getSmallBlind() {
        return smallBlind;
    }

    public void setSmallBlind(float smallBlind) {
        this.smallBlind = smallBlind;
    }

    public float getBigBlind() {
        return bigBlind;
    }

    public void setBigBlind(float bigBlind) {
        this.bigBlind = bigBlind;
    }

    public String getHandId() {
        return handId;
    }

    public void setHandId(String handId) {
        this.handId = handId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public float getMinStack() {
        return minStack;
    }

    public void setMinStack(float minStack) {
        this.minStack = minStack;
    }

    public float getMaxStack() {
        return maxStack;
    }

    public void setMaxStack(float maxStack) {
        this.maxStack = maxStack;
    }

    public float getBuyInMin() {
        return buyInMin;
    }

    public void setBuyInMin(float buyInMin) {
        this.buyInMin = buyInMin;
    }

    public float getBuyInMax() {
        return buyInMax;
    }

    public void setBuyInMax(float buyInMax) {
        this.buyInMax = buyInMax;
    }

    public String getTurnTime() {
        return turnTime;
    }

    public void setTurnTime(String turnTime) {
        this.turnTime = turnTime;
    }

    public String getTimeBank() {
        return timeBank;
    }

    public void setTimeBank(String timeBank) {
        this.timeBank = timeBank;
    }

    public float getAnte() {
        return ante;
    }

    /**
     * Changes only the ante amount; isAnte keeps returning whatever the boolean overload last
     * stored, even when the amount is set to 0.
     */
    public void setAnte(float ante) {
        this.ante = ante;
    }

    public String getRakePercent() {
        return rakePercent;
    }

    public void setRakePercent(String rakePercent) {
        this.rakePercent = rakePercent;
    }

    public String getRakeCap() {
        return rakeCap;
    }

    public void setRakeCap(String rakeCap) {
        this.rakeCap = rakeCap;
    }

    public String getRakeAltPercent() {
        return rakeAltPercent;
    }

    public void setRakeAltPercent(String rakeAltPercent) {
        this.rakeAltPercent = rakeAltPercent;
    }

    public String getRakeCapAlt() {
        return rakeCapAlt;
    }

    public void setRakeCapAlt(String rakeCapAlt) {
        this.rakeCapAlt = rakeCapAlt;
    }

    public void setRes(boolean res) {
        this.res = res;
    }
}
