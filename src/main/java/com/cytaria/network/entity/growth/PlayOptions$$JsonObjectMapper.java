/*
 * Converts PlayOptions to and from JSON by handing each nested value to another type's mapper.
 * parse walks the outer object, and parseField builds the "directBets" and "mainActionBtns" lists
 * element by element. It hands "inputBox" and "slider" to single-object mappers. serialize writes
 * each of the four keys only when its value is non-null, again through the nested mappers.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlayOptions$$JsonObjectMapper extends JsonMapper<PlayOptions> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<Slider> SLIDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Slider.class);
  private static final JsonMapper<MainActionButtons> COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(MainActionButtons.class);
  private static final JsonMapper<InputBox> INPUTBOX__JSONOBJECTMAPPER = LoganSquare.mapperFor(InputBox.class);
  private static final JsonMapper<DirectBets> COM_POCKET52_NETWORK_ENTITY_GROWTH_DIRECTBETS__JSONOBJECTMAPPER = LoganSquare.mapperFor(DirectBets.class);

  @Override
  public PlayOptions parse(JsonParser jsonParser) throws IOException {
    PlayOptions instance = new PlayOptions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(PlayOptions instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("directBets".equals(fieldName)) {
      // Anything other than an array, including JSON null, sets the list to null rather than
      // leaving an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DirectBets> collection1 = new ArrayList<DirectBets>();
        // Each nextToken lands on an element's first token, and the nested mapper consumes that
        // element. The following call then reaches either the next element or the closing bracket.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DirectBets item1 = COM_POCKET52_NETWORK_ENTITY_GROWTH_DIRECTBETS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setDirectBets(collection1);
      } else {
        instance.setDirectBets((List<DirectBets>) null);
      }
    } else if ("inputBox".equals(fieldName)) {
      // JSON null here gives a null InputBox, because InputBox's mapper returns null for anything
      // that isn't an object.
      instance.setInputBox(INPUTBOX__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("mainActionBtns".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // For [{"amnt":5}, null] the list holds two entries, a button and null, since
        // MainActionButtons' mapper returns null for the non-object element.
        ArrayList<MainActionButtons> collection2 = new ArrayList<MainActionButtons>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MainActionButtons item2 = COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setMainActionBtns(collection2);
      } else {
        instance.setMainActionBtns((List<MainActionButtons>) null);
      }
    } else if ("slider".equals(fieldName)) {
      instance.setSlider(SLIDER__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PlayOptions object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key, while an empty list is written as "directBets": [].
    List<DirectBets> lists1 = object.getDirectBets();
    if (lists1 != null) {
      jsonGenerator.writeFieldName("directBets");
      jsonGenerator.writeStartArray();
      for (DirectBets list1 : lists1) {
        // Null elements are dropped on output, so a parsed list of a button and a null is written
        // back with one element.
        if (list1 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_DIRECTBETS__JSONOBJECTMAPPER.serialize(list1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getInputBox() != null) {
      jsonGenerator.writeFieldName("inputBox");
      INPUTBOX__JSONOBJECTMAPPER.serialize(object.getInputBox(), jsonGenerator, true);
    }
    List<MainActionButtons> lists2 = object.getMainActionBtns();
    if (lists2 != null) {
      jsonGenerator.writeFieldName("mainActionBtns");
      jsonGenerator.writeStartArray();
      for (MainActionButtons list2 : lists2) {
        if (list2 != null) {
          COM_POCKET52_NETWORK_ENTITY_GROWTH_MAINACTIONBUTTONS__JSONOBJECTMAPPER.serialize(list2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSlider() != null) {
      jsonGenerator.writeFieldName("slider");
      SLIDER__JSONOBJECTMAPPER.serialize(object.getSlider(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
