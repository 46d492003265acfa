/* Stand-in for the community BlurView package (obfuscated name com.reactnativecommunity.blurview.a_2), listed by MainApplication.getPackages(): registers no modules here. */
package com.reactnativecommunity.blurview;

public class a_2 implements r8.b0_2 {
}
