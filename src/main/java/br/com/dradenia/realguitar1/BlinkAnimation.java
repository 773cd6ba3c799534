/*
 * Callback that pulses sprite.m between 0 and 1 in steps of 0.1 and calls handler.a() each time,
 * for as long as owner.recording is true. Once recording is false, it restores sprite.m to 1 and
 * passes the handler to owner.activity.d.b.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.d.e.b;

final class BlinkAnimation implements a {

    final RecordingManager owner;
    final b sprite;
    float alpha;
    boolean fadingOut;

    BlinkAnimation(RecordingManager manager, b sprite) {
        this.owner = manager;
        this.sprite = sprite;
        alpha = 1.0f;
        fadingOut = true;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.b.b handler) {
        if (owner.recording) {
            if (fadingOut) {
                alpha -= 0.1f;
                if (alpha <= 0.0f) {
                    fadingOut = false;
                }
            } else {
                alpha += 0.1f;
                if (alpha >= 1.0f) {
                    fadingOut = true;
                }
            }
            // The value is not clamped, so a step just past 0 or 1 is written before the direction
            // flips. From 1.0 it takes about ten calls to turn around.
            sprite.m = alpha;
            handler.a();
        } else {
            sprite.m = 1.0f;
            owner.activity.d.b(handler);
        }
    }
}
