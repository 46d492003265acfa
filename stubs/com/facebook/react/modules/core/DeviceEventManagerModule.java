/* Stand-in for React Native's DeviceEventManagerModule: the event emitter JavaScript listens on. */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
