/*
 * Maps TournamentGameStateBlindsEntity, a holder for a list of blind levels, to and from a JSON
 * object with a "blinds" array. Each array element goes through the shared
 * TournamentGameStateBlindLevelEntity mapper, so this mapper only handles the array framing. parse
 * and parseField build an ArrayList in document order, and serialize writes the list back as a
 * JSON array.
 */
package com.cytaria.lobby.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TournamentGameStateBlindsEntity$$JsonObjectMapper extends JsonMapper<TournamentGameStateBlindsEntity> {
    /**
     * The element mapper is looked up once, when this class is initialised, and reused for every
     * element in both directions.
     */
    private static final JsonMapper<TournamentGameStateBlindLevelEntity> COM_POCKET52_LOBBY_ENTITY_TOURNAMENTGAMESTATEBLINDLEVELENTITY__JSONOBJECTMAPPER = LoganSquare.mapperFor(TournamentGameStateBlindLevelEntity.class);


    @Override
    public TournamentGameStateBlindsEntity parse(JsonParser jsonParser) throws IOException {

        TournamentGameStateBlindsEntity instance = new TournamentGameStateBlindsEntity();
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
    public void parseField(TournamentGameStateBlindsEntity instance, String fieldName, JsonParser jsonParser) throws IOException {

        // Only the "blinds" key is handled. Without it the level list stays null.
        if ("blinds".equals(fieldName)) {

            // The list stays null unless the value is an array. A JSON null or a scalar under
            // "blinds" therefore sets the levels to null rather than to an empty list.
            ArrayList<TournamentGameStateBlindLevelEntity> collection0 = null;

            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {

                collection0 = new ArrayList<TournamentGameStateBlindLevelEntity>();
                // Each nextToken call moves onto the next element, and the loop ends at the
                // array's closing bracket. For example, [{..},{..}] gives two items, and [] gives
                // an empty list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {

                    TournamentGameStateBlindLevelEntity item0 = COM_POCKET52_LOBBY_ENTITY_TOURNAMENTGAMESTATEBLINDLEVELENTITY__JSONOBJECTMAPPER.parse(jsonParser);


                    // A null element parses to null and is still added, so the list can hold
                    // nulls.
                    collection0.add(item0);

                }

            }

            instance.setBlindLevels(collection0);

        }

    }


    @Override
    public void serialize(TournamentGameStateBlindsEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {

        if (writeStartAndEnd) {

            jsonGenerator.writeStartObject();

        }


        List<TournamentGameStateBlindLevelEntity> lslocalblindLevels = object.getBlindLevels();

        // A null list leaves the "blinds" key out entirely, while an empty list writes [].
        if (lslocalblindLevels != null) {

            jsonGenerator.writeFieldName("blinds");
            jsonGenerator.writeStartArray();
            for (TournamentGameStateBlindLevelEntity object0 : lslocalblindLevels) {

                // Null elements are skipped, so a list of a, null and b is written as a
                // two-element array.
                if (object0 != null) {

                    COM_POCKET52_LOBBY_ENTITY_TOURNAMENTGAMESTATEBLINDLEVELENTITY__JSONOBJECTMAPPER.serialize(object0, jsonGenerator, true);

                }

            }

            jsonGenerator.writeEndArray();

        }


        if (writeStartAndEnd) {

            jsonGenerator.writeEndObject();

        }

    }

}
