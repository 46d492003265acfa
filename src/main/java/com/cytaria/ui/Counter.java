/*
 * Mutable int holder that DealerActor keeps and returns unchanged from getCounter.
 */
package com.cytaria.ui;

public class Counter {
  int value;

  public Counter(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
