package com.fenvorio.fraudsdk.helpers

/** What the native validation posts through HttpRequestHandler.postCpp. */
data class DATA_CPP(val releaseVersion: String, val sdkVersion: String, val brand: String, val data: String)
