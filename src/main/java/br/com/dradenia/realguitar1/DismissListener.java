/*
 * Click handler that dismisses the dialog it belongs to, whichever button index fires it.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
