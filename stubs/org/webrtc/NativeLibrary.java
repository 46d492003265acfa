/* Stand-in for WebRTC's NativeLibrary (react-native-webrtc): the flag that says its native library is loaded. */
package org.webrtc;

public class NativeLibrary {
    private static boolean libraryLoaded;

    public static boolean isLoaded() {
        return libraryLoaded;
    }
}
