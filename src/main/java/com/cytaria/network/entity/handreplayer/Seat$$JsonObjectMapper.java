/*
 * Converts Seat objects to and from JSON with a Jackson streaming parser and generator. parse
 * requires an opening object and hands each field to parseField, which fills the seat's numbers,
 * names and flag and delegates holeCards to the HoleCards mapper held in a static field. serialize
 * always writes domainIdx, isDomainIdxShow, seatID and stackSize, and writes holeCards, playerName
 * and positionName only when non-null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Seat$$JsonObjectMapper extends JsonMapper<Seat> {
  private static final JsonMapper<HoleCards> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HOLECARDS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HoleCards.class);

  @Override
  public Seat parse(JsonParser jsonParser) throws IOException {
    Seat instance = new Seat();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null instead of a Seat.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Seat instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("domainIdx".equals(fieldName)) {
      // Values Jackson cannot convert to int give 0.
      instance.setDomainIdx(jsonParser.getValueAsInt());
    } else if ("holeCards".equals(fieldName)) {
      // The HoleCards mapper returns null for a non-object value, so "holeCards": null leaves the
      // seat without cards.
      instance.setHoleCards(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HOLECARDS__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("isDomainIdxShow".equals(fieldName)) {
      // The JSON key isDomainIdxShow maps to the field domainIdxShow, which has no setter and is
      // assigned directly.
      instance.domainIdxShow = jsonParser.getValueAsBoolean();
    } else if ("playerName".equals(fieldName)) {
      // Scalars become text and JSON null gives null.
      instance.setPlayerName(jsonParser.getValueAsString((String) null));
    } else if ("positionName".equals(fieldName)) {
      instance.setPositionName(jsonParser.getValueAsString((String) null));
    } else if ("seatID".equals(fieldName)) {
      // The JSON key is spelled seatID while the Java member is seatId.
      instance.setSeatId(jsonParser.getValueAsInt());
    } else if ("stackSize".equals(fieldName)) {
      // Narrowed from double to float.
      instance.setStackSize((float) jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Seat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("domainIdx", object.getDomainIdx());
    if (object.getHoleCards() != null) {
      jsonGenerator.writeFieldName("holeCards");
      // The nested mapper writes its own braces because it is passed true.
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HOLECARDS__JSONOBJECTMAPPER.serialize(object.getHoleCards(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("isDomainIdxShow", object.isDomainIdxShow());
    // The raw name is written; the display name would add the "[3]" index when the flag is set.
    if (object.playerName != null) {
      jsonGenerator.writeStringField("playerName", object.playerName);
    }
    if (object.getPositionName() != null) {
      jsonGenerator.writeStringField("positionName", object.getPositionName());
    }
    jsonGenerator.writeNumberField("seatID", object.getSeatId());
    // stackSize is written as a float, 0 when never set.
    jsonGenerator.writeNumberField("stackSize", object.getStackSize());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
