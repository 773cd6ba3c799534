/*
 * Raises the entity's value read by d() by 0.025 on each callback, and calls handler.a() again
 * until it passes 1.2.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.d.e.b;

final class ScaleUpRunnable implements a {
	final ChordsActivity activity;
	final b entity;

	ScaleUpRunnable(ChordsActivity activity, b entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.b.b handler) {
		entity.b(entity.d() + 0.025f);
		if (entity.d() <= 1.2f) {
			handler.a();
		}
		else {
			// Past 1.2 the value is set back to 1.0 and the handler is passed to activity.d.b.
			entity.b(1.0f);
			this.activity.d.b(handler);
		}
	}
}
