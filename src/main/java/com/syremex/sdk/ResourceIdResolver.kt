/*
 * Looks up resource ids by name in the app's own package through Resources.getIdentifier, which
 * returns 0 when nothing matches. Each of the two public lookups passes a fixed type string.
 */
package com.syremex.sdk

import android.content.Context

/**
 * 按名称和类型在当前应用包内查找资源 id。
 */
internal object ResourceIdResolver {
    val instance get() = this

    fun getResourceId(context: Context, name: String): Int {
        return findResourceId(context, name, StringFog.a(byteArrayOf(), byteArrayOf()))
    }

    private fun findResourceId(context: Context, name: String, type: String): Int {
        return context.resources.getIdentifier(name, type, context.packageName)
    }

    fun resolveResourceId(context: Context, name: String): Int {
        return findResourceId(context, name, StringFog.a(byteArrayOf(), byteArrayOf()))
    }
}
