/*
 * Reorders the game scene's two let-ring buttons on the activity's entity scene according to
 * loopEnabled, by calling d, b, c and a on entityScene in that fixed order.
 */
package br.com.dradenia.realguitar1;

/**
 * When loopEnabled is set, letRingOffButton goes through d then b and letRingOnButton goes through
 * c then a; otherwise the two entities swap roles
 */
final class EntitySwapRunnable implements Runnable {
	final ChordsActivity activity;

	EntitySwapRunnable(ChordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
        // Any exception from these calls is dropped, so one thrown midway leaves the earlier calls
        // in effect and skips the rest.
        try {
            if (this.activity.loopEnabled) {
		        this.activity.entityScene.d(this.activity.gameScene.letRingOffButton);
		        this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.gameScene.letRingOffButton);
		        this.activity.entityScene.c(this.activity.gameScene.letRingOnButton);
		        this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.gameScene.letRingOnButton);
		    }
		    else {
		        this.activity.entityScene.d(this.activity.gameScene.letRingOnButton);
		        this.activity.entityScene.b((org.anddev.andengine.d.c.e) this.activity.gameScene.letRingOnButton);
		        this.activity.entityScene.c(this.activity.gameScene.letRingOffButton);
		        this.activity.entityScene.a((org.anddev.andengine.d.c.e) this.activity.gameScene.letRingOffButton);
		    }
		}
        catch (Exception e) {

        }
	}
}
