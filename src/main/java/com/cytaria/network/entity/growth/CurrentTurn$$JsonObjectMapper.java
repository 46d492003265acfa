package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class CurrentTurn$$JsonObjectMapper extends JsonMapper<CurrentTurn> {
  /**
   * Looked up once, when the class loads, and shared by every call.
   */
  private static final JsonMapper<PlayOptions> COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(PlayOptions.class);

  /**
   * Returns null when the input is not a JSON object. Unknown keys are ignored by parseField.
   */
  @Override
  public CurrentTurn parse(g jsonParser) throws IOException {
    CurrentTurn instance = new CurrentTurn();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    if (jsonParser.c() != j.START_OBJECT) {
      jsonParser.b();
      return null;
    }
    while (jsonParser.a() != j.END_OBJECT) {
      String fieldName = jsonParser.d();
      jsonParser.a();
      parseField(instance, fieldName, jsonParser);
      jsonParser.b();
    }
    return instance;
  }

  @Override
  public void parseField(CurrentTurn instance, String fieldName, g jsonParser) throws IOException {
    if ("playOptions".equals(fieldName)) {
      instance.setPlayOptions(COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("seatId".equals(fieldName)) {
      // seatId, timeRemaining and totalTurnTime are all read as ints, so a fractional value cannot
      // be stored in them.
      instance.setSeatId(jsonParser.m());
    } else if ("timeRemaining".equals(fieldName)) {
      instance.setTimeRemaining(jsonParser.m());
    } else if ("timerType".equals(fieldName)) {
      instance.setTimerType(jsonParser.a((String) null));
    } else if ("totalTurnTime".equals(fieldName)) {
      instance.setTotalTurnTime(jsonParser.m());
    }
  }

  /**
   * The three int fields are always written, even when 0. Only playOptions and timerType are
   * skipped when null.
   */
  @Override
  public void serialize(CurrentTurn object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    if (object.getPlayOptions() != null) {
      jsonGenerator.a("playOptions");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_PLAYOPTIONS__JSONOBJECTMAPPER.serialize(object.getPlayOptions(), jsonGenerator, true);
    }
    jsonGenerator.a("seatId", object.getSeatId());
    jsonGenerator.a("timeRemaining", object.getTimeRemaining());
    if (object.getTimerType() != null) {
      jsonGenerator.a("timerType", object.getTimerType());
    }
    jsonGenerator.a("totalTurnTime", object.getTotalTurnTime());
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
