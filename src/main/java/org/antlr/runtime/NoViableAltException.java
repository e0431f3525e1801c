package org.antlr.runtime;

/** No alternative of a rule matches the input. */
public class NoViableAltException extends RecognitionException {
	private static final long serialVersionUID = 1L;

	public NoViableAltException( final IntStream input ) {
		super(input);
	}
}
