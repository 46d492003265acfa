/*
 * Reads and writes MoneyPots, a single numeric value, as JSON. parse accepts only an object,
 * passes each field to parseField and skips anything it does not know, and serialize always writes
 * the value key, even when it is 0.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MoneyPots$$JsonObjectMapper extends JsonMapper<MoneyPots> {

    @Override
    public MoneyPots parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.MoneyPots instance = new com.cytaria.network.entity.seed.MoneyPots();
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
    public void parseField(MoneyPots instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("value".equals(fieldName)) {
            // The double is narrowed to float, so 0.1 is stored as the nearest float, and a JSON
            // null or unparsable text gives 0.
            instance.setValue((float) jsonParser.getValueAsDouble());
        }
    }

    @Override
    public void serialize(MoneyPots object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false writes only the key, letting the caller place it inside an object it
        // already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("value", object.getValue());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
