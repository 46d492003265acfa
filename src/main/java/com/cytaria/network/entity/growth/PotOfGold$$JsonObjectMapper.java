/*
 * Reads and writes PotOfGold as a JSON object holding an amount, a show flag and a "winner" array.
 * parse enters the object and routes each field through parseField, which builds the winner list
 * by calling POGWinner's mapper once per element. serialize always writes the amount and flag, and
 * writes the array only when the list is non-null.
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

public final class PotOfGold$$JsonObjectMapper extends JsonMapper<PotOfGold> {
  private static final JsonMapper<POGWinner> POGWINNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(POGWinner.class);

  @Override
  public PotOfGold parse(JsonParser jsonParser) throws IOException {
    PotOfGold instance = new PotOfGold();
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
  public void parseField(PotOfGold instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("pogAmount".equals(fieldName)) {
      instance.setPogAmount((float) jsonParser.getValueAsDouble());
    } else if ("pogShow".equals(fieldName)) {
      // A non-zero number or the string "true" also reads as true; a missing key leaves false.
      instance.setPogShow(jsonParser.getValueAsBoolean());
    } else if ("winner".equals(fieldName)) {
      // A winner value that isn't an array, such as null or a single object, sets the list to
      // null, and the loop in parse then skips an object's contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<POGWinner> collection1 = new ArrayList<POGWinner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          POGWinner item1 = POGWINNER__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that aren't objects arrive as null entries, so [{"amount":5}, 7] gives a
          // two-entry list whose second entry is null.
          collection1.add(item1);
        }
        instance.setWinner(collection1);
      } else {
        instance.setWinner((List<POGWinner>) null);
      }
    }
  }

  @Override
  public void serialize(PotOfGold object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws
      IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("pogAmount", object.getPogAmount());
    jsonGenerator.writeBooleanField("pogShow", object.isPogShow());
    List<POGWinner> lists1 = object.getWinner();
    if (lists1 != null) {
      jsonGenerator.writeFieldName("winner");
      jsonGenerator.writeStartArray();
      for (POGWinner list1 : lists1) {
        // Null entries are skipped when writing, so the written array can hold fewer items than
        // the list.
        if (list1 != null) {
          POGWINNER__JSONOBJECTMAPPER.serialize(list1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
