/*
 * Reads and writes one ShowdownContenders record as JSON. parse steps through an object's fields
 * and sends each one to parseField. parseField converts scalar values with Jackson's lenient
 * getValueAs methods and gives both hand-strength objects to one HandStrength mapper. serialize
 * always writes the three primitive fields, and writes the object and string fields only when they
 * are non-null.
 */
package com.cytaria.network.entity.handreplayer;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShowdownContenders$$JsonObjectMapper extends JsonMapper<ShowdownContenders> {
    /**
     * This single mapper handles both handStrength and ritHandStrength.
     */
    private static final JsonMapper<HandStrength> COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER = LoganSquare.mapperFor(HandStrength.class);

    @Override
    public ShowdownContenders parse(JsonParser jsonParser) throws IOException {
        ShowdownContenders instance = new ShowdownContenders();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object token, such as a null entry in a contenders array, is skipped and gives
        // null.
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
    public void parseField(ShowdownContenders instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("amount".equals(fieldName)) {
            // getValueAsDouble accepts numbers and numeric strings and returns 0.0 for anything it
            // cannot convert. The double is then narrowed to float, so 12.345678901 is stored as
            // about 12.345679.
            instance.setAmount((float) jsonParser.getValueAsDouble());
        } else if ("handStrength".equals(fieldName)) {
            instance.setHandStrength(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("holeCards".equals(fieldName)) {
            // A JSON null or a non-scalar value gives null here, because null is passed as the
            // default.
            instance.setHoleCards(jsonParser.getValueAsString((String) null));
        } else if ("isWinner".equals(fieldName)) {
            // Assigned directly because the class has no setter for this field. Only true, the
            // string "true" or a non-zero integer read as true, so anything else stores false.
            instance.isWinner = jsonParser.getValueAsBoolean();
        } else if ("playerName".equals(fieldName)) {
            instance.setPlayerName(jsonParser.getValueAsString((String) null));
        } else if ("ritHandStrength".equals(fieldName)) {
            instance.setRitHandStrength(COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("seatID".equals(fieldName)) {
            // Values that cannot be read as an int fall back to 0, so a malformed seatID is stored
            // as seat 0.
            instance.setSeatID(jsonParser.getValueAsInt());
        }
    }

    @Override
    public void serialize(ShowdownContenders object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) { jsonGenerator.writeStartObject(); }
        // amount, isWinner and seatID are primitives and are written every time. An object parsed
        // from JSON without these keys is therefore written back with 0.0, false and 0.
        jsonGenerator.writeNumberField("amount", object.getAmount());
        // Null nested objects and null strings are left out instead of being written as JSON null.
        if (object.getHandStrength() != null) {
            jsonGenerator.writeFieldName("handStrength");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.serialize(object.getHandStrength(), jsonGenerator, true);
        }
        if (object.getHoleCards() != null) {
            jsonGenerator.writeStringField("holeCards", object.getHoleCards());
        }
        jsonGenerator.writeBooleanField("isWinner", object.isWinner());
        if (object.getPlayerName() != null) {
            jsonGenerator.writeStringField("playerName", object.getPlayerName());
        }
        if (object.getRitHandStrength() != null) {
            jsonGenerator.writeFieldName("ritHandStrength");
            COM_POCKET52_NETWORK_ENTITY_HANDREPLAYER_HANDSTRENGTH__JSONOBJECTMAPPER.serialize(object.getRitHandStrength(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("seatID", object.getSeatID());
        if (writeStartAndEnd) { jsonGenerator.writeEndObject(); }
    }
}
