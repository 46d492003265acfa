/*
 * Converts TournamentLobbyStatePrizeEntity to and from a JSON object. parse steps through each key
 * and lets parseField copy the seven known keys into setters, ignoring the rest. serialize always
 * writes amount, domain_idx, is_domain_idx_show and rank, and writes asset, player_id and
 * player_name only when they are not null.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStatePrizeEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStatePrizeEntity> {
  @Override
  public TournamentLobbyStatePrizeEntity parse(JsonParser jsonParser) throws IOException {
    TournamentLobbyStatePrizeEntity instance = new TournamentLobbyStatePrizeEntity();
    // Moves the parser onto its first token when nothing has been read yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not JsonToken.START_OBJECT gives null rather than a partly filled prize.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array under a key that was not matched, so the loop resumes at
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TournamentLobbyStatePrizeEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // Read as a double and narrowed to float.
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("asset".equals(fieldName)) {
      instance.setAsset(jsonParser.getValueAsString((String) null));
    } else if ("domain_idx".equals(fieldName)) {
      instance.setDomainIdx(jsonParser.getValueAsInt());
    } else if ("is_domain_idx_show".equals(fieldName)) {
      instance.setDomainIdxShow(jsonParser.getValueAsBoolean());
    } else if ("player_id".equals(fieldName)) {
      instance.setPlayerId(jsonParser.getValueAsString((String) null));
    } else if ("player_name".equals(fieldName)) {
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("rank".equals(fieldName)) {
      instance.setRank(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(TournamentLobbyStatePrizeEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A float value, so a prize of 12.5 is written as 12.5.
    jsonGenerator.writeNumberField("amount", object.getAmount());
    if (object.getAsset() != null) {
      jsonGenerator.writeStringField("asset", object.getAsset());
    }
    jsonGenerator.writeNumberField("domain_idx", object.getDomainIdx());
    jsonGenerator.writeBooleanField("is_domain_idx_show", object.isDomainIdxShow());
    if (object.getPlayerId() != null) {
      jsonGenerator.writeStringField("player_id", object.getPlayerId());
    }
    // The name written here comes from getPlayerName, so it carries a [domainIdx] suffix when
    // is_domain_idx_show is true.
    if (object.getPlayerName() != null) {
      jsonGenerator.writeStringField("player_name", object.getPlayerName());
    }
    jsonGenerator.writeNumberField("rank", object.getRank());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
