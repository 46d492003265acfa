package com.cytaria.network.entity.cashier;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

/**
 * Key names match field names except order_amount and user_id. parseField and serialize use the
 * same keys, so a round trip keeps them.
 */
public final class DepositDataEntity$$JsonObjectMapper extends JsonMapper<DepositDataEntity> {

  @Override
  public DepositDataEntity parse(g jsonParser) throws IOException {
    DepositDataEntity instance = new DepositDataEntity();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Input that does not sit on an object start yields null, not a partly filled instance.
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
  public void parseField(DepositDataEntity instance, String fieldName, g jsonParser)
      throws IOException {
    // Keys are compared case-sensitively. A key matching no branch is ignored.
    if ("appId".equals(fieldName)) {
      instance.setAppId(jsonParser.a((String) null));
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.a((String) null));
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.a((String) null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.a((String) null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.a((String) null));
    } else if ("notifyUrl".equals(fieldName)) {
      instance.setNotifyUrl(jsonParser.a((String) null));
    } else if ("orderId".equals(fieldName)) {
      instance.setOrderId(jsonParser.a((String) null));
    } else if ("order_amount".equals(fieldName)) {
      instance.setOrderAmount(jsonParser.a((String) null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.a((String) null));
    } else if ("user_id".equals(fieldName)) {
      instance.setUserId(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(DepositDataEntity object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, c() and d() are skipped and only the field entries are
    // written.
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }

    // Null fields are left out of the output rather than written as null.
    if (object.getAppId() != null) {
      jsonGenerator.a("appId", object.getAppId());
    }

    if (object.getEmail() != null) {
      jsonGenerator.a("email", object.getEmail());
    }

    if (object.getError() != null) {
      jsonGenerator.a("error", object.getError());
    }

    if (object.getMobile() != null) {
      jsonGenerator.a("mobile", object.getMobile());
    }

    if (object.getName() != null) {
      jsonGenerator.a("name", object.getName());
    }

    if (object.getNotifyUrl() != null) {
      jsonGenerator.a("notifyUrl", object.getNotifyUrl());
    }

    if (object.getOrderId() != null) {
      jsonGenerator.a("orderId", object.getOrderId());
    }

    if (object.getOrderAmount() != null) {
      jsonGenerator.a("order_amount", object.getOrderAmount());
    }

    if (object.getUrl() != null) {
      jsonGenerator.a("url", object.getUrl());
    }

    if (object.getUserId() != null) {
      jsonGenerator.a("user_id", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
