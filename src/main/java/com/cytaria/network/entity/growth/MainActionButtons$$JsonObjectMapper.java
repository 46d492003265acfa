/*
 * Maps MainActionButtons to a JSON object whose short keys "amnt", "an" and "bt" hold amount,
 * actionName and buttonText. parse advances into the object and routes each key through
 * parseField. serialize writes the amount every time and each string only when it is non-null.
 */
package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MainActionButtons$$JsonObjectMapper extends JsonMapper<MainActionButtons> {
  @Override
  public MainActionButtons parse(JsonParser jsonParser) throws IOException {
    MainActionButtons instance = new MainActionButtons();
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
      // parseField is called with the parser already on the value token, not on the field name.
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MainActionButtons instance, String fieldName, JsonParser jsonParser) throws
      IOException {
    if ("amnt".equals(fieldName)) {
      instance.setAmount((float) jsonParser.getValueAsDouble());
    } else if ("an".equals(fieldName)) {
      // JSON null, or an object or array under this key, gives a null actionName. A number comes
      // back as its text, so 5 becomes "5".
      instance.setActionName(jsonParser.getValueAsString((String) null));
    } else if ("bt".equals(fieldName)) {
      instance.setButtonText(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(MainActionButtons object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("amnt", object.getAmount());
    if (object.getActionName() != null) {
      jsonGenerator.writeStringField("an", object.getActionName());
    }
    if (object.getButtonText() != null) {
      jsonGenerator.writeStringField("bt", object.getButtonText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
