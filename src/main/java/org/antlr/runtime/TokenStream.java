package org.antlr.runtime;

import java.util.List;

/** A stream of tokens from a TokenSource, read on one channel. */
public interface TokenStream extends IntStream {

	TokenSource getTokenSource();

	int range();

	/** Remember the current position for rewind(). */
	int mark();

	void release(int marker);

	void rewind(int marker);

	/** Go back to the latest mark. */
	void rewind();

	int size();

	/** The token at index i among all tokens. */
	Token get(int i);

	List<Token> getTokens();

	List<Token> getDefaultChannelTokens();

	/** The token k ahead of the current position, from 1; k &lt; 0 looks back. */
	Token LT(int k);

	/** Read all tokens from the source. */
	void fill();

	/** The text of the tokens from index start to index stop. */
	String toString(int start, int stop);

	String toString(Token start, Token stop);
}
