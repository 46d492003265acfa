package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * These key names are the wire format. parseField and serialize list the same keys, so a rename
 * must be made in both places or a round trip loses that value.
 */
public final class TournamentLobbyStateEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntity> {
  /**
   * Nested mappers are looked up once, when this class initializes, and every parse and serialize
   * call shares them.
   */
  private static final JsonMapper<TournamentLobbyStateSatelliteEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateSatelliteEntity.class);
  private static final JsonMapper<TournamentLobbyStateTableEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateTableEntity.class);
  private static final JsonMapper<TournamentLobbyStateEntryEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateEntryEntity.class);
  private static final JsonMapper<TournamentLobbyStatePlayerEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStatePlayerEntity.class);
  private static final JsonMapper<TournamentLobbyStatePrizeEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStatePrizeEntity.class);
  private static final JsonMapper<TournamentLobbyStateBlindEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateBlindEntity.class);
  private static final JsonMapper<TournamentLobbyStateMetricEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateMetricEntity.class);

  /**
   * Returns null, not an empty instance, whenever the START_OBJECT check fails. Every caller,
   * including the nested fields below, must accept null.
   */
  @Override
  public TournamentLobbyStateEntity parse(g jsonParser) throws IOException {
    TournamentLobbyStateEntity instance = new TournamentLobbyStateEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String nextLabel = jsonParser.d();
      jsonParser.a();
      parseField(instance, nextLabel, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  /**
   * Keys not listed here leave the instance unchanged. A key that appears twice keeps its last
   * value, because each match simply calls the setter again.
   */
  @Override
  public void parseField(TournamentLobbyStateEntity instance, String fieldName, g jsonParser) throws IOException {
    if ("blind".equals(fieldName)) {
      instance.setBlind(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("break_end".equals(fieldName)) {
      instance.setBreakEnd(jsonParser.n());
    } else if ("break_start".equals(fieldName)) {
      instance.setBreakStart(jsonParser.n());
    } else if ("end_time".equals(fieldName)) {
      instance.setEndTime(jsonParser.n());
    } else if ("entry".equals(fieldName)) {
      instance.setEntry(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("is_break".equals(fieldName)) {
      instance.setIsBreak(jsonParser.p());
    } else if ("is_hh".equals(fieldName)) {
      instance.setIsHh(jsonParser.p());
    } else if ("metric".equals(fieldName)) {
      instance.setMetric(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("player_list".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<TournamentLobbyStatePlayerEntity> collection1 = new ArrayList<TournamentLobbyStatePlayerEntity>();
        while (jsonParser.a() != j.END_ARRAY) {
          TournamentLobbyStatePlayerEntity item1 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setPlayers(collection1);
      } else {
        instance.setPlayers(null);
      }
    } else if ("prize_list".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<TournamentLobbyStatePrizeEntity> collection = new ArrayList<TournamentLobbyStatePrizeEntity>();
        while (jsonParser.a() != j.END_ARRAY) {
          TournamentLobbyStatePrizeEntity item = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setPrizes(collection);
      } else {
        instance.setPrizes(null);
      }
    } else if ("remaining_players".equals(fieldName)) {
      instance.setRemainingPlayers(jsonParser.m());
    } else if ("satty_list".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<TournamentLobbyStateSatelliteEntity> collection2 = new ArrayList<TournamentLobbyStateSatelliteEntity>();
        while (jsonParser.a() != j.END_ARRAY) {
          TournamentLobbyStateSatelliteEntity item2 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setSatellites(collection2);
      } else {
        instance.setSatellites((List<TournamentLobbyStateSatelliteEntity>)null);
      }
    } else if ("start_time".equals(fieldName)) {
      instance.setStartTime(jsonParser.n());
    } else if ("state".equals(fieldName)) {
      instance.setState(jsonParser.a((String) null));
    } else if ("table_list".equals(fieldName)) {
      if (jsonParser.c() == j.START_ARRAY) {
        ArrayList<TournamentLobbyStateTableEntity> collection3 = new ArrayList<TournamentLobbyStateTableEntity>();
        while (jsonParser.a() != j.END_ARRAY) {
          TournamentLobbyStateTableEntity item3 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setTables(collection3);
      } else {
        instance.setTables(null);
      }
    } else if ("total_add_ons".equals(fieldName)) {
      instance.setTotalAddOns(jsonParser.m());
    } else if ("total_buy_ins".equals(fieldName)) {
      instance.setTotalBuyIns(jsonParser.m());
    } else if ("total_players".equals(fieldName)) {
      instance.setTotalPlayers(jsonParser.m());
    } else if ("total_prize_pool".equals(fieldName)) {
      instance.setTotalPrizePool((float)jsonParser.o());
    } else if ("total_re_buys".equals(fieldName)) {
      instance.setTotalReBuys(jsonParser.m());
    } else if ("total_re_entries".equals(fieldName)) {
      instance.setTotalReEntries(jsonParser.m());
    }
  }

  /**
   * The calls guarded by writeStartAndEnd bracket this object. Nested entities are always
   * serialized with true, so each gets its own enclosing object.
   */
  @Override
  public void serialize(TournamentLobbyStateEntity object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Null nested entities, lists and state are omitted entirely. Primitive fields are always
    // written, so a value never set goes out as 0 or false rather than being absent.
    if (object.getBlind() != null) {
      jsonGenerator.a("blind");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER.serialize(object.getBlind(), jsonGenerator, true);
    }
    jsonGenerator.a("break_end", object.getBreakEnd());
    jsonGenerator.a("break_start", object.getBreakStart());
    jsonGenerator.a("end_time", object.getEndTime());
    if (object.getEntry() != null) {
      jsonGenerator.a("entry");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER.serialize(object.getEntry(), jsonGenerator, true);
    }
    jsonGenerator.a("is_break", object.isBreak());
    jsonGenerator.a("is_hh", object.isHh());
    if (object.getMetric() != null) {
      jsonGenerator.a("metric");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER.serialize(object.getMetric(), jsonGenerator, true);
    }
    List<TournamentLobbyStatePlayerEntity> lList = object.getPlayers();
    if (lList != null) {
      jsonGenerator.a("player_list");
      jsonGenerator.a();
      // Null elements are skipped, so a list parsed with null entries comes back shorter. For
      // example, [null, {...}] is written with one element.
      for (TournamentLobbyStatePlayerEntity lListItem : lList) {
        if (lListItem != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER.serialize(lListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    List<TournamentLobbyStatePrizeEntity> lList2 = object.getPrizes();
    if (lList2 != null) {
      jsonGenerator.a("prize_list");
      jsonGenerator.a();
      for (TournamentLobbyStatePrizeEntity lListItem2 : lList2) {
        if (lListItem2 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER.serialize(lListItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("remaining_players", object.getRemainingPlayers());
    List<TournamentLobbyStateSatelliteEntity> lList3 = object.getSatellites();
    if (lList3 != null) {
      jsonGenerator.a("satty_list");
      jsonGenerator.a();
      for (TournamentLobbyStateSatelliteEntity lListItem3 : lList3) {
        if (lListItem3 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER.serialize(lListItem3, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("start_time", object.getStartTime());
    if (object.getState() != null) {
      jsonGenerator.a("state", object.getState());
    }
    List<TournamentLobbyStateTableEntity> lList4 = object.getTables();
    if (lList4 != null) {
      jsonGenerator.a("table_list");
      jsonGenerator.a();
      for (TournamentLobbyStateTableEntity lListItem4 : lList4) {
        if (lListItem4 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER.serialize(lListItem4, jsonGenerator, true);
        }
      }
      jsonGenerator.b();
    }
    jsonGenerator.a("total_add_ons", object.getTotalAddOns());
    jsonGenerator.a("total_buy_ins", object.getTotalBuyIns());
    jsonGenerator.a("total_players", object.getTotalPlayers());
    // Written from the float, so a pool parsed as 123456789 goes back out as 123456792.
    jsonGenerator.a("total_prize_pool", object.getTotalPrizePool());
    jsonGenerator.a("total_re_buys", object.getTotalReBuys());
    jsonGenerator.a("total_re_entries", object.getTotalReEntries());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
