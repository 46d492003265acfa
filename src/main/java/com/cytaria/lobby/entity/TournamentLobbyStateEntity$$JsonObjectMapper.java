/*
 * Converts TournamentLobbyStateEntity to and from JSON with Jackson streaming, one key at a time.
 * parse walks one JSON object and passes each key and its value to parseField. parseField matches
 * the key against a fixed set of names, converts scalars with Jackson's getValueAs methods, and
 * hands nested objects and array elements to the static mappers for the child types. serialize
 * writes the same keys back in the same alphabetical order; it leaves out null objects, lists and
 * strings but always writes primitive fields. When parse is called, the parser must sit on the
 * object's START_OBJECT or just before it.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TournamentLobbyStateEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntity> {
  /**
   * Child mappers are looked up once through LoganSquare when this class is initialised, and every
   * parse and serialize call shares them; each one handles one nested entity type used below.
   */
  private static final JsonMapper<TournamentLobbyStateSatelliteEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateSatelliteEntity.class);
  private static final JsonMapper<TournamentLobbyStateTableEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateTableEntity.class);
  private static final JsonMapper<TournamentLobbyStateEntryEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateEntryEntity.class);
  private static final JsonMapper<TournamentLobbyStatePlayerEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStatePlayerEntity.class);
  private static final JsonMapper<TournamentLobbyStatePrizeEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStatePrizeEntity.class);
  private static final JsonMapper<TournamentLobbyStateBlindEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateBlindEntity.class);
  private static final JsonMapper<TournamentLobbyStateMetricEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateMetricEntity.class);

  /**
   * Reads one JSON object into a new entity and returns it, or returns null when the current value
   * is not an object. On return the parser sits on the object's END_OBJECT, so a caller looping
   * over an array or an outer object can simply call nextToken.
   */
  @Override
  public TournamentLobbyStateEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateEntity instance = new TournamentLobbyStateEntity();
    // A fresh parser has no current token yet, so it is advanced once; when an outer mapper calls
    // this, the parser already sits on the value and is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as JSON null or a number, yields null; skipChildren passes over an
    // array so the caller's position stays consistent, and does nothing on a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the loop ends at this object's own END_OBJECT
    // because nested structures are fully consumed inside the loop body.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String nextLabel = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, nextLabel, jsonParser);
      // An unknown key's object or array value is left unread by parseField, so skipChildren jumps
      // past it and the next nextToken lands on the following key; after a nested mapper has
      // parsed a value the parser is already on its END token, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Sets the one property that matches fieldName from the current value token and ignores unknown
   * names; some JSON keys differ from property names, for example player_list fills players and
   * satty_list fills satellites.
   */
  @Override
  public void parseField(TournamentLobbyStateEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("blind".equals(fieldName)) {
      instance.setBlind(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("break_end".equals(fieldName)) {
      // getValueAsLong returns 0 for JSON null or text it cannot parse, so such a time reads the
      // same as an absent key.
      instance.setBreakEnd(jsonParser.getValueAsLong());
    } else if ("break_start".equals(fieldName)) {
      instance.setBreakStart(jsonParser.getValueAsLong());
    } else if ("end_time".equals(fieldName)) {
      instance.setEndTime(jsonParser.getValueAsLong());
    } else if ("entry".equals(fieldName)) {
      instance.setEntry(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("is_break".equals(fieldName)) {
      // JSON true gives true; null and values getValueAsBoolean cannot convert give false.
      instance.setIsBreak(jsonParser.getValueAsBoolean());
    } else if ("is_hh".equals(fieldName)) {
      instance.setIsHh(jsonParser.getValueAsBoolean());
    } else if ("metric".equals(fieldName)) {
      instance.setMetric(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("player_list".equals(fieldName)) {
      // Only a real array is read; JSON null or any other value sets players to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TournamentLobbyStatePlayerEntity> collection1 = new ArrayList<TournamentLobbyStatePlayerEntity>();
        // Each nextToken lands on an element's first token; the element mapper consumes the whole
        // element and leaves the parser on its END_OBJECT, so the next call reaches the next
        // element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null or non-object element comes back as null and is still added, so the list can
          // hold nulls; serialize skips them, so an array of one object followed by null is
          // written back as a one-element array.
          TournamentLobbyStatePlayerEntity item1 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setPlayers(collection1);
      } else {
        instance.setPlayers(null);
      }
    } else if ("prize_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TournamentLobbyStatePrizeEntity> collection = new ArrayList<TournamentLobbyStatePrizeEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TournamentLobbyStatePrizeEntity item = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setPrizes(collection);
      } else {
        instance.setPrizes(null);
      }
    } else if ("remaining_players".equals(fieldName)) {
      instance.setRemainingPlayers(jsonParser.getValueAsInt());
    } else if ("satty_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TournamentLobbyStateSatelliteEntity> collection2 = new ArrayList<TournamentLobbyStateSatelliteEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TournamentLobbyStateSatelliteEntity item2 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setSatellites(collection2);
      } else {
        instance.setSatellites((List<TournamentLobbyStateSatelliteEntity>)null);
      }
    } else if ("start_time".equals(fieldName)) {
      instance.setStartTime(jsonParser.getValueAsLong());
    } else if ("state".equals(fieldName)) {
      // getValueAsString(null) gives the text of scalar values and null for JSON null, objects and
      // arrays.
      instance.setState(jsonParser.getValueAsString((String) null));
    } else if ("table_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TournamentLobbyStateTableEntity> collection3 = new ArrayList<TournamentLobbyStateTableEntity>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TournamentLobbyStateTableEntity item3 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.setTables(collection3);
      } else {
        instance.setTables(null);
      }
    } else if ("total_add_ons".equals(fieldName)) {
      instance.setTotalAddOns(jsonParser.getValueAsInt());
    } else if ("total_buy_ins".equals(fieldName)) {
      instance.setTotalBuyIns(jsonParser.getValueAsInt());
    } else if ("total_players".equals(fieldName)) {
      instance.setTotalPlayers(jsonParser.getValueAsInt());
    } else if ("total_prize_pool".equals(fieldName)) {
      // The double is narrowed to float, which loses precision on large amounts: 1234567.89 is
      // stored as 1234567.875.
      instance.setTotalPrizePool((float)jsonParser.getValueAsDouble());
    } else if ("total_re_buys".equals(fieldName)) {
      instance.setTotalReBuys(jsonParser.getValueAsInt());
    } else if ("total_re_entries".equals(fieldName)) {
      instance.setTotalReEntries(jsonParser.getValueAsInt());
    }
  }

  /**
   * Writes the entity as JSON; with writeStartAndEnd false only the key-value pairs are written,
   * so a caller can add them to an object it has already opened, while nested objects always get
   * their own braces.
   */
  @Override
  public void serialize(TournamentLobbyStateEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null nested objects, lists and state are left out entirely rather than written as JSON null,
    // so parsing the output leaves those properties null.
    if (object.getBlind() != null) {
      jsonGenerator.writeFieldName("blind");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEBLINDENTITY__JSONOBJECTMAPPER.serialize(object.getBlind(), jsonGenerator, true);
    }
    // Primitive properties are always written, so an unset count or time appears as 0 and an unset
    // flag as false.
    jsonGenerator.writeNumberField("break_end", object.getBreakEnd());
    jsonGenerator.writeNumberField("break_start", object.getBreakStart());
    jsonGenerator.writeNumberField("end_time", object.getEndTime());
    if (object.getEntry() != null) {
      jsonGenerator.writeFieldName("entry");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTRYENTITY__JSONOBJECTMAPPER.serialize(object.getEntry(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("is_break", object.isBreak());
    jsonGenerator.writeBooleanField("is_hh", object.isHh());
    if (object.getMetric() != null) {
      jsonGenerator.writeFieldName("metric");
      COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEMETRICENTITY__JSONOBJECTMAPPER.serialize(object.getMetric(), jsonGenerator, true);
    }
    List<TournamentLobbyStatePlayerEntity> lList = object.getPlayers();
    if (lList != null) {
      jsonGenerator.writeFieldName("player_list");
      jsonGenerator.writeStartArray();
      for (TournamentLobbyStatePlayerEntity lListItem : lList) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (lListItem != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPLAYERENTITY__JSONOBJECTMAPPER.serialize(lListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<TournamentLobbyStatePrizeEntity> lList2 = object.getPrizes();
    if (lList2 != null) {
      jsonGenerator.writeFieldName("prize_list");
      jsonGenerator.writeStartArray();
      for (TournamentLobbyStatePrizeEntity lListItem2 : lList2) {
        if (lListItem2 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEPRIZEENTITY__JSONOBJECTMAPPER.serialize(lListItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("remaining_players", object.getRemainingPlayers());
    List<TournamentLobbyStateSatelliteEntity> lList3 = object.getSatellites();
    if (lList3 != null) {
      jsonGenerator.writeFieldName("satty_list");
      jsonGenerator.writeStartArray();
      for (TournamentLobbyStateSatelliteEntity lListItem3 : lList3) {
        if (lListItem3 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATESATELLITEENTITY__JSONOBJECTMAPPER.serialize(lListItem3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("start_time", object.getStartTime());
    if (object.getState() != null) {
      jsonGenerator.writeStringField("state", object.getState());
    }
    List<TournamentLobbyStateTableEntity> lList4 = object.getTables();
    if (lList4 != null) {
      jsonGenerator.writeFieldName("table_list");
      jsonGenerator.writeStartArray();
      for (TournamentLobbyStateTableEntity lListItem4 : lList4) {
        if (lListItem4 != null) {
          COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATETABLEENTITY__JSONOBJECTMAPPER.serialize(lListItem4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("total_add_ons", object.getTotalAddOns());
    jsonGenerator.writeNumberField("total_buy_ins", object.getTotalBuyIns());
    jsonGenerator.writeNumberField("total_players", object.getTotalPlayers());
    // Written from the float field, so any precision lost when it was parsed stays lost in the
    // output.
    jsonGenerator.writeNumberField("total_prize_pool", object.getTotalPrizePool());
    jsonGenerator.writeNumberField("total_re_buys", object.getTotalReBuys());
    jsonGenerator.writeNumberField("total_re_entries", object.getTotalReEntries());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
