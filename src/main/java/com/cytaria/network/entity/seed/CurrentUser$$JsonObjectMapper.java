/*
 * Reads and writes CurrentUser as JSON through a streaming Jackson parser and generator. parse
 * checks that the value is an object, then feeds each field name and value to parseField, which
 * sets the matching member and ignores unknown names. serialize always writes the three flags and
 * seatId but leaves out postBB and userId when they are null.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CurrentUser$$JsonObjectMapper extends JsonMapper<CurrentUser> {

    @Override
    public CurrentUser parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.CurrentUser instance = new com.cytaria.network.entity.seed.CurrentUser();
        // A fresh parser has no current token yet, so it is moved onto the first one; a parser
        // already positioned on a nested value is left in place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object, including a JSON null, yields null; skipChildren consumes an array so
        // the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an object or array value left by an unknown field; after a scalar it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CurrentUser instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("isMuck".equals(fieldName)) {
            instance.isMuck = jsonParser.getValueAsBoolean();
        } else if ("isRit".equals(fieldName)) {
            instance.isRit = jsonParser.getValueAsBoolean();
        } else if ("isShow".equals(fieldName)) {
            instance.isShow = jsonParser.getValueAsBoolean();
        } else if ("postBB".equals(fieldName)) {
            // An explicit JSON null stays null instead of becoming false, and serialize then omits
            // the key.
            instance.setPostBB(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
        } else if ("seatId".equals(fieldName)) {
            // getValueAsInt gives 0 for null and truncates a fraction, so 3.7 becomes 3.
            instance.setSeatId(jsonParser.getValueAsInt());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(CurrentUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeBooleanField("isMuck", object.isMuck());
        jsonGenerator.writeBooleanField("isRit", object.isRit());
        jsonGenerator.writeBooleanField("isShow", object.isShow());
        if (object.getPostBB() != null) {
            jsonGenerator.writeBooleanField("postBB", object.getPostBB().booleanValue());
        }
        jsonGenerator.writeNumberField("seatId", object.getSeatId());
        if (object.getUserId() != null) {
            jsonGenerator.writeStringField("userId", object.getUserId());
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
