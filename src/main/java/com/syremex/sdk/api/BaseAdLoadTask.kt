/*
 * Base for load tasks that keep an optional listener for their subclasses.
 */
package com.syremex.sdk.api

import com.syremex.sdk.CachedAd

abstract class BaseAdLoadTask(protected val listener: AdLoadListener<CachedAd>?) : AdLoadTask
