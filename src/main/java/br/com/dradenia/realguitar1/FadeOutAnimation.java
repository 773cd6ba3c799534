/*
 * Callback that lowers sprite.m by 0.1 per call and calls handler.a() while the value stays above
 * 0. At 0 or below, it clamps sprite.m to 0 and passes the handler to activity.d.b, which from 1.0
 * takes about ten calls.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.d.e.b;

final class FadeOutAnimation implements a {

    final SoloActivity activity;
    final b sprite;

    FadeOutAnimation(SoloActivity soloActivity, b sprite) {
        this.activity = soloActivity;
        this.sprite = sprite;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.b.b handler) {
        sprite.m = sprite.m - 0.1f;
        if (sprite.m > 0.0f) {
            handler.a();
        } else {
            sprite.m = 0.0f;
            activity.d.b(handler);
        }
    }
}
