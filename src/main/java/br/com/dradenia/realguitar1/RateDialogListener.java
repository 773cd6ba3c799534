/*
 * Dialog button handler: when an editor was supplied, it records rateclicked as true and commits
 * it. It then opens a market: details URI for this app's own package through ACTION_VIEW.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateDialogListener implements DialogInterface.OnClickListener {
	final SharedPreferences.Editor editor;
	final Context context;

	RateDialogListener(SharedPreferences.Editor _editor, Context ctx) {
		editor = _editor;
		context = ctx;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A null editor skips the flag, but the page is still launched.
		if (editor != null) {
			editor.putBoolean("rateclicked", true);
			editor.commit();
		}
		String uri = "market://details?id=" + context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		context.startActivity(intent);
	}
}
