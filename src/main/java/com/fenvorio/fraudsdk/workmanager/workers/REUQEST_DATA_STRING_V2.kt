package com.fenvorio.fraudsdk.workmanager.workers

/** The envelope of an upload: data is the report encrypted with the server's mKey. */
data class REUQEST_DATA_STRING_V2(val data: String, val releaseVersion: String, val sdkVersion: String)
