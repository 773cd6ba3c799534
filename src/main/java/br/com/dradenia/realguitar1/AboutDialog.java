package br.com.dradenia.realguitar1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

public final class AboutDialog {

    public static void show(Context context) {
        // Stays empty when the package lookup throws, so the message then shows the version label
        // followed by nothing.
        String version = "";
        PackageInfo PI = null;
        try {
            PI = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (PI != null) {
            version = PI.versionName;
        }

        AlertDialog ad = new AlertDialog.Builder(context).create();
        ad.setTitle(R.string.app_name);
        String version2 = context.getResources().getText(R.string.sobre_version).toString();
        String share = context.getResources().getText(R.string.sobre_share).toString();
        String check = context.getResources().getText(R.string.sobre_check_the_app).toString();
        String forAndroid = context.getResources().getText(R.string.sobre_for_android).toString();
        String with = context.getResources().getText(R.string.sobre_share_with).toString();

        SpannableString messageSpan = new SpannableString(version2 + ": " + version + "\n" + "\u00a9" + " Sample Studio" + "\n" + "www.studio.example");
        // Mask 1 is Linkify.WEB_URLS, so only the web address in the message becomes a link.
        Linkify.addLinks(messageSpan, 1);
        ad.setMessage(messageSpan);
        ad.setIcon(R.drawable.ic_launcher);
        ad.setButton("OK", new DismissListener());
        // Argument order matters: check opens the share text, forAndroid follows the app name, and
        // with becomes the chooser title.
        ad.setButton2(share, new ShareListener(check, context, forAndroid, with));
        // The message view exists only once the dialog is shown, so the movement method that makes
        // the link clickable is set after this call.
        ad.show();
        ((TextView) ad.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
