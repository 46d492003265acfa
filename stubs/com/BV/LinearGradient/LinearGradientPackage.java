/* Stand-in for react-native-linear-gradient's LinearGradientPackage, listed by MainApplication.getPackages(): registers no modules here. */
package com.BV.LinearGradient;

public class LinearGradientPackage implements r8.b0_2 {
}
