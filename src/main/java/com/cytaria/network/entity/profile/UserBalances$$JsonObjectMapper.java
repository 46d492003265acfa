/*
 * Maps a JSON object of balance entries onto UserBalances, keeping every amount as a String
 * exactly as getValueAsString returns it. parse loops over the object's keys, and parseField
 * matches seven snake_case names such as "pocket_coins" and "total_money" to their setters.
 * serialize writes only the non-null values back under the same names.
 */
package com.cytaria.network.entity.profile;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserBalances$$JsonObjectMapper extends JsonMapper<UserBalances> {
  @Override
  public UserBalances parse(JsonParser jsonParser) throws IOException {
    UserBalances instance = new UserBalances();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object, such as a JSON null "balances". skipChildren jumps
    // past an array so the parent loop resumes at the next key.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, then advances onto its value before parseField reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys with an object or array value are skipped whole here. For a scalar value this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserBalances instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsString((String) null));
    } else if ("pocket_coins".equals(fieldName)) {
      // Numeric JSON values come back as their text, so 12.5 becomes "12.5" and no rounding
      // happens here. A JSON null stores null.
      instance.setPocketCoins(jsonParser.getValueAsString((String) null));
    } else if ("poker_money_bonus".equals(fieldName)) {
      instance.setPokerMoneyBonus(jsonParser.getValueAsString((String) null));
    } else if ("poker_money_real".equals(fieldName)) {
      instance.setPokerMoneyReal(jsonParser.getValueAsString((String) null));
    } else if ("poker_money_total".equals(fieldName)) {
      instance.setPokerMoneyTotal(jsonParser.getValueAsString((String) null));
    } else if ("total_money".equals(fieldName)) {
      instance.setTotalMoney(jsonParser.getValueAsString((String) null));
    } else if ("user_money_real".equals(fieldName)) {
      instance.setUserMoneyReal(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(UserBalances object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each balance is written only when non-null, so a value parsed from JSON null disappears on
    // the next serialize.
    if (object.getError() != null) {
      jsonGenerator.writeStringField("error", object.getError());
    }

    if (object.getPocketCoins() != null) {
      jsonGenerator.writeStringField("pocket_coins", object.getPocketCoins());
    }

    if (object.getPokerMoneyBonus() != null) {
      jsonGenerator.writeStringField("poker_money_bonus", object.getPokerMoneyBonus());
    }

    if (object.getPokerMoneyReal() != null) {
      jsonGenerator.writeStringField("poker_money_real", object.getPokerMoneyReal());
    }

    if (object.getPokerMoneyTotal() != null) {
      jsonGenerator.writeStringField("poker_money_total", object.getPokerMoneyTotal());
    }

    if (object.getTotalMoney() != null) {
      jsonGenerator.writeStringField("total_money", object.getTotalMoney());
    }

    if (object.getUserMoneyReal() != null) {
      jsonGenerator.writeStringField("user_money_real", object.getUserMoneyReal());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
