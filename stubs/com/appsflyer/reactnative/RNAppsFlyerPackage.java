/* Stand-in for AppsFlyer's RNAppsFlyerPackage, listed by MainApplication.getPackages(): registers no modules here. */
package com.appsflyer.reactnative;

public class RNAppsFlyerPackage implements r8.b0_2 {
}
