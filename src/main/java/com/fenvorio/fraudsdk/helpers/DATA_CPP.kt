package com.fenvorio.fraudsdk.helpers

/** What the native validation posts through HttpRequestHandler.postCpp. */
class DATA_CPP(var releaseVersion: String, var sdkVersion: String, var brand: String, var data: String)
