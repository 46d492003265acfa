/*
 * Maps a hand record between JSON and HandIdInfo and sends each stage key (init, preFlop, flop,
 * turn, river, showdown and the three rit keys) to the mapper for that stage's type. parse drives
 * the key loop, parseField stores the results through the setters, and serialize reads them back
 * through the getters in alphabetical key order. The stage mappers are resolved once when the
 * class loads and are shared by every call. The Flop mapper serves four keys because ritFlop,
 * ritTurn and ritRiver are all typed Flop.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HandIdInfo$$JsonObjectMapper extends JsonMapper<HandIdInfo> {
  /**
   * Looked up through LoganSquare's registry during class initialization.
   */
  private static final JsonMapper<Flop> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Flop.class);
  private static final JsonMapper<River> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_RIVER__JSONOBJECTMAPPER = LoganSquare.mapperFor(River.class);
  private static final JsonMapper<Init> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_INIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Init.class);
  private static final JsonMapper<PreFlop> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_PREFLOP__JSONOBJECTMAPPER = LoganSquare.mapperFor(PreFlop.class);
  private static final JsonMapper<Showdown> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWN__JSONOBJECTMAPPER = LoganSquare.mapperFor(Showdown.class);
  private static final JsonMapper<Turn> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_TURN__JSONOBJECTMAPPER = LoganSquare.mapperFor(Turn.class);

  @Override
  public HandIdInfo parse(JsonParser jsonParser) throws IOException {
    HandIdInfo instance = new HandIdInfo();
    // Only a parser with no current token is advanced, so the method works both on a fresh parser
    // and on a nested value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any other non-object value returns null rather than an empty HandIdInfo;
    // skipChildren consumes an array so the parser is left past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of keys parseField did not recognize. After a stage mapper has
      // run, the parser sits on that object's END_OBJECT and this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HandIdInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("flop".equals(fieldName)) {
      // Each stage mapper returns null for a null or non-object value, so the setter then clears
      // that stage.
      instance.setFlop(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("handID".equals(fieldName)) {
      instance.setHandId(jsonParser.getValueAsString((String)null));
    } else if ("init".equals(fieldName)) {
      instance.setInit(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_INIT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("preFlop".equals(fieldName)) {
      instance.setPreFlop(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_PREFLOP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ritFlop".equals(fieldName)) {
      // The rit keys reuse the Flop mapper, so any change to Flop's JSON shape changes all four
      // keys.
      instance.setRitFlop(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ritRiver".equals(fieldName)) {
      instance.setRitRiver(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ritTurn".equals(fieldName)) {
      instance.setRitTurn(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("river".equals(fieldName)) {
      instance.setRiver(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_RIVER__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("showdown".equals(fieldName)) {
      instance.setShowdown(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("timeStamp".equals(fieldName)) {
      // A JSON null timeStamp becomes 0 through getValueAsLong.
      instance.setTimeStamp(jsonParser.getValueAsLong());
    } else if ("turn".equals(fieldName)) {
      instance.setTurn(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_TURN__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(HandIdInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each stage is written only when non-null, as a complete nested object. writeFieldName must
    // come before the nested serialize so that the object becomes that key's value.
    if (object.getFlop() != null) {
      jsonGenerator.writeFieldName("flop");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.serialize(object.getFlop(), jsonGenerator, true);
    }
    if (object.getHandId() != null) {
      jsonGenerator.writeStringField("handID", object.getHandId());
    }
    if (object.getInit() != null) {
      jsonGenerator.writeFieldName("init");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_INIT__JSONOBJECTMAPPER.serialize(object.getInit(), jsonGenerator, true);
    }
    if (object.getPreFlop() != null) {
      jsonGenerator.writeFieldName("preFlop");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_PREFLOP__JSONOBJECTMAPPER.serialize(object.getPreFlop(), jsonGenerator, true);
    }
    if (object.getRitFlop() != null) {
      jsonGenerator.writeFieldName("ritFlop");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.serialize(object.getRitFlop(), jsonGenerator, true);
    }
    if (object.getRitRiver() != null) {
      jsonGenerator.writeFieldName("ritRiver");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.serialize(object.getRitRiver(), jsonGenerator, true);
    }
    if (object.getRitTurn() != null) {
      jsonGenerator.writeFieldName("ritTurn");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_FLOP__JSONOBJECTMAPPER.serialize(object.getRitTurn(), jsonGenerator, true);
    }
    if (object.getRiver() != null) {
      jsonGenerator.writeFieldName("river");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_RIVER__JSONOBJECTMAPPER.serialize(object.getRiver(), jsonGenerator, true);
    }
    if (object.getShowdown() != null) {
      jsonGenerator.writeFieldName("showdown");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWN__JSONOBJECTMAPPER.serialize(object.getShowdown(), jsonGenerator, true);
    }
    // timeStamp is primitive and always written, so an object parsed without it writes back
    // "timeStamp": 0.
    jsonGenerator.writeNumberField("timeStamp", object.getTimeStamp());
    if (object.getTurn() != null) {
      jsonGenerator.writeFieldName("turn");
      COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_TURN__JSONOBJECTMAPPER.serialize(object.getTurn(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
