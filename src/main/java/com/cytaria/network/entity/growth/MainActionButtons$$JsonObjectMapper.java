package com.cytaria.network.entity.growth;

import com.bluelinelabs.logansquare.JsonMapper;
import com.d.a.a.d_2;
import com.d.a.a.g;
import com.d.a.a.j;

import java.io.IOException;

public final class MainActionButtons$$JsonObjectMapper extends JsonMapper<MainActionButtons> {
  @Override
  public MainActionButtons parse(g jsonParser) throws IOException {
    MainActionButtons instance = new MainActionButtons();
    if (jsonParser.c() == null) {
      jsonParser.a();
    }
    // Non-object input gives null, not an instance.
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
  public void parseField(MainActionButtons instance, String fieldName, g jsonParser) throws
      IOException {
    // The keys are abbreviated: "amnt" is amount, "an" is actionName and "bt" is buttonText.
    // parseField and serialize must use the same three keys.
    if ("amnt".equals(fieldName)) {
      instance.setAmount((float) jsonParser.o());
    } else if ("an".equals(fieldName)) {
      instance.setActionName(jsonParser.a((String) null));
    } else if ("bt".equals(fieldName)) {
      instance.setButtonText(jsonParser.a((String) null));
    }
  }

  @Override
  public void serialize(MainActionButtons object, d_2 jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.c();
    }
    // amount is always written. The two strings are written only when they are non-null.
    jsonGenerator.a("amnt", object.getAmount());
    if (object.getActionName() != null) {
      jsonGenerator.a("an", object.getActionName());
    }
    if (object.getButtonText() != null) {
      jsonGenerator.a("bt", object.getButtonText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.d();
    }
  }
}
