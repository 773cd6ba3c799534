/*
 * Shared helpers for the Robolectric tests. registerBilling makes BillingServiceStandIn both
 * resolve and bind for the store's billing intent. start builds and resumes a screen, then idles
 * so its loading can run. The touch helpers scale camera coordinates to view pixels and dispatch
 * MotionEvents to the engine view. Time only moves when idle advances the main looper, so tap
 * idles after touching, and finish first waits for the named background threads, then drains what
 * they posted.
 */
package br.com.dradenia.realguitar1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.BillingServiceStandIn;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays Android's part for the start command and the tests: registers the billing stand-in as the
 * device's billing service, starts a screen as Android does, runs its looper and touches its
 * engine view where a sprite is.
 */
final class Host {

	private Host() {
	}

	/** Makes the billing stand-in answer the app's bind, as the store app would on a device. */
	static void registerBilling() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = BillingServiceStandIn.class.getName();
		// Both registrations are needed: the resolve info lets the package manager find a service
		// for the intent, and the bind mapping hands over the service's binder when the app binds.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
		BillingServiceStandIn service = Robolectric.setupService(BillingServiceStandIn.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", BillingServiceStandIn.class.getName()), service.onBind(intent));
	}

	/** Creates, starts and resumes the screen, gives it focus and lets its loading run. */
	static <T extends Activity> ActivityController<T> start(Class<T> screen) {
		// Focus is given as a device would give it; the 1000 ms idle then lets the splash and
		// loading finish before the caller looks at the scene.
		ActivityController<T> controller = Robolectric.buildActivity(screen).setup().windowFocusChanged(true);
		idle(1000);
		return controller;
	}

	/** Lets the main looper, and with it the engine's update loop, run for the given time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Waits, a bounded time, until ended holds and no thread is running one of the given jobs,
	 * joining each one found so that what it wrote is seen here; then runs what they posted to the
	 * main looper.
	 */
	static void finish(BooleanSupplier ended, Class<?>... jobs) throws InterruptedException {
		// Polls for at most 500 × 10 ms, about 5 s. If ended never holds, the method goes on
		// anyway and the caller's checks report the failure.
		for (int i = 0; i < 500 && !ended.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		// A thread counts as running a job when any frame of its stack has the job's class name.
		// join(10) waits for it, and a completed join makes the thread's writes visible here. The
		// loop is bounded at 500 rounds.
		for (int i = 0; i < 500; i++) {
			Thread running = running(jobs);
			if (running == null) {
				break;
			}
			running.join(10);
		}
		// Runs the work the threads posted to the main looper.
		idle(200);
	}

	private static Thread running(Class<?>... jobs) {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : thread.getValue()) {
				for (Class<?> job : jobs) {
					if (job.getName().equals(frame.getClassName())) {
						return thread.getKey();
					}
				}
			}
		}
		return null;
	}

	/** The engine's view, which the screens put first into the main layout. */
	static View engineView(Activity activity) {
		return ((ViewGroup) activity.findViewById(R.id.geral)).getChildAt(0);
	}

	/** A finger put down at (x, y) in camera units. */
	static void down(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_DOWN, x, y);
	}

	static void move(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_MOVE, x, y);
	}

	static void up(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of the sprite, then lets the update loop run. */
	static void tap(Activity activity, org.anddev.andengine.d.e.b sprite) {
		float x = sprite.n + sprite.A / 2;
		float y = sprite.o + sprite.B / 2;
		down(activity, x, y);
		up(activity, x, y);
		idle(100);
	}

	private static void send(Activity activity, int action, float x, float y) {
		View view = engineView(activity);
		org.anddev.andengine.c.a.a_2 camera = ((org.anddev.andengine.g.a.c) activity).d.getCamera();
		// Scales by view size over camera.a() and camera.b(). For example, a view 1280 wide with
		// a() of 640 sends x = 100 as 200.
		float viewX = x * view.getWidth() / camera.a();
		float viewY = y * view.getHeight() / camera.b();
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and the meta state is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		// The event is only recycled after dispatch, because the view reads it synchronously.
		event.recycle();
	}
}
