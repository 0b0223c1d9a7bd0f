/*
 * Holds one tab's label and its normal and selected drawable resources.
 */
package com.calmeno.fphh.movie.ui.main

import androidx.annotation.DrawableRes

data class TabItem(var text: String, @DrawableRes var imageResNormal: Int, @DrawableRes var imageResSelected: Int)
