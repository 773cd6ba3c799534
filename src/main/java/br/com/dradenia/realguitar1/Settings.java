/*
 * Process-wide settings cache. Static fields hold the current values, and load fills them from the
 * given SharedPreferences and keeps that object. Each setter updates its field and commits the
 * same key synchronously. load must run before any setter or chord select listener, because they
 * all dereference the stored preferences. The chord listeners write their chord index and key
 * directly rather than through a setter.
 */
package br.com.dradenia.realguitar1;

import android.content.SharedPreferences;

public final class Settings {
	static int keyIndex;
	static int chord1Index;
	static int chord2Index;
	static int chord3Index;
	static int chord4Index;
	static int chord5Index;
	static int chord6Index;
	static int chord7Index;
	static int volume;
	static boolean rkadlEnabled;
	static boolean animatedEnabled;
	static boolean repeatEnabled;
	static boolean vibrateEnabled;
	static boolean immersiveMode;
	/**
	 * Assigned by load; used by every setter and by the chord select listeners.
	 */
	static SharedPreferences preferences;

	public static void load(SharedPreferences prefs) {
		preferences = prefs;
		// This line reads from prefs and the later lines read through the just-assigned
		// preferences field; both refer to the same object.
		rkadlEnabled = prefs.getBoolean("br.com.dradenia.realguitar1.rkadl", false);
		animatedEnabled = preferences.getBoolean("br.com.dradenia.realguitar1.animado", true);
		repeatEnabled = preferences.getBoolean("br.com.dradenia.realguitar1.repeat", false);
		vibrateEnabled = preferences.getBoolean("br.com.dradenia.realguitar1.vibrate", false);
		keyIndex = preferences.getInt("br.com.dradenia.realguitar1.key", 7);
		// Chord defaults are positions in the chord name list that the preferences rows and
		// pickers index into.
		chord1Index = preferences.getInt("br.com.dradenia.realguitar1.chord1", 5);
		chord2Index = preferences.getInt("br.com.dradenia.realguitar1.chord2", 20);
		chord3Index = preferences.getInt("br.com.dradenia.realguitar1.chord3", 34);
		chord4Index = preferences.getInt("br.com.dradenia.realguitar1.chord4", 40);
		chord5Index = preferences.getInt("br.com.dradenia.realguitar1.chord5", 53);
		chord6Index = preferences.getInt("br.com.dradenia.realguitar1.chord6", 69);
		chord7Index = preferences.getInt("br.com.dradenia.realguitar1.chord7", 79);
		// Volume is stored as the seek bar's progress value.
		volume = preferences.getInt("br.com.dradenia.realguitar1.volume", 80);
		immersiveMode = preferences.getBoolean("br.com.dradenia.realguitar1.immersivemode", true);
	}

	public static void setVolume(int level) {
		volume = level;
		preferences.edit().putInt("br.com.dradenia.realguitar1.volume", level).commit();
	}

	public static void setRkadlEnabled(boolean enabled) {
		rkadlEnabled = enabled;
		preferences.edit().putBoolean("br.com.dradenia.realguitar1.rkadl", enabled).commit();
	}

	public static void setAnimated(boolean enabled) {
		animatedEnabled = enabled;
		preferences.edit().putBoolean("br.com.dradenia.realguitar1.animado", enabled).commit();
	}

	public static void setRepeatEnabled(boolean enabled) {
		repeatEnabled = enabled;
		preferences.edit().putBoolean("br.com.dradenia.realguitar1.repeat", enabled).commit();
	}

	public static void setVibrateEnabled(boolean enabled) {
		vibrateEnabled = enabled;
		preferences.edit().putBoolean("br.com.dradenia.realguitar1.vibrate", enabled).commit();
	}

	public static void setImmersiveMode(boolean enabled) {
		immersiveMode = enabled;
		preferences.edit().putBoolean("br.com.dradenia.realguitar1.immersivemode", enabled).commit();
	}
}
