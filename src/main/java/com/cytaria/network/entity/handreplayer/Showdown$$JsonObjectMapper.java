package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Matches fields by key name, so JSON key order does not matter, and unrecognised keys leave the
 * instance unchanged.
 */
public final class Showdown$$JsonObjectMapper extends JsonMapper<Showdown> {
    private static final JsonMapper<Pot> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Pot.class);
    private static final JsonMapper<ShowdownContenders> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShowdownContenders.class);

    @Override
    public Showdown parse(g jsonParser) throws IOException {
        Showdown instance = new Showdown();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Input that does not start with an object yields null rather than an empty Showdown, so
        // callers must null-check the result.
        if (jsonParser.c() != j.START_OBJECT) {
            jsonParser.b();
            return null;
        }
        while (jsonParser.a() != j.END_OBJECT) {
            String fieldName = jsonParser.d();
            jsonParser.a();
            parseField(instance, fieldName, jsonParser);
            jsonParser.b();
        }
        return instance;
    }

    @Override
    public void parseField(Showdown instance, String fieldName, g jsonParser) throws IOException {
        // Any non-array value, JSON null included, sets the list to null instead of keeping an
        // empty list.
        if ("contenders".equals(fieldName)) {
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<ShowdownContenders> collection1 = new ArrayList<ShowdownContenders>();
                while (jsonParser.a() != j.END_ARRAY) {
                    // A contender entry that is not an object parses to null and is still
                    // appended, so the list can hold null entries.
                    ShowdownContenders simple = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(simple);
                }
                instance.setContenders(collection1);
            } else {
                instance.setContenders(null);
            }
        } else if ("pots".equals(fieldName)) {
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<Pot> collection1 = new ArrayList<Pot>();
                while (jsonParser.a() != j.END_ARRAY) {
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
    public void serialize(Showdown object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) { jsonGenerator.c(); }
        List<ShowdownContenders> list_contenders = object.getContenders();
        // A null list omits the key entirely, while an empty list is written as an empty array.
        if (list_contenders != null) {
            jsonGenerator.a("contenders");
            jsonGenerator.a();

            for (ShowdownContenders element_list_contenders : list_contenders) {
                // Null entries are dropped on write, so a parsed list containing nulls comes back
                // shorter after a round trip.
                if (element_list_contenders != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_SHOWDOWNCONTENDERS__JSONOBJECTMAPPER.serialize(element_list_contenders, jsonGenerator, true);
                }
            }

            jsonGenerator.b();
        }

        List<Pot> list_pots = object.getPots();
        if (list_pots != null) {
            jsonGenerator.a("pots");
            jsonGenerator.a();

            for (Pot element_list_pots : list_pots) {
                if (element_list_pots != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POT__JSONOBJECTMAPPER.serialize(element_list_pots, jsonGenerator, true);
                }
            }

            jsonGenerator.b();
        }
        if (writeStartAndEnd) { jsonGenerator.d(); }
    }
}
