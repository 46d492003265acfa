/*
 * Reads and writes Seed as JSON. parse requires an object and hands each field to parseField,
 * which converts the value to the member's type, passes blindLevel to the BlindLevel mapper and
 * ignores unknown names. serialize writes the keys in the order parseField checks them, always
 * including numbers and booleans and skipping null strings and a null blindLevel. Some JSON keys
 * do not match the accessors used for them: isres goes through setRes and isRes, and tt and ttbt
 * are written from getTtAlias and getTtbtAlias.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Seed$$JsonObjectMapper extends JsonMapper<Seed> {
    /**
     * Fetched from LoganSquare once at class load and reused for each Seed.
     */
    private static final JsonMapper<BlindLevel> BLIND_LEVEL_MAPPER = LoganSquare.mapperFor(BlindLevel.class);

    @Override
    public Seed parse(JsonParser jsonParser) throws IOException {
        com.cytaria.network.entity.seed.Seed instance = new com.cytaria.network.entity.seed.Seed();
        // Only a parser with no current token is advanced, so a Seed nested inside another object
        // is read from its own START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any other non-object gives null instead of a Seed, and an array is
        // consumed so the parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();

            parseField(instance, fieldName, jsonParser);

            // After a scalar this does nothing, and after an unknown object or array it skips all
            // of it; blindLevel has already been read to its END_OBJECT, so nothing is skipped
            // there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Seed instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ante".equals(fieldName)) {
            // Numeric fields are read as doubles and narrowed to float; a JSON null gives 0, and
            // text such as "2.5" is parsed to 2.5.
            instance.setAnte((float) jsonParser.getValueAsDouble());
        } else if ("bb".equals(fieldName)) {
            instance.setBb((float) jsonParser.getValueAsDouble());
        } else if ("blindLevel".equals(fieldName)) {
            instance.setBlindLevel(BLIND_LEVEL_MAPPER.parse(jsonParser));
        } else if ("gameType".equals(fieldName)) {
            instance.setGameType(jsonParser.getValueAsString((String) null));
        } else if ("id".equals(fieldName)) {
            instance.setId(jsonParser.getValueAsString((String) null));
        } else if ("isTournament".equals(fieldName)) {
            // isTournament is assigned straight to the field rather than through setTournament; a
            // JSON null gives false.
            instance.isTournament = jsonParser.getValueAsBoolean();
        } else if ("isres".equals(fieldName)) {
            // The key isres maps onto setRes, so a JSON value of true sets isRes.
            instance.setRes(jsonParser.getValueAsBoolean());
        } else if ("maxBuyIn".equals(fieldName)) {
            instance.setMaxBuyIn((float) jsonParser.getValueAsDouble());
        } else if ("maxSeats".equals(fieldName)) {
            // getValueAsInt truncates a fraction, so 9.0 and 9.5 both give 9, and null gives 0.
            instance.setMaxSeats(jsonParser.getValueAsInt());
        } else if ("minBuyIn".equals(fieldName)) {
            instance.setMinBuyIn((float) jsonParser.getValueAsDouble());
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString((String) null));
        } else if ("rchupa".equals(fieldName)) {
            instance.setRchupa(jsonParser.getValueAsString((String) null));
        } else if ("rcmtpa".equals(fieldName)) {
            instance.setRcmtpa(jsonParser.getValueAsString((String) null));
        } else if ("rhupp".equals(fieldName)) {
            instance.setRhupp(jsonParser.getValueAsString((String) null));
        } else if ("rmtpp".equals(fieldName)) {
            instance.setRmtpp(jsonParser.getValueAsString((String) null));
        } else if ("roomName".equals(fieldName)) {
            instance.setRoomName(jsonParser.getValueAsString((String) null));
        } else if ("sb".equals(fieldName)) {
            instance.setSb((float) jsonParser.getValueAsDouble());
        } else if ("tt".equals(fieldName)) {
            instance.setTt(jsonParser.getValueAsString((String) null));
        } else if ("ttbt".equals(fieldName)) {
            instance.setTtbt(jsonParser.getValueAsString((String) null));
        }
    }

    @Override
    public void serialize(Seed object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            // With writeStartAndEnd false only the fields are written, for a caller that opened
            // the enclosing object itself.
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("ante", object.getAnte());
        jsonGenerator.writeNumberField("bb", object.getBb());
        if (object.getBlindLevel() != null) {
            jsonGenerator.writeFieldName("blindLevel");
            // Written as its own nested object, so true asks the BlindLevel mapper to add the
            // braces.
            BLIND_LEVEL_MAPPER.serialize(object.getBlindLevel(), jsonGenerator, true);
        }
        if (object.getGameType() != null) {
            jsonGenerator.writeStringField("gameType", object.getGameType());
        }
        if (object.getId() != null) {
            jsonGenerator.writeStringField("id", object.getId());
        }
        jsonGenerator.writeBooleanField("isTournament", object.isTournament());
        jsonGenerator.writeBooleanField("isres", object.isRes());
        jsonGenerator.writeNumberField("maxBuyIn", object.getMaxBuyIn());
        jsonGenerator.writeNumberField("maxSeats", object.getMaxSeats());
        jsonGenerator.writeNumberField("minBuyIn", object.getMinBuyIn());
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getRchupa() != null) {
            jsonGenerator.writeStringField("rchupa", object.getRchupa());
        }
        if (object.getRcmtpa() != null) {
            jsonGenerator.writeStringField("rcmtpa", object.getRcmtpa());
        }
        if (object.getRhupp() != null) {
            jsonGenerator.writeStringField("rhupp", object.getRhupp());
        }
        if (object.getRmtpp() != null) {
            jsonGenerator.writeStringField("rmtpp", object.getRmtpp());
        }
        if (object.getRoomName() != null) {
            jsonGenerator.writeStringField("roomName", object.getRoomName());
        }
        jsonGenerator.writeNumberField("sb", object.getSb());
        // getTtAlias and getTtbtAlias return the same fields as getTt and getTtbt, so tt and ttbt
        // round-trip unchanged.
        if (object.getTtAlias() != null) {
            jsonGenerator.writeStringField("tt", object.getTtAlias());
        }
        if (object.getTtbtAlias() != null) {
            jsonGenerator.writeStringField("ttbt", object.getTtbtAlias());
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
