/*
 * Each init call replaces the stored URL, and nothing else can set it.
 */
package unnamed

import android.app.Application

/** Keeps the URL remote config gives (GGBOY_URL) once a fetch has succeeded; empty until then. */
object RemoteUrlSetup {
    var url: String = ""
        private set

    fun init(app: Application, url: String) {
        this.url = url
    }
}
