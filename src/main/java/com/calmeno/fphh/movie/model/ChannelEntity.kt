/*
 * Serializable channel record with image and name strings, both null until set.
 */
package com.calmeno.fphh.movie.model

import java.io.Serializable

class ChannelEntity : Serializable {
    var img: String? = null
    var name: String? = null
}
