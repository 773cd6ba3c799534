/*
 * Asks activity.rootLayout to lay out again; AdLayoutListener posts it to the UI thread once an ad
 * has loaded.
 */
package br.com.dradenia.realguitar1;

final class LayoutRequestRunnable implements Runnable {

    final AdLayoutListener listener;

    LayoutRequestRunnable(AdLayoutListener adLayoutListener) {
        this.listener = adLayoutListener;
    }

    @Override
    public final void run() {
        this.listener.activity.rootLayout.requestLayout();
    }
}
