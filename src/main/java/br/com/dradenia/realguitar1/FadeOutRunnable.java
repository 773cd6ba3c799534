/*
 * Lowers an entity's m field by 0.1 on each callback, and calls handler.a() again while it stays
 * above zero.
 */
package br.com.dradenia.realguitar1;

import org.anddev.andengine.c.b.b.a;
import org.anddev.andengine.d.e.b;

final class FadeOutRunnable implements a {
	final ChordsActivity activity;
	final b entity;

	FadeOutRunnable(ChordsActivity activity, b entity) {
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.b.b handler) {
		entity.m = (entity.m - 0.1f);
		if (entity.m > 0.0f) {
			handler.a();
		}
		else {
			// Once it reaches zero or below, m is set to exactly zero and the handler is passed to
			// activity.d.b.
			entity.m = 0.0f;
			this.activity.d.b(handler);
		}
	}
}
