/*
 * Holds one string fixed by the constructor, read back through getValue.
 */
package com.cytaria.lobby.entity;

public class StringValueEntity {

  String value;

  public StringValueEntity(String value) {

    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
