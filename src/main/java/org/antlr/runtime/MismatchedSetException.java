/*
 * Signals a symbol outside an expected BitSet, recorded with the input position.
 */
package org.antlr.runtime;

/** A symbol outside the expected set. */
public class MismatchedSetException extends RecognitionException {
	private static final long serialVersionUID = 1L;

	public BitSet expecting;

	/**
	 * Leaves expecting null and every position field zero.
	 */
	public MismatchedSetException() {}

	public MismatchedSetException( final BitSet expecting, final IntStream input ) {
		super(input);
		this.expecting = expecting;
	}
}
