/*
 * Builds a fresh Dialog on each show call from the items added so far, lays them out as rows of
 * one LinearLayout and places the window just below the anchor. Items keep the order they were
 * added in. Style 1 stacks the rows vertically with titles; any other style puts them in a
 * horizontal row of icons only. A row's click first closes the dialog and then passes the item's
 * id to itemClickListener. The listener is read at click time, so it may be set after show.
 */
package br.com.dradenia.realguitar1.menu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup of menu items shown at an anchor view. Style 1 shows icon and title rows, style 0 an
 * icon-only toolbar. A tap closes the popup and hands the item's id to itemClickListener.
 */
public final class MenuDialog {

    /**
     * May be null; a tap then only closes the popup.
     */
    public MenuSelectListener itemClickListener;
    private final Context context;
    private final int style;
    private final List<MenuItem> items = new ArrayList<MenuItem>();

    public MenuDialog(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    public void show(View anchor) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        // Only style 1 is vertical; any other value behaves like 0.
        list.setOrientation(style == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        list.setBackgroundColor(Color.WHITE);
        for (final MenuItem item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // setPadding takes raw pixels, so the same padding looks smaller on denser screens.
            row.setPadding(12, 12, 12, 12);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.icon);
            row.addView(icon);
            // A null title is skipped, which leaves an icon-only row even in style 1.
            if (style == 1 && item.title != null) {
                TextView title = new TextView(context);
                title.setText(item.title);
                title.setTextColor(Color.BLACK);
                title.setPadding(16, 0, 16, 0);
                row.addView(title);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed first, so the popup closes even if the listener throws.
                    dialog.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onSelect(item.id);
                    }
                }
            });
            list.addView(row);
        }
        dialog.setContentView(list);
        // Place the popup's top left corner at the anchor's bottom left corner.
        int[] place = new int[2];
        anchor.getLocationOnScreen(place);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = place[0];
        // For example, an anchor at screen point (40, 200) that is 60 pixels tall puts the popup
        // at x 40, y 260.
        params.y = place[1] + anchor.getHeight();
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
