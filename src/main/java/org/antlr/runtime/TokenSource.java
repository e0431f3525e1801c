package org.antlr.runtime;

/** Where tokens come from, e.g. a lexer. */
public interface TokenSource {

	/** The next token; at the end of the input an EOF token, again on every call. */
	Token nextToken();

	String getSourceName();

	void setSourceName(String sourceName);
}
