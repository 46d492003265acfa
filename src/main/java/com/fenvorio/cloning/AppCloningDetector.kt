package cloning

import android.content.Context
import android.os.Process

/**
 * App cloning (dual apps, parallel spaces): the app runs for a secondary user, or its data folder
 * is not its own package's.
 */
class AppCloningDetector {
    data class Details(val dataDir: String?, val userId: Int)
    data class Result(val cloned: Boolean?, val details: Details?)

    fun detect(context: Context): Result {
        val dataDir = context.applicationInfo.dataDir
        val userId = Process.myUid() / 100000
        val cloned = if (dataDir == null) null else userId != 0 || !dataDir.contains(context.packageName)
        return Result(cloned, Details(dataDir, userId))
    }
}
