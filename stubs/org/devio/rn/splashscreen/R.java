/* Stand-in for react-native-splash-screen's R: its theme is the app's SplashScreen_SplashTheme style, its layout the app's launch_screen. */
package org.devio.rn.splashscreen;

public final class R {
    public static final class layout {
        public static final int launch_screen = com.cytaria.R.layout.launch_screen;
    }

    public static final class style {
        public static final int SplashScreen_SplashTheme = com.cytaria.R.style.SplashScreen_SplashTheme;
    }
}
