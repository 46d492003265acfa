/*
 * Converts TournamentLobbyStateEntryConfigEntity to and from a flat JSON object of numbers. parse
 * loops over the object's keys, and parseField maps each known key to a setter. Whole numbers are
 * read with getValueAsInt, while amounts and stacks are read as doubles and narrowed to float.
 * serialize writes all twelve keys back in alphabetical order, and no nested mapper is involved.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateEntryConfigEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateEntryConfigEntity> {

  /**
   * Returns null without reading any field when the current value is not an object, for example
   * when the parent's config key is JSON null.
   */
  @Override
  public TournamentLobbyStateEntryConfigEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStateEntryConfigEntity instance = new TournamentLobbyStateEntryConfigEntity();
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
      // Skips the object or array value of any unknown key so the loop stays on key tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unmatched keys are ignored and leave their property at 0; re_buy_topup_duration goes to
   * setReBuyTopUpDuration, while top_up_duration goes to setTopUpDuration.
   */
  @Override
  public void parseField(TournamentLobbyStateEntryConfigEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("add_on_after".equals(fieldName)) {
      instance.setAddOnAfter(jsonParser.getValueAsInt());
    } else if ("add_on_amount".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for null or non-numeric values, and the result is then narrowed
      // to float.
      instance.setAddOnAmount((float)jsonParser.getValueAsDouble());
    } else if ("add_on_chips".equals(fieldName)) {
      instance.setAddOnChips((float)jsonParser.getValueAsDouble());
    } else if ("add_on_duration".equals(fieldName)) {
      instance.setAddOnDuration(jsonParser.getValueAsInt());
    } else if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("limit".equals(fieldName)) {
      instance.setLimit(jsonParser.getValueAsInt());
    } else if ("min_stack".equals(fieldName)) {
      instance.setMinStack((float)jsonParser.getValueAsDouble());
    } else if ("re_buy_duration".equals(fieldName)) {
      instance.setReBuyDuration(jsonParser.getValueAsInt());
    } else if ("re_buy_limit".equals(fieldName)) {
      instance.setReBuyLimit(jsonParser.getValueAsInt());
    } else if ("re_buy_min_stack".equals(fieldName)) {
      instance.setReBuyMinStack((float)jsonParser.getValueAsDouble());
    } else if ("re_buy_topup_duration".equals(fieldName)) {
      instance.setReBuyTopUpDuration(jsonParser.getValueAsInt());
    } else if ("top_up_duration".equals(fieldName)) {
      instance.setTopUpDuration(jsonParser.getValueAsInt());
    }
  }

  /**
   * Every property is written even when it is 0, so the output always has twelve keys; with
   * writeStartAndEnd false the braces are left out so the fields can go into an object that is
   * already open.
   */
  @Override
  public void serialize(TournamentLobbyStateEntryConfigEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("add_on_after", object.getAddOnAfter());
    jsonGenerator.writeNumberField("add_on_amount", object.getAddOnAmount());
    jsonGenerator.writeNumberField("add_on_chips", object.getAddOnChips());
    jsonGenerator.writeNumberField("add_on_duration", object.getAddOnDuration());
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("limit", object.getLimit());
    jsonGenerator.writeNumberField("min_stack", object.getMinStack());
    jsonGenerator.writeNumberField("re_buy_duration", object.getReBuyDuration());
    jsonGenerator.writeNumberField("re_buy_limit", object.getReBuyLimit());
    jsonGenerator.writeNumberField("re_buy_min_stack", object.getReBuyMinStack());
    jsonGenerator.writeNumberField("re_buy_topup_duration", object.getReBuyTopUpDuration());
    jsonGenerator.writeNumberField("top_up_duration", object.getTopUpDuration());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
