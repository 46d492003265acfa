/*
 * Maps TournamentGameStateBlindLevelEntity, one row of a blind schedule, to and from a JSON object
 * with snake_case keys. parse positions the parser on the opening brace, then feeds each field to
 * parseField, which calls one setter per key. serialize writes all ten properties back.
 * TournamentGameStateBlindsEntity$$JsonObjectMapper uses this mapper to read and write each
 * element of its "blinds" array.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentGameStateBlindLevelEntity$$JsonObjectMapper extends JsonMapper<TournamentGameStateBlindLevelEntity> {


    @Override
    public TournamentGameStateBlindLevelEntity parse(JsonParser jsonParser) throws IOException {

        TournamentGameStateBlindLevelEntity instance = new TournamentGameStateBlindLevelEntity();
        // When called from the blinds array loop, the parser already sits on the element's opening
        // brace, so this step is skipped.
        if (jsonParser.getCurrentToken() == null) {

            jsonParser.nextToken();

        }

        // A null array element reaches this branch and comes back as null. The list mapper then
        // stores that null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {

            jsonParser.skipChildren();

            return null;

        }

        // Reading stops at this object's closing brace. That leaves the parser on the right token
        // for the enclosing array loop to continue.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            String fieldName = jsonParser.getCurrentName();

            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);

            // Skips a whole nested object or array that an unknown key carried. After scalars it
            // does nothing.
            jsonParser.skipChildren();

        }

        return instance;

    }

    @Override
    public void parseField(TournamentGameStateBlindLevelEntity instance, String fieldName, JsonParser jsonParser) throws IOException {

        // Unrecognised keys are ignored, and absent keys leave their field at 0.
        if ("ante".equals(fieldName)) {

            // The ante is narrowed to float, while the big and small blinds below keep full double
            // precision.
            instance.setAnte((float) jsonParser.getValueAsDouble());

        } else if ("big_blind".equals(fieldName)) {

            instance.setBigBlind(jsonParser.getValueAsDouble());

        } else if ("disconnect_time".equals(fieldName)) {

            // Integer fields fall back to 0 when the value is missing, null or not numeric.
            instance.setDisconnectTime(jsonParser.getValueAsInt());

        } else if ("duration".equals(fieldName)) {

            instance.setDuration(jsonParser.getValueAsInt());

        } else if ("level".equals(fieldName)) {

            instance.setLevel(jsonParser.getValueAsInt());

        } else if ("reconnect_time".equals(fieldName)) {

            instance.setReconnectTime(jsonParser.getValueAsInt());

        } else if ("small_blind".equals(fieldName)) {

            instance.setSmallBlind(jsonParser.getValueAsDouble());

        } else if ("time_bank".equals(fieldName)) {

            instance.setTimeBank(jsonParser.getValueAsInt());

        } else if ("time_bank_renew".equals(fieldName)) {

            instance.setTimeBankRenew(jsonParser.getValueAsInt());

        } else if ("turn_time".equals(fieldName)) {

            instance.setTurnTime(jsonParser.getValueAsInt());

        }

    }


    @Override
    public void serialize(TournamentGameStateBlindLevelEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        // Passing false writes only the fields, without braces. The list mapper passes true, so
        // each element becomes its own object.
        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }

        // All ten fields are primitives and are always written, so a level parsed from an object
        // with no keys serializes as ten zeros.
        jsonGenerator.writeNumberField("ante", object.getAnte());

        jsonGenerator.writeNumberField("big_blind", object.getBigBlind());

        jsonGenerator.writeNumberField("disconnect_time", object.getDisconnectTime());

        jsonGenerator.writeNumberField("duration", object.getDuration());

        jsonGenerator.writeNumberField("level", object.getLevel());

        jsonGenerator.writeNumberField("reconnect_time", object.getReconnectTime());

        jsonGenerator.writeNumberField("small_blind", object.getSmallBlind());

        jsonGenerator.writeNumberField("time_bank", object.getTimeBank());

        jsonGenerator.writeNumberField("time_bank_renew", object.getTimeBankRenew());

        jsonGenerator.writeNumberField("turn_time", object.getTurnTime());


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
