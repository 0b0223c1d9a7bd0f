/*
 * A serializable, mutable name and value pair with a checked flag.
 */
package com.calmeno.fphh.movie.model

import java.io.Serializable

data class TripleEntity(var name: String, var value: String, var isChecked: Boolean) : Serializable
