/*
 * Converts Winner objects to and from JSON with LoganSquare, using a Jackson streaming parser and
 * generator. parse positions the parser on an object, hands each field's value to parseField, and
 * then skips whatever parseField left unread. The nested indices object is passed to the
 * WinnerIndices mapper held in a static field. serialize writes the keys in alphabetical order and
 * leaves out null strings and a null indices object.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Winner$$JsonObjectMapper extends JsonMapper<Winner> {
  /**
   * Looked up once when the class loads, then reused for every nested indices value in both parse
   * and serialize.
   */
  private static final JsonMapper<WinnerIndices> WINNER_INDICES_MAPPER = LoganSquare.mapperFor(WinnerIndices.class);
  
  @Override
  public Winner parse(JsonParser jsonParser) throws IOException {
    Winner instance = new Winner();
    // A parser that has not been read yet has no current token, so it is advanced once. A parser
    // already on the opening brace is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, including JSON null, is skipped whole and yields null
    // instead of a Winner.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an array or object value that parseField ignored, such as an unknown key holding an
      // object. After a scalar, or after a nested object that was fully read, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Winner instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is case-sensitive, and a key that matches no branch is left for the skip in
    // parse.
    if ("cards".equals(fieldName)) {
      instance.setCards(jsonParser.getValueAsString((String) null));
    } else if ("indices".equals(fieldName)) {
      instance.setIndices(WINNER_INDICES_MAPPER.parse(jsonParser));
    } else if ("potIndex".equals(fieldName)) {
      instance.setPotIndex(jsonParser.getValueAsInt());
    } else if ("seatId".equals(fieldName)) {
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      // The value is read as a double and narrowed to float, so very large or very precise amounts
      // lose digits.
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    } else if ("strength".equals(fieldName)) {
      instance.setStrength(jsonParser.getValueAsString((String) null));
    } else if ("winAmount".equals(fieldName)) {
      instance.setWinAmount((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Winner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCards() != null) {
      jsonGenerator.writeStringField("cards", object.getCards());
    }
    if (object.getIndices() != null) {
      jsonGenerator.writeFieldName("indices");
      WINNER_INDICES_MAPPER.serialize(object.getIndices(), jsonGenerator, true);
    }
    // Numeric fields are always written, so a value that was never set appears as 0 rather than
    // being left out.
    jsonGenerator.writeNumberField("potIndex", object.getPotIndex());
    jsonGenerator.writeNumberField("seatId", object.getSeatId());
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    if (object.getStrength() != null) {
      jsonGenerator.writeStringField("strength", object.getStrength());
    }
    jsonGenerator.writeNumberField("winAmount", object.getWinAmount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
