/*
 * Converts CashTablePlayer objects to and from JSON objects with the keys "cs" and "na", using a
 * streaming Jackson parser and generator. parse walks the fields of one object and hands each
 * value to parseField, which sets the matching property. serialize writes the properties back
 * under the same keys.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CashTablePlayer$$JsonObjectMapper extends JsonMapper<CashTablePlayer> {



    @Override
    public CashTablePlayer parse(JsonParser jsonParser) throws IOException {

        CashTablePlayer instance = new CashTablePlayer();
        // A fresh parser has no current token yet, so it is advanced once. A parser already placed
        // on the object by a caller is left where it is.
        if (jsonParser.getCurrentToken() == null) {

            jsonParser.nextToken();

        }

        // A JSON null, a scalar or an array yields null. skipChildren moves past a whole array so
        // the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {

            jsonParser.skipChildren();

            return null;

        }

        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            String fieldName = jsonParser.getCurrentName();

            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);

            // This is a no-op after a scalar value. When an unknown key holds an object or array,
            // it skips the whole value so the loop resumes at the next field name.
            jsonParser.skipChildren();

        }

        return instance;

    }

    @Override
    public void parseField(CashTablePlayer instance, String fieldName, JsonParser jsonParser) throws IOException {

        if ("cs".equals(fieldName)) {

            // The value is read as a double and narrowed to the float field. A non-numeric value
            // gives 0.
            instance.setChipStack((float) jsonParser.getValueAsDouble());

        } else if ("na".equals(fieldName)) {

            instance.setPlayerName(jsonParser.getValueAsString((String) null));

        }

    }


    @Override
    public void serialize(CashTablePlayer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }

        jsonGenerator.writeNumberField("cs", object.getChipStack());

        // A null name leaves the "na" key out. The chip stack is a primitive, so it is always
        // written.
        if (object.getPlayerName() != null) {

            jsonGenerator.writeStringField("na", object.getPlayerName());

        }


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
