/*
 * Converts TournamentLobbyStateMetricEntity to and from a flat JSON object holding a hand count
 * and three stack figures. parse walks the object key by key through parseField. serialize always
 * writes all four keys, so a missing value and a zero value produce the same output.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateMetricEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateMetricEntity> {

  @Override
  public TournamentLobbyStateMetricEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateMetricEntity instance = new TournamentLobbyStateMetricEntity();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String nextLabel = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, nextLabel, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys are ignored; hands is read as an int and the stack figures as doubles narrowed to
   * float, with null or non-numeric values giving 0.
   */
  @Override
  public void parseField(TournamentLobbyStateMetricEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hands".equals(fieldName)) {
      instance.setHands(jsonParser.getValueAsInt());
    } else if ("stack_avg".equals(fieldName)) {
      instance.setStackAvg((float)jsonParser.getValueAsDouble());
    } else if ("stack_max".equals(fieldName)) {
      instance.setStackMax((float)jsonParser.getValueAsDouble());
    } else if ("stack_min".equals(fieldName)) {
      instance.setStackMin((float)jsonParser.getValueAsDouble());
    }
  }

  /**
   * With writeStartAndEnd false the braces are left out, so the four fields can go into an object
   * the caller has already opened.
   */
  @Override
  public void serialize(TournamentLobbyStateMetricEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("hands", object.getHands());
    jsonGenerator.writeNumberField("stack_avg", object.getStackAvg());
    jsonGenerator.writeNumberField("stack_max", object.getStackMax());
    jsonGenerator.writeNumberField("stack_min", object.getStackMin());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
