/*
 * Reads and writes SeatsData as JSON. parse walks the object and hands each field to parseField,
 * which converts the value to the member's type; holeCards is passed to the Cards mapper, which
 * reads the whole nested value. serialize always writes numbers and booleans but writes strings
 * and holeCards only when they are non-null, so after a round trip a missing number reads as 0 and
 * a missing flag as false.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeatsData$$JsonObjectMapper extends JsonMapper<SeatsData> {
    /**
     * Resolved once when the class loads and shared by parse and serialize.
     */
    private static final JsonMapper<Cards> CARDS_MAPPER = LoganSquare.mapperFor(Cards.class);

    @Override
    public SeatsData parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.SeatsData instance = new com.cytaria.network.entity.seed.SeatsData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, which parseField reads from the current
            // token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown fields holding objects or arrays are skipped here; after holeCards the
            // parser already sits on that object's END_OBJECT, so nothing more is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SeatsData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("betAmount".equals(fieldName)) {
            instance.setBetAmount((float) jsonParser.getValueAsDouble());
        } else if ("cardsCount".equals(fieldName)) {
            // cardsCount is kept as a float, so an integer count such as 2 is stored as 2.0f and
            // written back as 2.0.
            instance.setCardsCount((float) jsonParser.getValueAsDouble());
        } else if ("fold".equals(fieldName)) {
            instance.setFold(jsonParser.getValueAsBoolean());
        } else if ("holeCards".equals(fieldName)) {
            instance.setHoleCards(CARDS_MAPPER.parse(jsonParser));
        } else if ("idx".equals(fieldName)) {
            instance.setIdx(jsonParser.getValueAsInt());
        } else if ("isIdxShow".equals(fieldName)) {
            // isIdxShow has no setter and is assigned directly; together with idx it changes what
            // getUserName returns.
            instance.isIdxShow = jsonParser.getValueAsBoolean();
        } else if ("position".equals(fieldName)) {
            instance.setPosition(jsonParser.getValueAsString((String) null));
        } else if ("reserve".equals(fieldName)) {
            instance.setReserve(jsonParser.getValueAsBoolean());
        } else if ("seatId".equals(fieldName)) {
            instance.setSeatId(jsonParser.getValueAsInt());
        } else if ("seatStatus".equals(fieldName)) {
            instance.setSeatStatus(jsonParser.getValueAsString((String) null));
        } else if ("stackSize".equals(fieldName)) {
            instance.setStackSize((float) jsonParser.getValueAsDouble());
        } else if ("userId".equals(fieldName)) {
            instance.setUserId(jsonParser.getValueAsString((String) null));
        } else if ("userName".equals(fieldName)) {
            instance.setUserName(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(SeatsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false writes only the fields, for a caller that already opened the enclosing
        // object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("betAmount", object.getBetAmount());
        jsonGenerator.writeNumberField("cardsCount", object.getCardsCount());
        jsonGenerator.writeBooleanField("fold", object.isFold());
        // holeCards is written as a nested object with its own braces, so true is passed to the
        // Cards mapper.
        if (object.getHoleCards() != null) {
            jsonGenerator.writeFieldName("holeCards");
            CARDS_MAPPER.serialize(object.getHoleCards(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("idx", object.getIdx());
        jsonGenerator.writeBooleanField("isIdxShow", object.isIdxShow());
        if (object.getPosition() != null) {
            jsonGenerator.writeStringField("position", object.getPosition());
        }
        jsonGenerator.writeBooleanField("reserve", object.isReserve());
        jsonGenerator.writeNumberField("seatId", object.getSeatId());
        if (object.getSeatStatus() != null) {
            jsonGenerator.writeStringField("seatStatus", object.getSeatStatus());
        }
        jsonGenerator.writeNumberField("stackSize", object.getStackSize());
        if (object.getUserId() != null) {
            jsonGenerator.writeStringField("userId", object.getUserId());
        }
        // Writes the stored name; getUserName would add the "[idx]" suffix when isIdxShow is set.
        if (object.userName != null) {
            jsonGenerator.writeStringField("userName", object.userName);
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
