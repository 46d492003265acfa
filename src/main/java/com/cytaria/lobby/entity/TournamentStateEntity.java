/*
 * Groups a tournament game with its blinds and its lobby state. All three references start null,
 * each has a setter and a getter, and they are stored and returned exactly as given.
 */
package com.cytaria.lobby.entity;

public class TournamentStateEntity {

  TournamentGameEntity game;

  TournamentGameStateBlindsEntity blinds;

  TournamentLobbyStateEntity lobbyState;

  public TournamentGameEntity getGame() {
    return game;
  }

  public void setGame(TournamentGameEntity game) {
    this.game = game;
  }

  public void setBlinds(
      TournamentGameStateBlindsEntity blinds) {
    this.blinds = blinds;
  }

  public void setLobbyState(
      TournamentLobbyStateEntity lobbyState) {
    this.lobbyState = lobbyState;
  }

  public TournamentLobbyStateEntity getLobbyState() {
    return lobbyState;
  }

  public TournamentGameStateBlindsEntity getBlinds() {
    return blinds;
  }
}
