/*
 * Maps a table configuration to and from JSON. It covers blinds, buy-in limits, seat count, rake
 * percentages and caps, several time values, and the table, room and game names. parse consumes
 * one object field by field through parseField and skips unrecognised keys along with their
 * values. serialize writes every numeric key, and each string key that is not null, in the same
 * order parseField checks them.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Config$$JsonObjectMapper extends JsonMapper<Config> {
  @Override
  public Config parse(JsonParser jsonParser) throws IOException {
    Config instance = new Config();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, is skipped whole and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips object or array values under keys that parseField does not know, keeping the parser
      // aligned on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Config instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is case-sensitive and the first four keys start with a capital letter. A
    // lowercase seatReserveTime in the JSON would be skipped and leave the field at 0.
    if ("SeatReserveTime".equals(fieldName)) {
      // A fractional number is truncated when read as int, so 30.9 becomes 30.
      instance.setSeatReserveTime(jsonParser.getValueAsInt());
    } else if ("TimeBankRenewTime".equals(fieldName)) {
      instance.setTimeBankRenewTime(jsonParser.getValueAsInt());
    } else if ("TurnTime".equals(fieldName)) {
      instance.setTurnTime(jsonParser.getValueAsInt());
    } else if ("TurnTimeBankTime".equals(fieldName)) {
      instance.setTurnTimeBankTime(jsonParser.getValueAsInt());
    } else if ("bigBlind".equals(fieldName)) {
      // Money and percentage values are parsed as double and narrowed to float, so a value such as
      // 0.1 is kept as the nearest float.
      instance.setBigBlind((float) jsonParser.getValueAsDouble());
    } else if ("disconnectTime".equals(fieldName)) {
      instance.setDisconnectTime(jsonParser.getValueAsInt());
    } else if ("gameType".equals(fieldName)) {
      // A missing key or JSON null leaves the string null, and serialize then leaves the key out.
      instance.setGameType(jsonParser.getValueAsString((String) null));
    } else if ("maxBuyIn".equals(fieldName)) {
      instance.setMaxBuyIn((float) jsonParser.getValueAsDouble());
    } else if ("maxSeats".equals(fieldName)) {
      instance.setMaxSeats(jsonParser.getValueAsInt());
    } else if ("minBuyIn".equals(fieldName)) {
      instance.setMinBuyIn((float) jsonParser.getValueAsDouble());
    } else if ("rakeCapHeadsUpAmount".equals(fieldName)) {
      instance.setRakeCapHeadsUpAmount((float) jsonParser.getValueAsDouble());
    } else if ("rakeCapMinThreePlayersAmount".equals(fieldName)) {
      instance.setRakeCapMinThreePlayersAmount((float) jsonParser.getValueAsDouble());
    } else if ("rakeHeadsUpPercent".equals(fieldName)) {
      instance.setRakeHeadsUpPercent((float) jsonParser.getValueAsDouble());
    } else if ("rakeMinThreePlayersPercent".equals(fieldName)) {
      instance.setRakeMinThreePlayersPercent((float) jsonParser.getValueAsDouble());
    } else if ("roomName".equals(fieldName)) {
      instance.setRoomName(jsonParser.getValueAsString((String) null));
    } else if ("sitOutTime".equals(fieldName)) {
      instance.setSitOutTime(jsonParser.getValueAsInt());
    } else if ("smallBlind".equals(fieldName)) {
      instance.setSmallBlind((float) jsonParser.getValueAsDouble());
    } else if ("tableID".equals(fieldName)) {
      // Read as a string even when the JSON holds a number: Jackson returns the number's text.
      // Objects and arrays give the null default instead.
      instance.setTableID(jsonParser.getValueAsString((String) null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(Config object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written with the same spelling and capitals the parser expects, so output from serialize
    // parses back to the same values.
    jsonGenerator.writeNumberField("SeatReserveTime", object.getSeatReserveTime());
    jsonGenerator.writeNumberField("TimeBankRenewTime", object.getTimeBankRenewTime());
    jsonGenerator.writeNumberField("TurnTime", object.getTurnTime());
    jsonGenerator.writeNumberField("TurnTimeBankTime", object.getTurnTimeBankTime());
    jsonGenerator.writeNumberField("bigBlind", object.getBigBlind());
    jsonGenerator.writeNumberField("disconnectTime", object.getDisconnectTime());
    // String fields are written only when set. Numbers have no unset state, so they always appear.
    if (object.getGameType() != null) {
      jsonGenerator.writeStringField("gameType", object.getGameType());
    }
    jsonGenerator.writeNumberField("maxBuyIn", object.getMaxBuyIn());
    jsonGenerator.writeNumberField("maxSeats", object.getMaxSeats());
    jsonGenerator.writeNumberField("minBuyIn", object.getMinBuyIn());
    jsonGenerator.writeNumberField("rakeCapHeadsUpAmount", object.getRakeCapHeadsUpAmount());
    jsonGenerator.writeNumberField("rakeCapMinThreePlayersAmount", object.getRakeCapMinThreePlayersAmount());
    jsonGenerator.writeNumberField("rakeHeadsUpPercent", object.getRakeHeadsUpPercent());
    jsonGenerator.writeNumberField("rakeMinThreePlayersPercent", object.getRakeMinThreePlayersPercent());
    if (object.getRoomName() != null) {
      jsonGenerator.writeStringField("roomName", object.getRoomName());
    }
    jsonGenerator.writeNumberField("sitOutTime", object.getSitOutTime());
    jsonGenerator.writeNumberField("smallBlind", object.getSmallBlind());
    if (object.getTableID() != null) {
      jsonGenerator.writeStringField("tableID", object.getTableID());
    }
    if (object.getTableName() != null) {
      jsonGenerator.writeStringField("tableName", object.getTableName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
