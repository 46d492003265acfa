package com.fenvorio.fraudsdk

/** Timestamps of one run (ms since the epoch; workerExecutionTime becomes a duration at upload). */
class EXECUTION_DATA_TYPE(
    var invokeTimestamp: Long = 0,
    var endTimestamp: Long = 0,
    var workerExecutionTime: Long = 0
)

/** One check's outcome: its result, or the error that stopped it. */
class FD_DATA_DETAIL_TYPE<T>(
    var result: T? = null,
    var workerStatus: WORKER_STATUS = WORKER_STATUS.NOT_STARTED,
    var error: String? = null
)

/** Everything the SDK keeps between runs (stored as JSON) and reports to the server. */
class FD_DATA_TYPE(
    var workManagerStatus: WORKER_MANAGER_STATUS = WORKER_MANAGER_STATUS.NOT_STARTED,
    var userId: String? = null,
    var workManagerError: String? = null,
    var appSessionIds: MutableList<String> = ArrayList(),
    var appSessionId: String? = null,
    var installationId: String? = null,
    var packageName: String? = null,
    var releaseName: String = BOOL_STATUS.UNKNOWN.toString(),
    var releaseVersion: String = BOOL_STATUS.UNKNOWN.toString(),
    var workerSessionId: String = BOOL_STATUS.UNKNOWN.toString(),
    var brand: String = BOOL_STATUS.UNKNOWN.toString(),
    var sdkVersion: String = "1.0",
    var serverApiVerssion: Int? = 2,
    var codePushVersion: String? = null,
    var build_env: String = ENVIRONMENT_MODE.UNKNOWN.toString(),
    var print_logs: Boolean = false,
    var successCounter: Int = 0,
    var memDumpDuration: Long = 0,
    var executionData: EXECUTION_DATA_TYPE = EXECUTION_DATA_TYPE(),
    var accessKey: String? = null,
    var hmacKey: String? = null,
    var mKey: String? = null,
    var activateSigValid_C: Boolean = false,
    var activateAppHashCodeValid_C: Boolean = false,
    var activateAppHashCodeValid: Boolean = false,
    var networkDetails: FD_DATA_DETAIL_TYPE<NETWORK_DETAILS_TYPE> = FD_DATA_DETAIL_TYPE(),
    var emulatorParams: FD_DATA_DETAIL_TYPE<EMULATOR_PARAMETERS_TYPE> = FD_DATA_DETAIL_TYPE(),
    var rooted: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE(),
    var isDebugable: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE(),
    var installer: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE(),
    var deviceDetails: FD_DATA_DETAIL_TYPE<DEVICE_DETAIL_TYPE> = FD_DATA_DETAIL_TYPE(),
    var userLocation: FD_DATA_DETAIL_TYPE<USER_LOCATION_TYPE> = FD_DATA_DETAIL_TYPE(),
    var apkSignature: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE(),
    var deviceFingerprint: FD_DATA_DETAIL_TYPE<DEVICE_FINGERPRINT_TYPE> = FD_DATA_DETAIL_TYPE(),
    var appCodeHashString: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE(),
    var appCloningDetails: FD_DATA_DETAIL_TYPE<APP_CLONING_DETAILS_TYPE> = FD_DATA_DETAIL_TYPE(),
    var apkSignatureWithoutHM: String? = null,
    var appCodeHashWithoutHM: String? = null
)

/** What start answers the caller. */
class FD_DATA_RETURN_TYPE(
    var userId: String?,
    var installationId: String?,
    var appSessionIds: MutableList<String>,
    var appSessionId: String?,
    var workManagerStatus: WORKER_MANAGER_STATUS,
    var workManagerError: String?
)
