/*
 * Signals a one-or-more loop that matched nothing, recording the input's current position.
 */
package org.antlr.runtime;

/** A (...)+ loop matched nothing. */
public class EarlyExitException extends RecognitionException {
	private static final long serialVersionUID = 1L;

	public EarlyExitException( final IntStream input ) {
		super(input);
	}
}
