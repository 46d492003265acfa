/*
 * Wraps one string set at construction; no setter exists.
 */
package com.cytaria.lobby.entity;

public class StringHolderEntity {

  String value;

  public StringHolderEntity(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
