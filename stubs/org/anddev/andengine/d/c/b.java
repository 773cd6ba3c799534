/*
 * Stand-in for the game engine library, which no registry serves; it does the engine's plain work
 * and draws nothing. This class is a scene: the entities attached to it, in drawing order, and the
 * touch areas it hands touches to.
 */
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scene. A down goes to the registered areas that contain the point, last registered first, until
 * one takes it. A move or up goes the same way, and also to the area that took this pointer's last
 * touch even when the point has left it, so that area learns the pointer is gone.
 */
public class b {
	/** Flag the app sets; nothing reads it here. */
	public boolean y;

	private final List<org.anddev.andengine.d.c_2> children = new ArrayList<>();
	private final List<e> areas = new ArrayList<>();
	/** Per pointer id, the area that took that pointer's last touch. */
	private final Map<Integer, e> holders = new HashMap<>();

	/** Called once after creation; nothing to set up here. */
	public void h() {
	}

	/** Attaches an entity on top of the others. */
	public synchronized void c(org.anddev.andengine.d.c_2 entity) {
		children.add(entity);
	}

	/** Detaches an entity; nothing happens when it is not attached. */
	public synchronized void d(org.anddev.andengine.d.c_2 entity) {
		children.remove(entity);
	}

	/** Index of an attached entity, -1 when absent. */
	public synchronized int b(org.anddev.andengine.d.c_2 entity) {
		return children.indexOf(entity);
	}

	/** Registers a touch area on top of the others. */
	public synchronized void a(e area) {
		areas.add(area);
	}

	/** Unregisters a touch area; nothing happens when it is not registered. */
	public synchronized void b(e area) {
		areas.remove(area);
		while (holders.values().remove(area)) {
			// drop every pointer that area held
		}
	}

	/** Hands a touch to the areas as described above; true when one took it. */
	public boolean onTouch(org.anddev.andengine.f.a.a_2 event) {
		List<e> candidates;
		e holder;
		synchronized (this) {
			candidates = new ArrayList<>(areas);
			holder = event.e() ? null : holders.get(event.c());
		}
		e taker = null;
		for (int i = candidates.size() - 1; i >= 0 && taker == null; i--) {
			e area = candidates.get(i);
			if ((area == holder || area.contains(event.a(), event.b())) && isRegistered(area) && area.a(event)) {
				taker = area;
			}
		}
		synchronized (this) {
			if (taker == null || event.f()) {
				holders.remove(event.c());
			} else {
				holders.put(event.c(), taker);
			}
		}
		return taker != null;
	}

	private synchronized boolean isRegistered(e area) {
		return areas.contains(area);
	}

	/** The attached entities, one per line, bottom first. */
	@Override
	public synchronized String toString() {
		StringBuilder text = new StringBuilder();
		for (org.anddev.andengine.d.c_2 child : children) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(child);
		}
		return text.toString();
	}
}
