package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class ShowdownContenders$$JsonObjectMapper extends JsonMapper<ShowdownContenders> {
    private static final JsonMapper<HandStrength> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER = LoganSquare.mapperFor(HandStrength.class);

    @Override
    public ShowdownContenders parse(g jsonParser) throws IOException {
        ShowdownContenders instance = new ShowdownContenders();
        if (jsonParser.c() == null) {
            jsonParser.a();
        }
        // Anything other than an object, such as a JSON null entry in the contenders array,
        // produces null here.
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
    public void parseField(ShowdownContenders instance, String fieldName, g jsonParser) throws IOException {
        if ("amount".equals(fieldName)) {
            // Cast to float, so amounts needing more precision than a float holds are rounded.
            instance.setAmount((float) jsonParser.o());
        } else if ("handStrength".equals(fieldName)) {
            // handStrength and ritHandStrength share one HandStrength mapper and are parsed the
            // same way.
            instance.setHandStrength(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("holeCards".equals(fieldName)) {
            instance.setHoleCards(jsonParser.a((String) null));
        } else if ("isWinner".equals(fieldName)) {
            // Assigned straight to the field because ShowdownContenders has no setter for it.
            instance.isWinner = jsonParser.p();
        } else if ("playerName".equals(fieldName)) {
            instance.setPlayerName(jsonParser.a((String) null));
        } else if ("ritHandStrength".equals(fieldName)) {
            instance.setRitHandStrength(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("seatID".equals(fieldName)) {
            instance.setSeatID(jsonParser.m());
        }
    }

    @Override
    public void serialize(ShowdownContenders object, d_2 jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) { jsonGenerator.c(); }
        // amount, isWinner and seatID are always written, even if they never arrived, while null
        // references are left out. A missing amount therefore round-trips as 0.
        jsonGenerator.a("amount", object.getAmount());
        if (object.getHandStrength() != null) {
            jsonGenerator.a("handStrength");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.serialize(object.getHandStrength(), jsonGenerator, true);
        }
        if (object.getHoleCards() != null) {
            jsonGenerator.a("holeCards", object.getHoleCards());
        }
        jsonGenerator.a("isWinner", object.isWinner());
        if (object.getPlayerName() != null) {
            jsonGenerator.a("playerName", object.getPlayerName());
        }
        if (object.getRitHandStrength() != null) {
            jsonGenerator.a("ritHandStrength");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.serialize(object.getRitHandStrength(), jsonGenerator, true);
        }
        jsonGenerator.a("seatID", object.getSeatID());
        if (writeStartAndEnd) { jsonGenerator.d(); }
    }
}
