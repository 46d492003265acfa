/*
 * Converts Turn objects to and from JSON with LoganSquare over Jackson's streaming API. parse
 * reads one object field by field and passes each value to parseField. parseField builds the
 * actions list element by element through the Actions mapper, reads communityCards as a string and
 * hands potAdjust to the PotAdjust mapper. serialize writes the same three keys back, leaving out
 * any that are null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Turn$$JsonObjectMapper extends JsonMapper<Turn> {
    /**
     * Element mappers are fetched once when the class loads and shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<PotAdjust> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotAdjust.class);
    private static final JsonMapper<Actions> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Actions.class);

    @Override
    public Turn parse(JsonParser jsonParser) throws IOException {
        Turn instance = new Turn();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as a JSON null, yields null instead of an empty Turn.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // parseField needs the parser to be on the value, not on the field name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips the contents of any object or array parseField did not handle, so the next
            // loop step reaches the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Turn instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("actions".equals(fieldName)) {
            // A non-array actions value, such as null, sets the list to null rather than to an
            // empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Actions> collection1 = new ArrayList<Actions>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Null or non-object array entries come back as null and are kept, so the list
                    // may hold nulls.
                    Actions simple = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(simple);
                }
                instance.setActions(collection1);
            } else {
                instance.setActions(null);
            }
        } else if ("communityCards".equals(fieldName)) {
            // A JSON null or a nested structure gives null because null is passed as the default.
            instance.setCommunityCards(jsonParser.getValueAsString((String) null));
        } else if ("potAdjust".equals(fieldName)) {
            // The nested mapper returns null when the value is not an object, which clears
            // potAdjust.
            instance.setPotAdjust(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(Turn object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) { jsonGenerator.writeStartObject(); }
        List<Actions> list_actions = object.getActions();
        // A null list leaves the key out, while an empty list is written as an empty array.
        if (list_actions != null) {
            jsonGenerator.writeFieldName("actions");
            jsonGenerator.writeStartArray();

            for (Actions element_list_actions : list_actions) {
                // Null entries are dropped on output, so the written array can be shorter than the
                // list.
                if (element_list_actions != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.serialize(element_list_actions, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }
        if (object.getCommunityCards() != null) {
            jsonGenerator.writeStringField("communityCards", object.getCommunityCards());
        }
        if (object.getPotAdjust() != null) {
            jsonGenerator.writeFieldName("potAdjust");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.serialize(object.getPotAdjust(), jsonGenerator, true);
        }
        if (writeStartAndEnd) { jsonGenerator.writeEndObject(); }
    }
}
