/*
 * A set-mismatch recognition error whose text form pairs the unexpected input symbol type with the
 * expected set, separated by "!=".
 */
package org.antlr.runtime;

public class MismatchedNotSetException extends MismatchedSetException {
	private static final long serialVersionUID = 1L;

	public MismatchedNotSetException() {}

	public MismatchedNotSetException(final BitSet expecting, final IntStream input) {
		super(expecting, input);
	}

	@Override
	public String toString() {
		return "MismatchedNotSetException(" + getUnexpectedType() + "!=" + expecting
				+ ")";
	}
}
