package org.antlr.runtime;

/** A set of symbols, e.g. the ones an error expected. */
public class BitSet extends java.util.BitSet {
	private static final long serialVersionUID = 1L;
}
