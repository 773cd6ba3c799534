/*
 * Callback that raises the sprite's d() value by 0.025 per call through b and calls handler.a()
 * while the value stays at or below 1.2. Once it is above, it sets the value back to 1.0 and
 * passes the handler to activity.d.b, about nine calls from 1.0.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.d.e.b;

final class GrowAnimation implements a {

    final SoloActivity activity;
    final b sprite;

    GrowAnimation(SoloActivity soloActivity, b sprite) {
        this.activity = soloActivity;
        this.sprite = sprite;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.b.b handler) {
        this.sprite.b(this.sprite.d() + 0.025f);
        if (this.sprite.d() <= 1.2f) {
            handler.a();
            return;
        }
        this.sprite.b(1.0f);
        this.activity.d.b(handler);
    }
}
