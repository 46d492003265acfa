package com.fenvorio.fraudsdk

/** The state of one SDK run, as stored with the data and returned to the caller. */
enum class WORKER_MANAGER_STATUS { NOT_STARTED, CALLED, RUNNING, PAUSED, SUCCESS, FAILED }

/** The outcome of one check. */
enum class WORKER_STATUS { NOT_STARTED, SUCCEEDED, FAILED }

enum class BOOL_STATUS { YES, NO, UNKNOWN }

/** The build environment; the names are the texts the JavaScript passes as ENV. */
enum class ENVIRONMENT_MODE { dev, prod, UNKNOWN }
