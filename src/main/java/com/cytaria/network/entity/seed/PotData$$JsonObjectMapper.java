/*
 * Reads and writes PotData as JSON: a list of MoneyPots and a float total. parseField builds the
 * list by handing each array element to the shared MoneyPots mapper, and serialize walks the list
 * back through the same mapper. The list has three outcomes: a null or non-array value gives a
 * null list, an empty array gives an empty list, and elements that are not objects become null
 * entries.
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

public final class PotData$$JsonObjectMapper extends JsonMapper<PotData> {
    /**
     * Looked up once when the class loads and reused for every element in both directions.
     */
    private static final JsonMapper<MoneyPots> MONEY_POTS_MAPPER = LoganSquare.mapperFor(MoneyPots.class);

    @Override
    public PotData parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.PotData instance = new com.cytaria.network.entity.seed.PotData();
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
    public void parseField(PotData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("moneyPots".equals(fieldName)) {
            ArrayList<MoneyPots> collection1;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                collection1 = new ArrayList<MoneyPots>();
                // Each nextToken lands on an element's start, and the nested mapper reads through
                // its END_OBJECT; [{...}, null] gives a two-item list whose second item is null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    MoneyPots item1 = MONEY_POTS_MAPPER.parse(jsonParser);

                    collection1.add(item1);
                }
            } else {
                collection1 = null;
            }
            instance.setMoneyPots(collection1);
        } else if ("totalPot".equals(fieldName)) {
            instance.setTotalPot((float) jsonParser.getValueAsDouble());
        }
    }

    @Override
    public void serialize(PotData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        List<MoneyPots> lmoneyPots = object.getMoneyPots();
        if (lmoneyPots != null) {
            jsonGenerator.writeFieldName("moneyPots");
            jsonGenerator.writeStartArray();

            for (MoneyPots element : lmoneyPots) {
                // Null entries are dropped, so a list read as [{...}, null] is written back with
                // one element.
                if (element != null) {
                    MONEY_POTS_MAPPER.serialize(element, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeNumberField("totalPot", object.getTotalPot());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
