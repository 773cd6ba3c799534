/*
 * Immutable menu entry; MenuDialog reads its package-private fields when it builds the rows.
 */
package br.com.dradenia.realguitar1.menu;

import android.graphics.drawable.Drawable;

/**
 * One menu entry: a fixed id handed to the listener, an optional title and an icon.
 */
public final class MenuItem {

    final int id;
    final String title;
    final Drawable icon;

    public MenuItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
