package br.com.dradenia.realguitar1;

import org.anddev.andengine.d.e.b;

final class ToggleSprite extends b {

    final FretboardLayout layout;

    ToggleSprite(FretboardLayout layout, float x, float y, float width, float height, org.anddev.andengine.opengl.c.c.b textureRegion) {
        super(x, y, width, height, textureRegion);
        this.layout = layout;
    }

    /**
     * Calls onToggleTouched only when event.e() holds, yet returns true for every event, so all
     * touches are consumed.
     */
    @Override
    public final boolean a(org.anddev.andengine.f.a.a_2 event) {
        if (event.e()) {
            layout.controls.onToggleTouched();
        }
        return true;
    }
}
