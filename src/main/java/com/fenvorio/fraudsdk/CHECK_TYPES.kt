package com.fenvorio.fraudsdk

import com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT

/** A value with its keyed (hmac) and plain (raw) form. */
class HMAC_DATA_TYPE(var hmac: String?, var raw: String?)

class NETWORK_DETAILS_TYPE(
    var isFast: BOOL_STATUS,
    var type: String?,
    var macAddress: String?,
    var publicIPV4: String?,
    var publicIPV6: String?
)

/** The raw Build fields the server judges an emulator by. */
class EMULATOR_PARAMETERS_TYPE(
    var fingerprint: String?,
    var manufacturer: String?,
    var product: String?,
    var brand: String?,
    var model: String?,
    var host: String?,
    var device: String?
)

class USER_LOCATION_TYPE(var longitude: Double?, var latitude: Double?, var isLocationAvailable: Boolean?)

/** Where the app's data lives and the Android user it runs as. */
class APP_CLONING_DETAILS(var dataDir: String?, var userId: Int)

class APP_CLONING_DETAILS_TYPE(var isCloned: BOOL_STATUS, var details: APP_CLONING_DETAILS?)

class DEVICE_DETAIL_TYPE(
    var manufacturer: String?,
    var model: String?,
    var device: String?,
    var hardware: String?,
    var osVersion: String?,
    var sdkInt: Int,
    var supportedAbis: List<String>,
    var screenWidth: Int,
    var screenHeight: Int,
    var screenDensity: Int,
    var locale: String?,
    var timeZone: String?,
    var totalMemory: Long
)

/** Stable identifiers of the device, and a digest of them. */
class DEVICE_FINGERPRINT_TYPE(
    var androidId: String?,
    var buildFingerprint: String?,
    var board: String?,
    var bootloader: String?,
    var hash: String
)

class PACKAGE_FETCHED_LIST(var packages: List<String>)

class PACKAGES_INSTALLED_TYPE(
    var userId: String?,
    var workerSessionId: String?,
    var appSessionId: String?,
    var packages: FD_DATA_DETAIL_TYPE<PACKAGE_FETCHED_LIST>
)

/** The memory samples taken while the workers ran, sent once per kind. */
class MEM_DUMP_DATA(
    var installationId: String? = null,
    var all_workers: MEM_DUMP_OUTPUT? = null,
    var less_cpu_intense_workers: MEM_DUMP_OUTPUT? = null
)
