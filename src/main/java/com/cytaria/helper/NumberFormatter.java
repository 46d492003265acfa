package com.cytaria.helper;

/**
 * Formats whole numbers without decimals, others with two decimals.
 */
public class NumberFormatter {

  /**
   * Uses the default locale, so 5.25 may print as 5,25.
   */
  public static String format(float input) {
    if (input == Math.round(input)) {
      return String.valueOf((int) input);
    } else {
      return String.format("%.2f", input);
    }
  }
}
