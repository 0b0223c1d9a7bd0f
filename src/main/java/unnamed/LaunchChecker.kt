/*
 * Returns true only when ProcessUtils reports the current process as the main one.
 */
package unnamed

import com.blankj.utilcode.util.ProcessUtils

/** The start-up gate: SDKs, ads, remote config and the worker start only in the app's main process. */
object LaunchChecker {
    fun canProceed(): Boolean = ProcessUtils.isMainProcess()
}
