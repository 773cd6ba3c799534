/*
 * Final class with no fields, methods or behaviour of its own.
 */
package br.com.dradenia.realguitar1;

public final class EmptyMarker {
}
