package br.com.dradenia.realguitar1;

/**
 * When secondaryMode is set, secondaryEntity goes through d then b and primaryEntity goes through
 * c then a; otherwise the two entities swap roles
 */
final class EntitySwapRunnable implements Runnable {
	final ChordsActivity activity;

	EntitySwapRunnable(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
        // An exception stops the swap partway, so one entity may have had its calls while the
        // other has not
        try {
            if (this.activity.secondaryMode) {
		        this.activity.entityScene.d(this.activity.gameScene.secondaryEntity);
		        this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.gameScene.secondaryEntity);
		        this.activity.entityScene.c(this.activity.gameScene.primaryEntity);
		        this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.gameScene.primaryEntity);
		    }
		    else {
		        this.activity.entityScene.d(this.activity.gameScene.primaryEntity);
		        this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.gameScene.primaryEntity);
		        this.activity.entityScene.c(this.activity.gameScene.secondaryEntity);
		        this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.gameScene.secondaryEntity);
		    }
		}
        catch (Exception e) {

        }
	}
}
