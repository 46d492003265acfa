/* Stand-in for Lottie's LottiePackage (obfuscated name com.airbnb.android.react.lottie.b_2), listed by MainApplication.getPackages(): registers no modules here. */
package com.airbnb.android.react.lottie;

public class b_2 implements r8.b0_2 {
}
