/* Stand-in for react-native-svg's SvgPackage, listed by MainApplication.getPackages(): registers no modules here. */
package com.horcrux.svg;

public class SvgPackage implements r8.b0_2 {
}
