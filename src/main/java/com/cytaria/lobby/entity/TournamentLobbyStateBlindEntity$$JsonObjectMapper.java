/*
 * Maps TournamentLobbyStateBlindEntity, the current and next blind levels of a running tournament,
 * to and from a JSON object with snake_case keys. parse positions the parser on the object and
 * loops over its fields, handing each to parseField. parseField converts the value to the field's
 * type: float for blinds and antes, int for level numbers and long for the level times. serialize
 * writes all twelve values back under the same keys.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyStateBlindEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyStateBlindEntity> {


    @Override
    public TournamentLobbyStateBlindEntity parse(JsonParser jsonParser) throws IOException {

        TournamentLobbyStateBlindEntity instance = new TournamentLobbyStateBlindEntity();
        // The parser is advanced only if it has no current token, which happens when this mapper
        // starts reading a fresh stream.
        if (jsonParser.getCurrentToken() == null) {

            jsonParser.nextToken();

        }

        // Non-object input returns null, and an array value is skipped whole so the caller's
        // parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {

            jsonParser.skipChildren();

            return null;

        }

        // Each pass reads a field name, advances to its value and dispatches it. The loop ends at
        // this object's closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            String fieldName = jsonParser.getCurrentName();

            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);

            // This does nothing after scalars and skips nested objects or arrays under unknown
            // keys.
            jsonParser.skipChildren();

        }

        return instance;

    }

    @Override
    public void parseField(TournamentLobbyStateBlindEntity instance, String fieldName, JsonParser jsonParser) throws IOException {

        // Unknown keys are ignored, and a missing key leaves its field at 0.
        if ("current_ante".equals(fieldName)) {

            // Blind and ante values are read as doubles and narrowed to float, so a value like 0.1
            // keeps only float precision.
            instance.setCurrentAnte((float) jsonParser.getValueAsDouble());

        } else if ("current_bb".equals(fieldName)) {

            instance.setCurrentBigBlind((float) jsonParser.getValueAsDouble());

        } else if ("current_level".equals(fieldName)) {

            // Level numbers fall back to 0 when the value is null or not numeric.
            instance.setCurrentLevel(jsonParser.getValueAsInt());

        } else if ("current_level_end".equals(fieldName)) {

            // The level times are read as longs and stored without conversion.
            instance.setCurrentLevelEnd(jsonParser.getValueAsLong());

        } else if ("current_level_pause".equals(fieldName)) {

            instance.setCurrentLevelPause(jsonParser.getValueAsLong());

        } else if ("current_level_start".equals(fieldName)) {

            instance.setCurrentLevelStart(jsonParser.getValueAsLong());

        } else if ("current_sb".equals(fieldName)) {

            instance.setCurrentSmallBlind((float) jsonParser.getValueAsDouble());

        } else if ("next_ante".equals(fieldName)) {

            instance.setNextAnte((float) jsonParser.getValueAsDouble());

        } else if ("next_bb".equals(fieldName)) {

            instance.setNextBigBlind((float) jsonParser.getValueAsDouble());

        } else if ("next_level".equals(fieldName)) {

            instance.setNextLevel(jsonParser.getValueAsInt());

        } else if ("next_level_start".equals(fieldName)) {

            instance.setNextLevelStart(jsonParser.getValueAsLong());

        } else if ("next_sb".equals(fieldName)) {

            instance.setNextSmallBlind((float) jsonParser.getValueAsDouble());

        }

    }


    @Override
    public void serialize(TournamentLobbyStateBlindEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        // With false, only the twelve fields are emitted, for a caller that manages the enclosing
        // braces.
        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }

        // Every field is a primitive and is always written, so a missing input key comes back out
        // as 0.
        jsonGenerator.writeNumberField("current_ante", object.getCurrentAnte());

        jsonGenerator.writeNumberField("current_bb", object.getCurrentBigBlind());

        jsonGenerator.writeNumberField("current_level", object.getCurrentLevel());

        jsonGenerator.writeNumberField("current_level_end", object.getCurrentLevelEnd());

        jsonGenerator.writeNumberField("current_level_pause", object.getCurrentLevelPause());

        jsonGenerator.writeNumberField("current_level_start", object.getCurrentLevelStart());

        jsonGenerator.writeNumberField("current_sb", object.getCurrentSmallBlind());

        jsonGenerator.writeNumberField("next_ante", object.getNextAnte());

        jsonGenerator.writeNumberField("next_bb", object.getNextBigBlind());

        jsonGenerator.writeNumberField("next_level", object.getNextLevel());

        jsonGenerator.writeNumberField("next_level_start", object.getNextLevelStart());

        jsonGenerator.writeNumberField("next_sb", object.getNextSmallBlind());


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
