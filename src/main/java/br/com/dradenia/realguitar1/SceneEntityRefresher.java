/*
 * Rebuilds the activity's entity scene from chordState, on whichever thread runs this. The title
 * and seven slot entities each get b then d on entityScene, and any that is null is skipped. The
 * background and seven finger entities then all get c, after which only the fingers get a.
 * activity.onEntitiesLoaded is called last.
 */
package br.com.dradenia.realguitar1;

final class SceneEntityRefresher implements Runnable {
	final ChordsActivity activity;

	SceneEntityRefresher(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Any exception is dropped and ends the run, so onEntitiesLoaded is not reached when an
		// earlier call throws.
		try {
			// Each entity is checked before use, and the cast is needed for the call to b.
			if (this.activity.chordState.titleEntity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.titleEntity);
				this.activity.entityScene.d(this.activity.chordState.titleEntity);
			}
			
            // The same pair of calls repeats for each slot below, in slot order from one to seven.
            if (this.activity.chordState.slot1Entity != null) {
                this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot1Entity);
                this.activity.entityScene.d(this.activity.chordState.slot1Entity);
            }
			
			if (this.activity.chordState.slot2Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot2Entity);
				this.activity.entityScene.d(this.activity.chordState.slot2Entity);
			}

			if (this.activity.chordState.slot3Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot3Entity);
				this.activity.entityScene.d(this.activity.chordState.slot3Entity);
			}

			if (this.activity.chordState.slot4Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot4Entity);
				this.activity.entityScene.d(this.activity.chordState.slot4Entity);
			}

			if (this.activity.chordState.slot5Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot5Entity);
				this.activity.entityScene.d(this.activity.chordState.slot5Entity);
			}

			if (this.activity.chordState.slot6Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot6Entity);
				this.activity.entityScene.d(this.activity.chordState.slot6Entity);
			}

			if (this.activity.chordState.slot7Entity != null) {
				this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.chordState.slot7Entity);
				this.activity.entityScene.d(this.activity.chordState.slot7Entity);
			}

			// Unlike the slots, these eight are used without a null check, and every c call comes
			// before any a call.
			this.activity.entityScene.c(this.activity.chordState.backgroundEntity);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity1);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity2);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity3);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity4);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity5);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity6);
			this.activity.entityScene.c(this.activity.chordState.fingerEntity7);

			// The background is left out here, so it gets c but not a.
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity1);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity2);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity3);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity4);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity5);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity6);
			this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.chordState.fingerEntity7);

			this.activity.onEntitiesLoaded();
        }
        catch (Exception e) {
            
        }
	}
}
