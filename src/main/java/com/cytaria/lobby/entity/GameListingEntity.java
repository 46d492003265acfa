/*
 * Holds the two lists a lobby listing returns, cash tables and tournaments. Both start null, and
 * the getters return the stored list references rather than copies.
 */
package com.cytaria.lobby.entity;

import java.util.ArrayList;

public class GameListingEntity {

  ArrayList<CashTableEntity> cashTables;

  ArrayList<TournamentGameEntity> tournaments;

  public ArrayList<CashTableEntity> getCashTables() {
    return cashTables;
  }

  public void setCashTables(ArrayList<CashTableEntity> cashTables) {
    this.cashTables = cashTables;
  }

  public ArrayList<TournamentGameEntity> getTournaments() {
    return tournaments;
  }

  public void setTournaments(ArrayList<TournamentGameEntity> tournaments) {
    this.tournaments = tournaments;
  }


}
