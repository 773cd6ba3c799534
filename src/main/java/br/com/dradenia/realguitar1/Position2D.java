package br.com.dradenia.realguitar1;

/* A simple 2D position. */
public final class Position2D {
	/**
	 * Plain holder; fields are package-private and set directly by callers.
	 */
	float posX, posY;
}
