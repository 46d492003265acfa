/* Stand-in for Sentry's RNSentryPackage (obfuscated name io.sentry.react.g_2), listed by MainApplication.getPackages(): registers no modules here. */
package io.sentry.react;

public class g_2 implements r8.b0_2 {
}
