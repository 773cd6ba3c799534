/*
 * A header sprite that keeps the shared FretboardLayout given at construction and, for a touch
 * whose e() check passes, calls back() on that layout's actions object.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class BackButtonSprite extends b {

    final FretboardLayout layout;

    BackButtonSprite(FretboardLayout layout, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b textureRegion) {
        super(x, y, width, height, textureRegion);
        this.layout = layout;
    }

    /**
     * Consumes the event only when it calls back; other events return false and go on
     * to other touch handlers.
     */
    @Override
    public final boolean a(org.anddev.andengine.f.a.a_2 event) {
        boolean result;

        if (event.e()) {
            layout.actions.back();
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
