package com.fenvorio.fraudsdk.Profiling

/** The memory samples taken while the workers run (see memdump.MemDumpSource). */
class MEM_DUMP_OUTPUT {
    var startTime: Long = 0
    var installationId: String? = null
    var maxDuration: Long = 0
    var samples: MutableList<MEM_SAMPLE> = mutableListOf()
}

/** One sample: ms after startTime, the Java heap in use, the native heap in use, the device's free memory. */
data class MEM_SAMPLE(val time: Long, val javaHeap: Long, val nativeHeap: Long, val availMem: Long)
