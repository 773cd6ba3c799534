/*
 * Extends b with a touch handler that asks the FretboardLayout given at construction to show the
 * menu through its actions field. That field is read on each qualifying touch, so it must be set
 * before the first one.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class ConfigButtonSprite extends b {

    final FretboardLayout layout;

    ConfigButtonSprite(FretboardLayout layout, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b textureRegion) {
        super(x, y, width, height, textureRegion);
        this.layout = layout;
    }

    /**
     * Calls showMenu only when event.e() holds, yet returns true for every event, so all
     * touches are consumed.
     */
    @Override
    public final boolean a(org.anddev.andengine.f.a.a_2 event) {
        if (event.e()) {
            layout.actions.showMenu();
        }
        return true;
    }
}
