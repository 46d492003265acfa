/*
 * Reads and writes SeatsDataList, a wrapper around one seatsData array, as JSON. parseField hands
 * each array element to the shared SeatsData mapper and collects the results, while serialize
 * writes the list back element by element through the same mapper. A null or non-array value gives
 * a null list and no key on output; an empty array gives an empty list and writes [].
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SeatsDataList$$JsonObjectMapper extends JsonMapper<SeatsDataList> {
    /**
     * Obtained once at class load and used for every seat in both directions.
     */
    private static final JsonMapper<SeatsData> SEATS_DATA_MAPPER = LoganSquare.mapperFor(SeatsData.class);

    @Override
    public SeatsDataList parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.SeatsDataList instance = new com.cytaria.network.entity.seed.SeatsDataList();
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
    public void parseField(SeatsDataList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("seatsData".equals(fieldName)) {
            ArrayList<SeatsData> collection1;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                collection1 = new ArrayList<SeatsData>();
                // The nested mapper consumes each element through its END_OBJECT; a null or scalar
                // element comes back as null and is still added, so list positions match the JSON
                // array.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    SeatsData item1 = SEATS_DATA_MAPPER.parse(jsonParser);

                    collection1.add(item1);
                }
            } else {
                collection1 = null;
            }
            instance.setSeatsData(collection1);
        }
    }

    @Override
    public void serialize(SeatsDataList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<SeatsData> lseatsData = object.getSeatsData();
        if (lseatsData != null) {
            jsonGenerator.writeFieldName("seatsData");
            jsonGenerator.writeStartArray();

            for (SeatsData element : lseatsData) {
                // Null seats are left out, so a list read as [null, {...}] is written with one
                // entry and the later indexes shift down.
                if (element != null) {
                    SEATS_DATA_MAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
