package com.fenvorio.fraudsdk

import cloning.AppCloningDetector

enum class BOOL_STATUS { YES, NO, UNKNOWN }

/** Lower case, because toString() is compared with the ENV that JavaScript passes. */
enum class ENVIRONMENT_MODE { dev, prod, UNKNOWN }

enum class WORKER_MANAGER_STATUS { NOT_STARTED, CALLED, RUNNING, PAUSED, SUCCESS, FAILED }

enum class WORKER_STATUS { NOT_STARTED, SUCCEEDED, FAILED }

/** One check's outcome in the report: its result, or the error that took its place. */
class FD_DATA_DETAIL_TYPE<T> {
    var result: T? = null
    var workerStatus: WORKER_STATUS = WORKER_STATUS.NOT_STARTED
    var error: String? = null
}

class EXECUTION_DATA {
    var invokeTimestamp: Long = 0
    var endTimestamp: Long = 0
    var workerExecutionTime: Long = 0
}

/** All that the SDK keeps (saved as JSON in its preferences) and reports. */
class FD_DATA_TYPE(
    var workManagerStatus: WORKER_MANAGER_STATUS = WORKER_MANAGER_STATUS.NOT_STARTED,
    var userId: String? = null,
    var workManagerError: String? = null,
    var appSessionIds: MutableList<String> = mutableListOf(),
    var appSessionId: String? = null,
) {
    var installationId: String? = null
    var packageName: String? = null
    var releaseName: String = BOOL_STATUS.UNKNOWN.toString()
    var releaseVersion: String = BOOL_STATUS.UNKNOWN.toString()
    var workerSessionId: String = BOOL_STATUS.UNKNOWN.toString()
    var brand: String = BOOL_STATUS.UNKNOWN.toString()
    var sdkVersion: String = "1.0"
    var serverApiVerssion: Int? = 1
    var codePushVersion: String? = null
    var build_env: String = ENVIRONMENT_MODE.UNKNOWN.toString()
    var print_logs: Boolean = false
    var successCounter: Int = 0
    var memDumpDuration: Long = 0
    var executionData: EXECUTION_DATA = EXECUTION_DATA()
    var accessKey: String? = null
    var hmacKey: String? = null
    var mKey: String? = null
    var activateSigValid_C: Boolean = false
    var activateAppHashCodeValid_C: Boolean = false
    var activateAppHashCodeValid: Boolean = false
    var networkDetails: FD_DATA_DETAIL_TYPE<NETWORK_DETAILS_TYPE> = FD_DATA_DETAIL_TYPE()
    var emulatorParams: FD_DATA_DETAIL_TYPE<EMULATOR_PARAMETERS_TYPE> = FD_DATA_DETAIL_TYPE()
    var rooted: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE()
    var isDebugable: FD_DATA_DETAIL_TYPE<BOOL_STATUS> = FD_DATA_DETAIL_TYPE()
    var installer: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
    var deviceDetails: FD_DATA_DETAIL_TYPE<DEVICE_DETAIL_TYPE> = FD_DATA_DETAIL_TYPE()
    var userLocation: FD_DATA_DETAIL_TYPE<USER_LOCATION_TYPE> = FD_DATA_DETAIL_TYPE()
    var apkSignature: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
    var deviceFingerprint: FD_DATA_DETAIL_TYPE<DEVICE_FINGERPRINT_TYPE> = FD_DATA_DETAIL_TYPE()
    var appCodeHashString: FD_DATA_DETAIL_TYPE<String> = FD_DATA_DETAIL_TYPE()
    var appCloningDetails: FD_DATA_DETAIL_TYPE<APP_CLONING_DETAILS_TYPE> = FD_DATA_DETAIL_TYPE()
    var apkSignatureWithoutHM: String? = null
    var appCodeHashWithoutHM: String? = null
}

/** What invoke hands back to the caller. */
data class FD_DATA_RETURN_TYPE(
    val userId: String?,
    val installationId: String?,
    val appSessionIds: List<String>,
    val appSessionId: String?,
    val workManagerStatus: WORKER_MANAGER_STATUS,
    val workManagerError: String?,
)

data class HMAC_DATA_TYPE(val hmac: String?, val raw: String?)

data class NETWORK_DETAILS_TYPE(
    val isFast: BOOL_STATUS,
    val type: String?,
    val macAddress: String?,
    val publicIPV4: String?,
    val publicIPV6: String?,
)

data class EMULATOR_PARAMETERS_TYPE(
    val fingerprint: String?,
    val manufacturer: String?,
    val product: String?,
    val brand: String?,
    val model: String?,
    val host: String?,
    val device: String?,
)

data class USER_LOCATION_TYPE(val longitude: Double?, val latitude: Double?, val isLocationAvailable: Boolean?)

data class APP_CLONING_DETAILS_TYPE(val isCloned: BOOL_STATUS, val details: AppCloningDetector.Details?)

data class DEVICE_DETAIL_TYPE(
    val manufacturer: String?,
    val model: String?,
    val osVersion: String?,
    val sdkInt: Int,
    val screenWidth: Int,
    val screenHeight: Int,
    val density: Float,
    val locale: String?,
    val timeZone: String?,
)

data class DEVICE_FINGERPRINT_TYPE(
    val androidId: String?,
    val board: String?,
    val hardware: String?,
    val buildFingerprint: String?,
    val supportedAbis: List<String>,
)

data class PACKAGE_FETCHED_LIST(val packages: List<String>)

data class PACKAGES_INSTALLED_TYPE(
    val userId: String?,
    val workerSessionId: String?,
    val appSessionId: String?,
    val packages: FD_DATA_DETAIL_TYPE<PACKAGE_FETCHED_LIST>,
)

class MEM_DUMP_DATA {
    var installationId: String? = null
    var all_workers: com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT? = null
    var less_cpu_intense_workers: com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT? = null
}
