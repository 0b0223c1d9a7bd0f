/*
 * Models the rows of a settings list: every row carries a drawable icon and a string title, and
 * each of the three variants adds a click callback, a text value or an Intent.
 */
package com.sample.tmdb.setting

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal sealed interface Settings {

    @get:DrawableRes
    val iconResourceId: Int

    @get:StringRes
    val titleResourceId: Int

    data class Action(
        @DrawableRes
        override val iconResourceId: Int,

        @StringRes
        override val titleResourceId: Int,

        val onClick: () -> Unit,
    ) : Settings

    /**
     * Row that carries a text value and no action.
     */
    data class Info(
        @DrawableRes
        override val iconResourceId: Int,

        @StringRes
        override val titleResourceId: Int,

        val value: String,
    ) : Settings

    /**
     * Row that carries an Intent in place of a click callback.
     */
    data class IntentAction(
        @DrawableRes
        override val iconResourceId: Int,

        @StringRes
        override val titleResourceId: Int,

        val intent: Intent,
    ) : Settings
}
