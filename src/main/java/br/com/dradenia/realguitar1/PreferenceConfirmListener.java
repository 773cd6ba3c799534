/*
 * Click handler that, when it holds an editor, stores true under the key dontshow and commits
 * synchronously before dismissing the dialog. With a null editor, it only dismisses.
 */
package br.com.dradenia.realguitar1;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class PreferenceConfirmListener implements DialogInterface.OnClickListener {

    final SharedPreferences.Editor editor;

    PreferenceConfirmListener(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        if (this.editor != null) {
            this.editor.putBoolean("dontshow", true);
            this.editor.commit();
        }
        dialog.dismiss();
    }
}
