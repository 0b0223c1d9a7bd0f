/*
 * Subclasses AlertDialog for a given context and adds no behaviour of its own.
 */
package com.calmeno.fphh.movie.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ExitDialog(context: Context) : AlertDialog(context) {

}
