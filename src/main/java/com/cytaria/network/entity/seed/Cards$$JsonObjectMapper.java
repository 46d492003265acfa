/*
 * Maps Cards to a JSON object with the keys cards, count, front and street. cards and street are
 * strings and are left out of the output when null; count is an int and front a boolean, and both
 * are always written. parse follows the same loop as the other mappers: find the opening brace,
 * dispatch each key, skip what is left.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Cards$$JsonObjectMapper extends JsonMapper<Cards> {
  @Override
  public Cards parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    Cards instance = new Cards();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jp.skipChildren();
      // The null returned here is what BoardData stores for communityCards or ritCommunityCards
      // when their value is not an object.
      return null;
    }
    while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Cards instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    if ("cards".equals(fieldName)) {
      // Read as one string; a JSON array here gives null, and parse then skips the array, so cards
      // stays null.
      instance.setCards(jp.getValueAsString((String) null));
    } else if ("count".equals(fieldName)) {
      instance.setCount(jp.getValueAsInt());
    } else if ("front".equals(fieldName)) {
      // false when the key is missing, null, or holds a value that does not read as a boolean.
      instance.setFront(jp.getValueAsBoolean());
    } else if ("street".equals(fieldName)) {
      instance.setStreet(jp.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(Cards object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getCards() != null) {
      jgen.writeStringField("cards", object.getCards());
    }
    // count is written as stored, with no check against the contents of cards.
    jgen.writeNumberField("count", object.getCount());
    jgen.writeBooleanField("front", object.isFront());
    if (object.getStreet() != null) {
      jgen.writeStringField("street", object.getStreet());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
