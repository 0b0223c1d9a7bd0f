/*
 * A failure code and message passed to the load and show listeners.
 */
package com.syremex.sdk.api

class AdError(val code: Int, val message: String)
