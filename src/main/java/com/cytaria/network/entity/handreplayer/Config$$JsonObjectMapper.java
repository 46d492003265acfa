package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class Config$$JsonObjectMapper extends JsonMapper<Config> {
  @Override
  public Config parse(g jsonParser) throws IOException {
    Config instance = new Config();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // A non-object value yields null, so callers must handle a missing Config.
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    // Keys not listed in parseField are passed over and leave their fields at their defaults.
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(Config instance, String fieldName, g jsonParser) throws IOException {
    // These four keys must match the capitalized spelling exactly, because equals is
    // case-sensitive and a mismatch leaves the field at 0.
    if ("SeatReserveTime".equals(fieldName)) {
      instance.setSeatReserveTime(jsonParser.m());
    } else if ("TimeBankRenewTime".equals(fieldName)) {
      instance.setTimeBankRenewTime(jsonParser.m());
    } else if ("TurnTime".equals(fieldName)) {
      instance.setTurnTime(jsonParser.m());
    } else if ("TurnTimeBankTime".equals(fieldName)) {
      instance.setTurnTimeBankTime(jsonParser.m());
    } else if ("bigBlind".equals(fieldName)) {
      // Float fields are read at double precision and narrowed. For example, a bigBlind of 0.1 is
      // stored as the nearest float, about 0.100000001.
      instance.setBigBlind((float) jsonParser.o());
    } else if ("disconnectTime".equals(fieldName)) {
      instance.setDisconnectTime(jsonParser.m());
    } else if ("gameType".equals(fieldName)) {
      instance.setGameType(jsonParser.a((String) null));
    } else if ("maxBuyIn".equals(fieldName)) {
      instance.setMaxBuyIn((float) jsonParser.o());
    } else if ("maxSeats".equals(fieldName)) {
      instance.setMaxSeats(jsonParser.m());
    } else if ("minBuyIn".equals(fieldName)) {
      instance.setMinBuyIn((float) jsonParser.o());
    } else if ("rakeCapHeadsUpAmount".equals(fieldName)) {
      instance.setRakeCapHeadsUpAmount((float) jsonParser.o());
    } else if ("rakeCapMinThreePlayersAmount".equals(fieldName)) {
      instance.setRakeCapMinThreePlayersAmount((float) jsonParser.o());
    } else if ("rakeHeadsUpPercent".equals(fieldName)) {
      instance.setRakeHeadsUpPercent((float) jsonParser.o());
    } else if ("rakeMinThreePlayersPercent".equals(fieldName)) {
      instance.setRakeMinThreePlayersPercent((float) jsonParser.o());
    } else if ("roomName".equals(fieldName)) {
      instance.setRoomName(jsonParser.a((String) null));
    } else if ("sitOutTime".equals(fieldName)) {
      // sitOutTime and disconnectTime use lower-case keys, unlike the four capitalized timers.
      instance.setSitOutTime(jsonParser.m());
    } else if ("smallBlind".equals(fieldName)) {
      instance.setSmallBlind((float) jsonParser.o());
    } else if ("tableID".equals(fieldName)) {
      instance.setTableID(jsonParser.a((String) null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(Config object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // Written back with the same capitalized keys, so parsing this output restores the four
    // timers.
    jsonGenerator.a("SeatReserveTime", object.getSeatReserveTime());
    jsonGenerator.a("TimeBankRenewTime", object.getTimeBankRenewTime());
    jsonGenerator.a("TurnTime", object.getTurnTime());
    jsonGenerator.a("TurnTimeBankTime", object.getTurnTimeBankTime());
    jsonGenerator.a("bigBlind", object.getBigBlind());
    jsonGenerator.a("disconnectTime", object.getDisconnectTime());
    // Only the four string fields are left out when null. Every number is always written, zero
    // included.
    if (object.getGameType() != null) {
      jsonGenerator.a("gameType", object.getGameType());
    }
    jsonGenerator.a("maxBuyIn", object.getMaxBuyIn());
    jsonGenerator.a("maxSeats", object.getMaxSeats());
    jsonGenerator.a("minBuyIn", object.getMinBuyIn());
    jsonGenerator.a("rakeCapHeadsUpAmount", object.getRakeCapHeadsUpAmount());
    jsonGenerator.a("rakeCapMinThreePlayersAmount", object.getRakeCapMinThreePlayersAmount());
    jsonGenerator.a("rakeHeadsUpPercent", object.getRakeHeadsUpPercent());
    jsonGenerator.a("rakeMinThreePlayersPercent", object.getRakeMinThreePlayersPercent());
    if (object.getRoomName() != null) {
      jsonGenerator.a("roomName", object.getRoomName());
    }
    jsonGenerator.a("sitOutTime", object.getSitOutTime());
    jsonGenerator.a("smallBlind", object.getSmallBlind());
    if (object.getTableID() != null) {
      jsonGenerator.a("tableID", object.getTableID());
    }
    if (object.getTableName() != null) {
      jsonGenerator.a("tableName", object.getTableName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
