package com.fenvorio.fraudsdk.Profiling

import java.util.concurrent.CopyOnWriteArrayList

/** One memory sample: when, the Java heap in use and the native heap allocated (bytes). */
class MEM_SAMPLE(var time: Long, var usedHeap: Long, var nativeHeap: Long)

/** The samples of one sampling period, from startTime for maxDuration ms. */
class MEM_DUMP_OUTPUT(
    var startTime: Long = 0,
    var installationId: String? = null,
    var maxDuration: Long = 0,
    var samples: MutableList<MEM_SAMPLE> = CopyOnWriteArrayList()
)
