/*
 * Signals a symbol outside a..b, keeping both bounds beside the position and symbol the superclass
 * records.
 */
package org.antlr.runtime;

/** A symbol outside the range a..b. */
public class MismatchedRangeException extends RecognitionException {
	private static final long serialVersionUID = 1L;

	public final int a;

	public final int b;

	/**
	 * The bounds are stored as given, so a may exceed b.
	 */
	public MismatchedRangeException( final int a, final int b, final IntStream input ) {
		super(input);
		this.a = a;
		this.b = b;
	}
}
