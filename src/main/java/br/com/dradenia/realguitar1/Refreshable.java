package br.com.dradenia.realguitar1;

/**
 * Something that can be refreshed.
 */
public interface Refreshable {
	
	/**
	 * Refreshes this object.
	 */
	public void refresh();
}
