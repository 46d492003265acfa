package com.fenvorio.fraudsdk

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import r8.b0_2

/** Registers RNWrapper (JavaScript name RNFDsdk) with React Native; MainApplication adds it last (obfuscated there as oa.a_2). */
class RNFDsdkPackage : b0_2 {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(RNWrapper(reactContext))
}
