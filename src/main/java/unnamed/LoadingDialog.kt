/*
 * Builds its only content, a default ProgressBar spinner, when the dialog is first created;
 * everything else follows Dialog's defaults.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** A plain dialog showing only a spinner while work runs. */
class LoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
