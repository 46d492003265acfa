/*
 * Converts Showdown objects to and from JSON using LoganSquare on top of Jackson's streaming
 * parser and generator. parse walks the fields of one JSON object and passes each value to
 * parseField, which builds the contenders and pots lists by handing every array element to the
 * ShowdownContenders and Pot mappers. serialize writes the same two fields back, again delegating
 * each element to those mappers. Keys other than contenders and pots are read past and dropped.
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

public final class Showdown$$JsonObjectMapper extends JsonMapper<Showdown> {
    /**
     * The element mappers are looked up once, when the class loads, and reused for every list
     * element parsed or written.
     */
    private static final JsonMapper<Pot> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Pot.class);
    private static final JsonMapper<ShowdownContenders> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShowdownContenders.class);

    @Override
    public Showdown parse(JsonParser jsonParser) throws IOException {
        Showdown instance = new Showdown();
        // A parser that has not started yet has no current token, so one advance puts it on the
        // first token. This lets the object check below work whether or not the caller already
        // advanced.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or a number, is skipped and gives
        // null rather than an empty Showdown.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, which parseField expects to be the current
            // token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array that parseField ignored, this skips it, so the
            // loop's nextToken lands on the next field name. After a parsed array or a scalar, it
            // does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Showdown instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("contenders".equals(fieldName)) {
            // A contenders value that is not an array, for example null, sets the list to null
            // instead of keeping an earlier one.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ShowdownContenders> collection1 = new ArrayList<ShowdownContenders>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A non-object element such as null comes back from the element mapper as null
                    // and is still added, so the list can contain null entries.
                    ShowdownContenders simple = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(simple);
                }
                instance.setContenders(collection1);
            } else {
                instance.setContenders(null);
            }
        } else if ("pots".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Pot> collection1 = new ArrayList<Pot>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Pot simple = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POT__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(simple);
                }
                instance.setPots(collection1);
            } else {
                instance.setPots(null);
            }
        }
    }

    @Override
    public void serialize(Showdown object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) { jsonGenerator.writeStartObject(); }
        List<ShowdownContenders> list_contenders = object.getContenders();
        // A null list leaves the key out entirely, while an empty list is written as "contenders":
        // [].
        if (list_contenders != null) {
            jsonGenerator.writeFieldName("contenders");
            jsonGenerator.writeStartArray();

            for (ShowdownContenders element_list_contenders : list_contenders) {
                // Null elements are skipped on output, so a list [a, null, b] is written as a
                // two-element array.
                if (element_list_contenders != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER.serialize(element_list_contenders, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        List<Pot> list_pots = object.getPots();
        // Same rule as contenders: a null pots list omits the key, and null elements inside it are
        // dropped.
        if (list_pots != null) {
            jsonGenerator.writeFieldName("pots");
            jsonGenerator.writeStartArray();

            for (Pot element_list_pots : list_pots) {
                if (element_list_pots != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POT__JSONOBJECTMAPPER.serialize(element_list_pots, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) { jsonGenerator.writeEndObject(); }
    }
}
