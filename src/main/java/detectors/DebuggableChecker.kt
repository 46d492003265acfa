package detectors

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug

/** Whether the app is built debuggable or a debugger is attached. */
object DebuggableChecker {
    fun check(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 || Debug.isDebuggerConnected()
}
