package org.antlr.runtime;

/** A stream of symbols, characters or tokens, that a recognizer reads one at a time. */
public interface IntStream {

	/** Move past the current symbol. */
	void consume();

	/** The symbol i ahead of the current position, from 1. */
	int LA(int i);

	/** The index of the current symbol. */
	int index();

	/** Move to the symbol at index. */
	void seek(int index);

	/** The name of the input, or null. */
	String getSourceName();

	void setSourceName(String sourceName);
}
