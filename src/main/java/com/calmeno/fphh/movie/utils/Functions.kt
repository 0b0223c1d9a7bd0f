/*
 * Holds small Activity and number helpers plus two routines that keep one Java-serialized object
 * per file in the app's private storage. saveDataByLocal writes the object with
 * ObjectOutputStream, and loadDataByLocal reads it back with ObjectInputStream under the same file
 * name.
 */
package com.calmeno.fphh.movie.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Divides by the system display density, so 300 at density 3.0 gives 100f.
 */
val Int.dp: Float
    get() = (this / Resources.getSystem().displayMetrics.density)

/**
 * Multiplies by the density and truncates, so 2.5f at density 3.0 gives 7.
 */
val Float.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Activity.hideStatusBar() {
    window.addFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

/**
 * Immersive sticky mode keeps both bars hidden; a swipe shows them briefly before they hide again.
 */
fun Activity.hideSystemBars() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

/**
 * Returns null when no context is available, the file is absent, or reading throws. The cast to T
 * is unchecked, so a stored value of another type only fails where the caller uses it.
 */
fun <T> loadDataByLocal(fileName: String, context: Context? = null, toast: Boolean = true): T? {
    // Falls back to Utils.getApp() when no context is passed.
    val applicationContext = context ?: Utils.getApp()
    try {
        if (applicationContext == null || applicationContext.fileList() == null ||
            !applicationContext.fileList().contains(fileName)
        ) {
            return null
        }
        val fis = applicationContext.openFileInput(fileName)
        // use closes the file on every path, a failed read included.
        fis.use {
            val ois = ObjectInputStream(fis)
            val result = ois.readObject()
            ois.close()
            return result as T
        }
    } catch (e: Exception) {
        // With toast = false the message is skipped; the stack trace is printed either way.
        if (toast) {
            ToastUtils.showShort("load error")
        }
        e.printStackTrace()
    }
    return null
}

fun saveDataByLocal(fileName: String, data: Any?, context: Context? = null) {
    try {
        val applicationContext = context ?: Utils.getApp()
        if (applicationContext == null) {
            return
        }
        // MODE_PRIVATE replaces any existing file of that name rather than appending.
        val fos: FileOutputStream = applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE)
        fos.use {
            val oos = ObjectOutputStream(fos)
            oos.writeObject(data)
            oos.close()
        }
    } catch (e: Exception) {
    }
}
