/*
 * Holds one package-wide static int, instrument, starting at 0, which any class in the package can
 * read or change.
 */
package br.com.dradenia.realguitar1;

public final class Flags {

    static int instrument = 0;
}
