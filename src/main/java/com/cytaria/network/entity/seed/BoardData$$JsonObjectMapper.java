/*
 * Maps BoardData to and from JSON. It combines scalar fields and a list of strings with nested
 * objects, each handed to its own mapper: Cards for both communityCards and ritCommunityCards,
 * plus PotData, CurrentTurn, PotOfGold and PrePlayView. parse walks the top-level object and
 * dispatches each key through parseField; every nested parse consumes its whole object, and the
 * skip in parse clears whatever an unmatched key left. serialize writes each non-null reference
 * and always writes dealerPos, so fields missing from the input stay missing in the output, except
 * dealerPos, which reappears as 0.
 */
package com.cytaria.network.entity.seed;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.cytaria.network.entity.growth.CurrentTurn;
import com.cytaria.network.entity.growth.PotOfGold;
import com.cytaria.network.entity.growth.PrePlayView;

import java.io.IOException;

public final class BoardData$$JsonObjectMapper extends JsonMapper<BoardData> {
  /**
   * The Cards mapper keeps no fields, so this one instance serves both communityCards and
   * ritCommunityCards.
   */
  private static final JsonMapper<Cards> COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Cards.class);

  /**
   * Like the other nested mappers, this one is looked up once when the class initializes and is
   * then reused by every parse and serialize call.
   */
  private static final JsonMapper<PrePlayView> COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYVIEW__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrePlayView.class);

  private static final JsonMapper<PotData> COM_POCKET52_NETWORK_ENTITY_SEED_POTDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotData.class);

  private static final JsonMapper<CurrentTurn> COM_POCKET52_NETWORK_ENTITY_GROWTH_CURRENTTURN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CurrentTurn.class);

  private static final JsonMapper<PotOfGold> COM_POCKET52_NETWORK_ENTITY_GROWTH_POTOFGOLD__JSONOBJECTMAPPER = LoganSquare.mapperFor(PotOfGold.class);

  @Override
  public BoardData parse(com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    BoardData instance = new BoardData();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value, JSON null included, is skipped and yields null for the whole board.
    if (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Discards any object or array value that belonged to an unrecognised key, so the next
      // nextToken lands on a key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BoardData instance, String fieldName, com.fasterxml.jackson.core.JsonParser jp) throws IOException {
    // This key is the only capitalised one here, and it must match BestHandView exactly, because
    // equals is case-sensitive.
    if ("BestHandView".equals(fieldName)) {
      instance.setBestHandView(jp.getValueAsString((String) null));
    } else if ("cards".equals(fieldName)) {
      java.util.ArrayList<String> collection1;
      // A value that is not an array, JSON null included, leaves cards null; [] gives an empty
      // list.
      if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        collection1 = new java.util.ArrayList<String>();
        while (jp.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          // Each element is read as text: a JSON null element becomes a null entry, and a number
          // such as 7 becomes the string "7".
          collection1.add(jp.getValueAsString((String) null));
        }
      } else {
        collection1 = null;
      }
      instance.setCards(collection1);
    } else if ("communityCards".equals(fieldName)) {
      // Any value that is not an object makes the Cards mapper return null, and that null is
      // stored.
      instance.setCommunityCards(COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.parse(jp));
    } else if ("currentTurn".equals(fieldName)) {
      instance.setCurrentTurn(COM_POCKET52_NETWORK_ENTITY_GROWTH_CURRENTTURN__JSONOBJECTMAPPER.parse(jp));
    } else if ("dealerPos".equals(fieldName)) {
      // dealerPos reads 0 when missing or not numeric, so position 0 cannot be told apart from no
      // position.
      instance.setDealerPos(jp.getValueAsInt());
    } else if ("potData".equals(fieldName)) {
      instance.setPotData(COM_POCKET52_NETWORK_ENTITY_SEED_POTDATA__JSONOBJECTMAPPER.parse(jp));
    } else if ("potOfGold".equals(fieldName)) {
      instance.setPotOfGold(COM_POCKET52_NETWORK_ENTITY_GROWTH_POTOFGOLD__JSONOBJECTMAPPER.parse(jp));
    } else if ("prePlayView".equals(fieldName)) {
      instance.setPrePlayView(COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYVIEW__JSONOBJECTMAPPER.parse(jp));
    } else if ("ritCommunityCards".equals(fieldName)) {
      instance.setRitCommunityCards(COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.parse(jp));
    }
  }

  @Override
  public void serialize(BoardData object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields into an object the caller has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getBestHandView() != null) {
      jgen.writeStringField("BestHandView", object.getBestHandView());
    }
    // Null entries are left out of the array, so a parsed ["x", null] is written back as ["x"].
    java.util.List<String> lista = object.getCards();
    if (lista != null) {
      jgen.writeFieldName("cards");
      jgen.writeStartArray();
      for (String listItem : lista) {
        if(listItem != null) {
          jgen.writeString(listItem);
        }
      }
      jgen.writeEndArray();
    }
    // Each nested reference is written with its own braces only when it is non-null; otherwise its
    // key is left out rather than written as null.
    if (object.getCommunityCards() != null) {
      jgen.writeFieldName("communityCards");
      COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.serialize(object.getCommunityCards(), jgen, true);
    }
    if (object.getCurrentTurn() != null) {
      jgen.writeFieldName("currentTurn");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_CURRENTTURN__JSONOBJECTMAPPER.serialize(object.getCurrentTurn(), jgen, true);
    }
    // Written every time, because an int has no null state.
    jgen.writeNumberField("dealerPos", object.getDealerPos());
    if (object.getPotData() != null) {
      jgen.writeFieldName("potData");
      COM_POCKET52_NETWORK_ENTITY_SEED_POTDATA__JSONOBJECTMAPPER.serialize(object.getPotData(), jgen, true);
    }
    if (object.getPotOfGold() != null) {
      jgen.writeFieldName("potOfGold");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_POTOFGOLD__JSONOBJECTMAPPER.serialize(object.getPotOfGold(), jgen, true);
    }
    if (object.getPrePlayView() != null) {
      jgen.writeFieldName("prePlayView");
      COM_POCKET52_NETWORK_ENTITY_GROWTH_PREPLAYVIEW__JSONOBJECTMAPPER.serialize(object.getPrePlayView(), jgen, true);
    }
    if (object.getRitCommunityCards() != null) {
      jgen.writeFieldName("ritCommunityCards");
      COM_POCKET52_NETWORK_ENTITY_SEED_CARDS__JSONOBJECTMAPPER.serialize(object.getRitCommunityCards(), jgen, true);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
