package org.antlr.runtime;

/** A stream of characters that keeps the line and the position in the line. */
public interface CharStream extends IntStream {

	/** LA() past the last character. */
	int EOF = -1;

	/** The current line, from 1. */
	int getLine();

	/** The position of the current character in its line, from 0. */
	int getCharPositionInLine();

	/** The characters from index start to index stop, both included. */
	String substring(int start, int stop);
}
