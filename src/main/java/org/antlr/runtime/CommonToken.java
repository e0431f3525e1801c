package org.antlr.runtime;

/** A token made by a lexer from its shared state. */
public class CommonToken implements Token {

	/** The token that skip() sets: nextToken() makes none and goes on. */
	public static final Token SKIP_TOKEN = new CommonToken(Token.INVALID_TOKEN_TYPE,
			Token.DEFAULT_CHANNEL, "", 0, -1);

	private final int fType;

	private final int fChannel;

	private final String fText;

	private final int fLine;

	private final int fCharPositionInLine;

	private int fIndex = -1;

	/**
	 * The token that the state describes: its text is state.text when set, else the characters from
	 * the token's start to the last one consumed.
	 */
	public CommonToken( final CharStream input, final RecognizerSharedState state ) {
		this(state.type, state.channel, state.text != null ? state.text
				: input.substring(state.tokenStartCharIndex, input.index() - 1),
				state.tokenStartLine, state.tokenStartCharPositionInLine);
	}

	private CommonToken( final int type, final int channel, final String text, final int line,
			final int charPositionInLine ) {
		fType = type;
		fChannel = channel;
		fText = text;
		fLine = line;
		fCharPositionInLine = charPositionInLine;
	}

	@Override
	public final int getType() {
		return fType;
	}

	@Override
	public final int getChannel() {
		return fChannel;
	}

	@Override
	public final String getText() {
		return fText;
	}

	@Override
	public final int getTokenIndex() {
		return fIndex;
	}

	@Override
	public final void setTokenIndex( final int index ) {
		fIndex = index;
	}

	/** Index, type, text and line:position, e.g. {@code [@0 type=4 'x' 1:0]}. */
	@Override
	public String toString() {
		return "[@" + fIndex + " type=" + fType + " '" + fText + "' " + fLine + ":"
				+ fCharPositionInLine + "]";
	}
}
