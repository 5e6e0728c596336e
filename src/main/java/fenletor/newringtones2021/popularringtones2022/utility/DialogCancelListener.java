/*
 * Dialog button listener that cancels the dialog whichever button is clicked, ignoring the button
 * index.
 */
package fenletor.newringtones2021.popularringtones2022.utility;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
