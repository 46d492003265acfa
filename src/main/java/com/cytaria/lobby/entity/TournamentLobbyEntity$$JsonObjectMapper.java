/*
 * Maps TournamentLobbyEntity, whose only property is a nested state object, to and from JSON.
 * parseField hands the "state" value to the TournamentLobbyStateEntity mapper. serialize writes
 * that state back under the same key, wrapped in its own braces.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TournamentLobbyEntity$$JsonObjectMapper extends JsonMapper<TournamentLobbyEntity> {
    /**
     * The nested state mapper is resolved once, when this class is initialised, and shared by
     * parse and serialize.
     */
    private static final JsonMapper<TournamentLobbyStateEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentLobbyStateEntity.class);


    @Override
    public TournamentLobbyEntity parse(JsonParser jsonParser) throws IOException {

        TournamentLobbyEntity instance = new TournamentLobbyEntity();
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

            // The nested state parse stops on its own closing brace, so this does nothing for
            // "state". It only skips nested values under unknown keys.
            jsonParser.skipChildren();

        }

        return instance;

    }

    @Override
    public void parseField(TournamentLobbyEntity instance, String fieldName, JsonParser jsonParser) throws IOException {

        if ("state".equals(fieldName)) {

            // A JSON null here makes the nested mapper return null, which clears the state.
            instance.setState(COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTITY__JSONOBJECTMAPPER.parse(jsonParser));

        }

    }


    @Override
    public void serialize(TournamentLobbyEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }


        // A null state omits the "state" key, so parsing the output leaves the state null again.
        if (object.getState() != null) {

            jsonGenerator.writeFieldName("state");
            // Passing true lets the nested mapper write its own braces after the field name.
            COM_POCKET52_LOBBY_ENTITY_TOURNAMENTLOBBYSTATEENTITY__JSONOBJECTMAPPER.serialize(object.getState(), jsonGenerator, true);

        }


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
