/*
 * Share-button handler that sends a plain-text SEND intent through a chooser. The app name is the
 * subject, and the body is built from the stored strings plus the store page address for this
 * package.
 */
package br.com.dradenia.realguitar1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class ShareListener implements DialogInterface.OnClickListener {

    final String subject;
    final Context context;
    final String suffix;
    final String chooserTitle;

    ShareListener(String subject, Context context, String suffix, String chooserTitle) {
        this.subject = subject;
        this.context = context;
        this.suffix = suffix;
        this.chooserTitle = chooserTitle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // For example, subject "Check", app name "X" and suffix "for Android" give "Check X for
        // Android" followed by a space and the store address ending in this package name.
        String shareBody = this.subject + " " + context.getText(R.string.app_name) + " "
                + suffix + " https://play.google.com/store/apps/details?id="
                + context.getPackageName();
        intent.putExtra("android.intent.extra.TEXT", shareBody);
        intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
        // A colon is appended to the chooser title, so "Share with" is shown as "Share with:".
        context.startActivity(Intent.createChooser(intent, chooserTitle + ":"));
    }
}
