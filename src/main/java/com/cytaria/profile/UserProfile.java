package com.cytaria.profile;

import com.cytaria.core.TableAssets.Orientation;

/**
 * This is a plain mutable data holder. No setter checks its argument, so null, empty or negative
 * values are stored exactly as given.
 */
public class UserProfile {
    private int userId;
    private String name;
    private String displayName;
    /**
     * rating, bonus, balance, experience and points are floats, so sums of them carry binary
     * rounding. For example, 0.1f + 0.2f is not exactly 0.3f.
     */
    private float rating;
    private float bonus;
    private int tier;
    private float balance;
    private String country;
    private String language;
    private String avatarUrl;
    private String email;
    private String phone;
    private String nickname;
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
     * Only orientation has a non-default initial value. Every other field starts as 0, false or
     * null, depending on its type.
     */
    private Orientation orientation = Orientation.LANDSCAPE;
    private String extra;
    /**
     * lastUpdated and lastActive are plain longs with no unit enforced here. Each setter stores
     * whatever number it receives.
     */
    private long lastUpdated;
    private long lastActive;
    private String photoUrl;
    private boolean online;
    private String token;

    /**
     * This leaves userId at 0, every string null and every flag false.
     */
    public UserProfile() {
    }

    /**
     * This sets only userId, and name stays null until setName is called.
     */
    public UserProfile(int user_id) {
        this.userId = user_id;
    }

    /**
     * The name comes first and the id second, the reverse of the field order above.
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * Passing null replaces the LANDSCAPE default, and getOrientation then returns null.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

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
}
