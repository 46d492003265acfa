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
 * Follows the same parse contract as the other mappers here: non-object input gives null, and
 * unknown keys are ignored.
 */
public final class Turn$$JsonObjectMapper extends JsonMapper<Turn> {
    private static final JsonMapper<PotAdjust> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotAdjust.class);
    private static final JsonMapper<Actions> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Actions.class);

    @Override
    public Turn parse(g jsonParser) throws IOException {
        Turn instance = new Turn();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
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
    public void parseField(Turn instance, String fieldName, g jsonParser) throws IOException {
        if ("actions".equals(fieldName)) {
            // A non-array actions value replaces the list with null rather than an empty list.
            if (jsonParser.c() == j.START_ARRAY) {
                ArrayList<Actions> collection1 = new ArrayList<Actions>();
                while (jsonParser.a() != j.END_ARRAY) {
                    // Whatever the Actions mapper returns, null included, is appended in arrival
                    // order, so the action sequence is preserved.
                    Actions simple = COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(simple);
                }
                instance.setActions(collection1);
            } else {
                instance.setActions(null);
            }
        } else if ("communityCards".equals(fieldName)) {
            // communityCards is kept as the raw string and is not split into cards here.
            instance.setCommunityCards(jsonParser.a((String) null));
        } else if ("potAdjust".equals(fieldName)) {
            instance.setPotAdjust(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(Turn object, d_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) { jsonGenerator.c(); }
        List<Actions> list_actions = object.getActions();
        // An empty actions list is still written as an empty array; only a null list omits the
        // key.
        if (list_actions != null) {
            jsonGenerator.a("actions");
            jsonGenerator.a();

            for (Actions element_list_actions : list_actions) {
                // Null actions are skipped on write, so a list can shrink after a round trip.
                if (element_list_actions != null) {
                    COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_ACTIONS__JSONOBJECTMAPPER.serialize(element_list_actions, jsonGenerator, true);
                }
            }

            jsonGenerator.b();
        }
        if (object.getCommunityCards() != null) {
            jsonGenerator.a("communityCards", object.getCommunityCards());
        }
        if (object.getPotAdjust() != null) {
            jsonGenerator.a("potAdjust");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_POTADJUST__JSONOBJECTMAPPER.serialize(object.getPotAdjust(), jsonGenerator, true);
        }
        if (writeStartAndEnd) { jsonGenerator.d(); }
    }
}
