/*
 * Runs MainScreenRun through JUnit from a plain main method and prints each failure's stack trace.
 */
package br.com.dradenia.realguitar1;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: runs the launcher screen under Robolectric, which stands for
 * Android here, and exits 0 when it came up.
 */
public final class AppStart {

	private AppStart() {
	}

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(MainScreenRun.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		// Exits with 1 on any failure, so a script can tell a failed start from a good one.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
