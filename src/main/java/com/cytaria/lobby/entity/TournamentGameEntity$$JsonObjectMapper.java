/*
 * Maps TournamentGameEntity to and from a flat JSON object whose values sit under two-letter keys.
 * parse advances the parser to an opening brace, then loops over the field names and passes each
 * value to parseField, which routes it to one setter. serialize does the reverse, writing every
 * primitive and each non-null string under the same keys. Both directions must use the same key
 * for a property, or a round trip loses that value.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentGameEntity$$JsonObjectMapper extends JsonMapper<TournamentGameEntity> {


    @Override
    public TournamentGameEntity parse(JsonParser jsonParser) throws IOException {

        TournamentGameEntity instance = new TournamentGameEntity();
        // Advances only a parser that has not been started. A parser already on the object, for
        // example one handed over by a parent mapper, is left in place.
        if (jsonParser.getCurrentToken() == null) {

            jsonParser.nextToken();

        }

        // Non-object input returns null. skipChildren consumes an array whole so the caller sees
        // the next token.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {

            jsonParser.skipChildren();

            return null;

        }

        // The loop stops at the object's closing brace. Each pass reads a name, moves to its value
        // and dispatches it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {

            String fieldName = jsonParser.getCurrentName();

            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);

            // After a scalar this does nothing. After an unknown key holding a nested object or
            // array, it jumps to the matching end token.
            jsonParser.skipChildren();

        }

        return instance;

    }

    @Override
    public void parseField(TournamentGameEntity instance, String fieldName, JsonParser jsonParser) throws IOException {

        // Keys that match none of the branches are ignored, leaving the field at its Java default.
        // The same happens when a key is absent.
        if ("bi".equals(fieldName)) {

            // The double is narrowed to float, as it is for "pp" and "sk". A non-numeric value
            // gives 0.
            instance.setBigBlind((float) jsonParser.getValueAsDouble());

        } else if ("dl".equals(fieldName)) {

            // getValueAsBoolean returns false when the value cannot be read as a boolean, so a
            // missing or null flag and false look the same.
            instance.setDelayed(jsonParser.getValueAsBoolean());

        } else if ("en".equals(fieldName)) {

            instance.setEndTime(jsonParser.getValueAsString((String) null));

        } else if ("gt".equals(fieldName)) {

            instance.setGameType(jsonParser.getValueAsString((String) null));

        } else if ("id".equals(fieldName)) {

            instance.setGameId(jsonParser.getValueAsString((String) null));

        } else if ("is".equals(fieldName)) {

            instance.setStarted(jsonParser.getValueAsBoolean());

        } else if ("ld".equals(fieldName)) {

            // Integers read this way fall back to 0 when the token is not convertible. The same
            // applies to "pc", "rp" and "se".
            instance.setLastDuration(jsonParser.getValueAsInt());

        } else if ("nm".equals(fieldName)) {

            instance.setGameName(jsonParser.getValueAsString((String) null));

        } else if ("pc".equals(fieldName)) {

            instance.setPlayerCount(jsonParser.getValueAsInt());

        } else if ("pp".equals(fieldName)) {

            instance.setPrizePool((float) jsonParser.getValueAsDouble());

        } else if ("rp".equals(fieldName)) {

            instance.setReentries(jsonParser.getValueAsInt());

        } else if ("sa".equals(fieldName)) {

            instance.setScheduledAt(jsonParser.getValueAsString((String) null));

        } else if ("se".equals(fieldName)) {

            instance.setSeatsPerTable(jsonParser.getValueAsInt());

        } else if ("sk".equals(fieldName)) {

            instance.setStartingStack((float) jsonParser.getValueAsDouble());

        } else if ("sp".equals(fieldName)) {

            instance.setSpeed(jsonParser.getValueAsString((String) null));

        } else if ("st".equals(fieldName)) {

            // The start time is the one long in the object. The end and scheduled times are kept
            // as strings exactly as received.
            instance.setStartTime(jsonParser.getValueAsLong());

        } else if ("ty".equals(fieldName)) {

            instance.setTournamentType(jsonParser.getValueAsString((String) null));

        }

    }


    @Override
    public void serialize(TournamentGameEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        // With false, only the fields are written, so a caller that has already opened an object
        // can embed them in it.
        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }

        // Primitive fields are written unconditionally, so an entity built with the no-arg
        // constructor emits 0 and false for them.
        jsonGenerator.writeNumberField("bi", object.getBigBlind());

        jsonGenerator.writeBooleanField("dl", object.isDelayed());

        // String fields are written only when non-null. Parsing then leaves them null, so null
        // survives a round trip.
        if (object.getEndTime() != null) {

            jsonGenerator.writeStringField("en", object.getEndTime());

        }

        if (object.getGameType() != null) {

            jsonGenerator.writeStringField("gt", object.getGameType());

        }

        if (object.getGameId() != null) {

            jsonGenerator.writeStringField("id", object.getGameId());

        }

        jsonGenerator.writeBooleanField("is", object.isStarted());

        jsonGenerator.writeNumberField("ld", object.getLastDuration());

        if (object.getGameName() != null) {

            jsonGenerator.writeStringField("nm", object.getGameName());

        }

        jsonGenerator.writeNumberField("pc", object.getPlayerCount());

        jsonGenerator.writeNumberField("pp", object.getPrizePool());

        jsonGenerator.writeNumberField("rp", object.getReentries());

        if (object.getScheduledAt() != null) {

            jsonGenerator.writeStringField("sa", object.getScheduledAt());

        }

        jsonGenerator.writeNumberField("se", object.getSeatsPerTable());

        jsonGenerator.writeNumberField("sk", object.getStartingStack());

        if (object.getSpeed() != null) {

            jsonGenerator.writeStringField("sp", object.getSpeed());

        }

        jsonGenerator.writeNumberField("st", object.getStartTime());

        if (object.getTournamentType() != null) {

            jsonGenerator.writeStringField("ty", object.getTournamentType());

        }


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
