package org.antlr.runtime;

/** A CharStream over the characters of a string. */
public class StringCharStream implements CharStream {

	private final String fData;

	/** Index of the next character. */
	private int fIndex = 0;

	private int fLine = 1;

	private int fCharPositionInLine = 0;

	private String fSourceName;

	public StringCharStream( final String data ) {
		fData = data;
	}

	@Override
	public final void consume() {
		// At the end of the input this does nothing.
		if (fIndex < fData.length()) {
			if (fData.charAt(fIndex) == '\n') {
				fLine++;
				fCharPositionInLine = 0;
			} else {
				fCharPositionInLine++;
			}
			fIndex++;
		}
	}

	@Override
	public final int LA( final int i ) {
		final int at = fIndex + i - 1;
		return at < fData.length() ? fData.charAt(at) : EOF;
	}

	@Override
	public final int index() {
		return fIndex;
	}

	@Override
	public final void seek( final int index ) {
		// Going back starts over from the first character, so line and position are counted anew.
		if (index < fIndex) {
			fIndex = 0;
			fLine = 1;
			fCharPositionInLine = 0;
		}
		while (fIndex < index && fIndex < fData.length()) {
			consume();
		}
	}

	@Override
	public final int getLine() {
		return fLine;
	}

	@Override
	public final int getCharPositionInLine() {
		return fCharPositionInLine;
	}

	@Override
	public final String substring( final int start, final int stop ) {
		return fData.substring(start, stop + 1);
	}

	@Override
	public final String getSourceName() {
		return fSourceName;
	}

	@Override
	public final void setSourceName( final String sourceName ) {
		fSourceName = sourceName;
	}
}
