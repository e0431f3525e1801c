package org.antlr.runtime;

/** The input did not match: records where, and the symbol that was found. */
public class RecognitionException extends Exception {
	private static final long serialVersionUID = 1L;

	/** Index of the unexpected symbol. */
	public int index;

	/** The unexpected symbol. */
	public int c;

	/** Line and position in line of the unexpected character, from a CharStream. */
	public int line;

	public int charPositionInLine;

	public RecognitionException() {}

	public RecognitionException( final IntStream input ) {
		index = input.index();
		c = input.LA(1);
		if (input instanceof CharStream) {
			line = ((CharStream) input).getLine();
			charPositionInLine = ((CharStream) input).getCharPositionInLine();
		}
	}

	public int getUnexpectedType() {
		return c;
	}
}
