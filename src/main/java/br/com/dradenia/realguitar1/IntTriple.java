/*
 * Mutable holder of three ints, each starting at zero.
 */
package br.com.dradenia.realguitar1;

public final class IntTriple {
	int first = 0;
	int second = 0;
	int third = 0;
}
