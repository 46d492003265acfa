/*
 * Converts a ResetSeat record to and from JSON. parse reads one object key by key, and parseField
 * matches each key to a setter; isIdxShow is the exception and is written straight to its field.
 * Hole cards go through the shared Cards mapper. serialize always writes numbers and booleans,
 * writes strings and objects only when they are non-null, and reads userName straight from the
 * field.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.cytaria.network.entity.seed.Cards;

import java.io.IOException;

public final class ResetSeat$$JsonObjectMapper extends JsonMapper<ResetSeat> {
  /**
   * Cards mapper looked up once at class load and shared by parse and serialize.
   */
  private static final JsonMapper<Cards> COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Cards.class);

  @Override
  public ResetSeat parse(JsonParser jsonParser) throws IOException {
    ResetSeat instance = new ResetSeat();
    // Moves an unstarted parser onto its first token before the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, JSON null included, yields null instead of an empty seat.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value that parseField did not consume, keeping the loop
      // aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResetSeat instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("betAmount".equals(fieldName)) {
      // Read as a double and narrowed to float, so very large or very precise amounts can lose
      // precision; a value that cannot be converted gives 0.
      instance.setBetAmount((float) jsonParser.getValueAsDouble());
    } else if ("fold".equals(fieldName)) {
      instance.setFold(jsonParser.getValueAsBoolean());
    } else if ("handStrength".equals(fieldName)) {
      // Passing null as the default makes JSON null, or an object or array value, store null
      // rather than text; a number such as 7 is kept as "7".
      instance.setHandStrength(jsonParser.getValueAsString((String) null));
    } else if ("holeCards".equals(fieldName)) {
      // A null or non-object value makes the nested parse return null, which leaves holeCards
      // null.
      instance.setHoleCards(COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("idx".equals(fieldName)) {
      instance.setIdx(jsonParser.getValueAsInt());
    } else if ("isIdxShow".equals(fieldName)) {
      // There is no setter for this flag, so the package-private field is assigned directly from
      // this same-package mapper.
      instance.isIdxShow = jsonParser.getValueAsBoolean();
    } else if ("position".equals(fieldName)) {
      instance.setPosition(jsonParser.getValueAsString((String) null));
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("seatStatus".equals(fieldName)) {
      instance.setSeatStatus(jsonParser.getValueAsString((String) null));
    } else if ("stackSize".equals(fieldName)) {
      // Same double-to-float narrowing as betAmount.
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsString((String) null));
    } else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(ResetSeat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // betAmount, fold, idx, isIdxShow, seatId and stackSize are primitives and appear in every
    // output, as 0 or false when unset.
    jsonGenerator.writeNumberField("betAmount", object.getBetAmount());
    jsonGenerator.writeBooleanField("fold", object.isFold());
    // Null strings are left out rather than written as JSON null, so parsing the output leaves
    // those fields null again.
    if (object.getHandStrength() != null) {
      jsonGenerator.writeStringField("handStrength", object.getHandStrength());
    }
    if (object.getHoleCards() != null) {
      jsonGenerator.writeFieldName("holeCards");
      COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.serialize(object.getHoleCards(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("idx", object.getIdx());
    jsonGenerator.writeBooleanField("isIdxShow", object.isIdxShow());
    if (object.getPosition() != null) {
      jsonGenerator.writeStringField("position", object.getPosition());
    }
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    if (object.getSeatStatus() != null) {
      jsonGenerator.writeStringField("seatStatus", object.getSeatStatus());
    }
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    // Writes the stored name; getUserName would add the "[idx]" suffix when isIdxShow is set.
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
