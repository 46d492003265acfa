/*
 * Holds the blind state of a running tournament. It pairs the current level's blinds, ante, number
 * and times with the next level's blinds, ante, number and start time.
 * TournamentLobbyStateBlindEntity$$JsonObjectMapper fills and writes every field through the
 * accessors.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TournamentLobbyStateBlindEntity {

    /**
     * The blinds and the ante of the current level are floats, narrowed by the mapper from parsed
     * doubles.
     */
    float currentSmallBlind;

    float currentBigBlind;

    float currentAnte;

    int currentLevel;

    /**
     * The current level has three long timestamps (start, pause and end), kept exactly as parsed.
     */
    long currentLevelStart;

    long currentLevelPause;

    long currentLevelEnd;

    /**
     * The next level mirrors the current level's blinds, ante and number, but carries only a start
     * time.
     */
    float nextSmallBlind;

    float nextBigBlind;

    float nextAnte;

    int nextLevel;

    /**
     * This is the one time value for the next level, held as a long like the current level's
     * times.
     */
    long nextLevelStart;

    public float getCurrentSmallBlind() {
        return currentSmallBlind;
    }

    public void setCurrentSmallBlind(float currentSmallBlind) {
        this.currentSmallBlind = currentSmallBlind;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentLevelStart(long currentLevelStart) {
        this.currentLevelStart = currentLevelStart;
    }

    public float getCurrentBigBlind() {
        return currentBigBlind;
    }

    public void setCurrentBigBlind(float currentBigBlind) {
        this.currentBigBlind = currentBigBlind;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelStart(long nextLevelStart) {
        this.nextLevelStart = nextLevelStart;
    }

    public float getCurrentAnte() {
        return currentAnte;
    }

    public void setCurrentAnte(float currentAnte) {
        this.currentAnte = currentAnte;
    }

    public void setCurrentLevelPause(long currentLevelPause) {
        this.currentLevelPause = currentLevelPause;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setNextSmallBlind(float nextSmallBlind) {
        this.nextSmallBlind = nextSmallBlind;
    }

    public void setCurrentLevelEnd(long currentLevelEnd) {
        this.currentLevelEnd = currentLevelEnd;
    }

    public long getCurrentLevelStart() {
        return currentLevelStart;
    }

    public void setNextBigBlind(float nextBigBlind) {
        this.nextBigBlind = nextBigBlind;
    }

    public float getNextSmallBlind() {
        return nextSmallBlind;
    }

    public void setNextAnte(float nextAnte) {
        this.nextAnte = nextAnte;
    }

    public float getNextBigBlind() {
        return nextBigBlind;
    }

    public float getNextAnte() {
        return nextAnte;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public long getNextLevelStart() {
        return nextLevelStart;
    }

    public long getCurrentLevelPause() {
        return currentLevelPause;
    }

    public long getCurrentLevelEnd() {
        return currentLevelEnd;
    }
}
