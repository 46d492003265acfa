/* Stand-in for Reanimated's package (obfuscated name com.swmansion.reanimated.d_2), listed by MainApplication.getPackages(): registers no modules here. */
package com.swmansion.reanimated;

public class d_2 implements r8.b0_2 {
}
