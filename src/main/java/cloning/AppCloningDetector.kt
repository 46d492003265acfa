package cloning

import android.content.Context
import android.os.Process
import com.fenvorio.fraudsdk.APP_CLONING_DETAILS

/**
 * Signs that the app runs as a copy: under another Android user than the owner (dual apps, work
 * profiles), or with its data inside another app's folder (parallel-space apps).
 */
class AppCloningDetector {

    class Result(val cloned: Boolean?, val details: APP_CLONING_DETAILS)

    fun detect(context: Context): Result {
        val dataDir = context.applicationInfo.dataDir
        val userId = Process.myUid() / 100000
        val insideOtherApp = dataDir?.substringBeforeLast("/" + context.packageName)
            ?.split('/')?.any { it.matches(Regex("[a-zA-Z]\\w*(\\.[a-zA-Z]\\w*)+")) }
        val cloned = if (insideOtherApp == null) null else userId != 0 || insideOtherApp
        return Result(cloned, APP_CLONING_DETAILS(dataDir, userId))
    }
}
