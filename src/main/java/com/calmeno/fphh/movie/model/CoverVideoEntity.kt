package com.calmeno.fphh.movie.model

import java.io.Serializable

/**
 * An entry of the "favorite" list; no field of it is read.
 */
class CoverVideoEntity : Serializable
