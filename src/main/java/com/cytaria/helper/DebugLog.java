package com.cytaria.helper;

/**
 * Debug logger that writes through the libGDX application log.
 */
public class DebugLog {
  private static volatile boolean enabled = true;

  /**
   * Passes every call straight through, with no filtering or null check.
   */
  public static void write(String tag, String text) {
    com.badlogic.gdx.Gdx.app.log(tag, text);
  }
}
