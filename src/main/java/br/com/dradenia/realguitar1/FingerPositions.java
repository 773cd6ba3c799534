/*
 * Plain holder of six fret numbers, set once in constructor order with string1 first. The fields
 * are package-visible and not final, so other classes read and may change them directly.
 */
package br.com.dradenia.realguitar1;

/**
 * Fret pressed on each of the six strings for one chord shape; a negative value marks a string
 * that is not played.
 */
public final class FingerPositions {

	int string1, string2, string3, string4, string5, string6;

	public FingerPositions(int string1, int string2, int string3, int string4, int string5, int string6) {
		this.string1 = string1;
		this.string2 = string2;
		this.string3 = string3;
		this.string4 = string4;
		this.string5 = string5;
		this.string6 = string6;
	}
}
