/*
 * Signals a symbol other than the one expected, keeping that symbol beside the recorded input
 * position.
 */
package org.antlr.runtime;

/** Another symbol than the one expected. */
public class MismatchedTokenException extends RecognitionException {
	private static final long serialVersionUID = 1L;

	public final int expecting;

	public MismatchedTokenException( final int expecting, final IntStream input ) {
		super(input);
		this.expecting = expecting;
	}
}
