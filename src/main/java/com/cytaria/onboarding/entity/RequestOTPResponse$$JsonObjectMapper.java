/*
 * Reads and writes RequestOTPResponse as a flat JSON object with the keys signup_token, fp_token
 * and mobile. parse walks the object field by field and hands each value to parseField; serialize
 * writes the same three keys back. The otp and error fields are neither read nor written.
 */
package com.cytaria.onboarding.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RequestOTPResponse$$JsonObjectMapper extends JsonMapper<RequestOTPResponse> {
    @Override
    public RequestOTPResponse parse(JsonParser jsonParser) throws IOException {
        RequestOTPResponse instance = new RequestOTPResponse();
        // A fresh parser has no current token yet, so it is advanced once onto the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as an array or a bare value, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // When a value is an object or array that parseField did not consume, this skips past
            // it so the next loop step lands on the next field name. Unknown keys are ignored the
            // same way.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(RequestOTPResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("signup_token".equals(fieldName)) {
            // A JSON null, or an object or array value, leaves the field null.
            instance.setSignupToken(jsonParser.getValueAsString(null));
        } else if ("fp_token".equals(fieldName)) {
            instance.setFpToken(jsonParser.getValueAsString(null));
        } else if ("mobile".equals(fieldName)) {
            instance.setMobile(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(RequestOTPResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, only the fields are written, so a caller can put them into
        // an object it has already opened. Null fields are left out rather than written as null.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getSignupToken() != null) {
            jsonGenerator.writeStringField("signup_token", object.getSignupToken());
        }
        if (object.getFpToken() != null) {
            jsonGenerator.writeStringField("fp_token", object.getFpToken());
        }
        if (object.getMobile() != null) {
            jsonGenerator.writeStringField("mobile", object.getMobile());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
