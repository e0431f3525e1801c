package org.antlr.runtime;

/** A token: a type, a channel and the text it was made from. */
public interface Token {

	/** The type of the token at the end of the input. */
	int EOF = CharStream.EOF;

	int INVALID_TOKEN_TYPE = 0;

	/** The channel that a parser reads. */
	int DEFAULT_CHANNEL = 0;

	int getType();

	int getChannel();

	String getText();

	/** The token's index among all tokens of its stream. */
	int getTokenIndex();

	void setTokenIndex(int index);
}
