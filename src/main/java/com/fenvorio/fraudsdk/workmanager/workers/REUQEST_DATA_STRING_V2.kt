package com.fenvorio.fraudsdk.workmanager.workers

/** The upload envelope: the encrypted report and the versions the server needs to read it. */
class REUQEST_DATA_STRING_V2(var data: String, var releaseVersion: String, var sdkVersion: String)
