package org.antlr.runtime;

/** A lexer is recognizer that draws input symbols from a character stream.
 *  lexer grammars result in a subclass of this object. A Lexer object
 *  uses simplified match() and error recovery mechanisms in the interest
 *  of speed. 
 */
public abstract class AbstractLexer extends BaseRecognizer implements
		TokenSource {

    /**
     * Off by default, so emitErrorMessage drops every lexer error message until a caller sets this
     * to true.
     */
    public boolean emitLexerErrors = false;

    /** The character stream the lexer draws its input from. */
    protected final CharStream input;

    /**
     * Leaves input null; reset() tolerates that, but nextToken() and the match methods dereference
     * input without a check.
     */
    public AbstractLexer() {
		input = null;
	}

	public AbstractLexer( final CharStream input ) {
		this(input, new RecognizerSharedState());
	}

	public AbstractLexer( final CharStream input, final RecognizerSharedState state ) {
		super(state);
		this.input = input;
	}

    @Override
	public void emitErrorMessage(final String msg) {
        if (emitLexerErrors) {
			super.emitErrorMessage(msg);
		}
	}

	/**
	 * This is the lexer entry point that sets 'state.token'
	 * @throws RecognitionException
	 */
	public abstract void mTokens() throws RecognitionException; // real work

    @Override
	public void reset() {
        // Input is rewound to index 0 only when present, and per-token state is cleared only when
        // a shared state exists.
        super.reset(); // reset all recognizer state variables
        if (input != null) {
            // wack Lexer state variables
            input.seek(0); // rewind the input
        }
		if (state == null) {
			return; // no shared state work to do
		}
		state.token = null;
		state.type = Token.INVALID_TOKEN_TYPE;
		state.subType = 0;
		state.channel = Token.DEFAULT_CHANNEL;
		state.tokenStartCharIndex = -1;
		state.tokenStartCharPositionInLine = -1;
		state.tokenStartLine = -1;
		state.text = null;
	}

    /** Return a token from this source; i.e., match a token on the char stream. */
    @Override
	public final Token nextToken() {
		// Loops until a token is returned: skip() and reported errors both go round again, and
		// each pass re-records the token start from the current input position.
		while (true) {
			state.token = null;
			state.subType = 0;
			state.channel = Token.DEFAULT_CHANNEL;
			state.tokenStartCharIndex = input.index();
			state.tokenStartCharPositionInLine = input
					.getCharPositionInLine();
			state.tokenStartLine = input.getLine();
			state.text = null;
            // Checked before mTokens(), so empty input yields the EOF token at once, and every
            // later call returns another EOF token.
            if (input.LA(1) == CharStream.EOF) {
				return getEOFToken();
			}
			try {
				mTokens();
                if (state.token == null) {
					state.token = new CommonToken(input, state);
                } else if (state.token == CommonToken.SKIP_TOKEN) {
					continue;
				}
				return state.token;
			} catch (final MismatchedRangeException re) {
				reportError(re);
			} catch (final MismatchedTokenException re) {
				reportError(re);
			} catch (final RecognitionException re) {
				// Other recognition errors have consumed nothing, so recover() drops one character
				// to guarantee progress and avoid repeating the same error forever.
				reportError(re);
				recover(re);
			}
		}
	}

	/**
	 * Build the end-of-file token from the current shared state.
	 */
	protected final Token getEOFToken() {
		// Overwrites state.type and state.text; the EOF token is built from the start fields set
		// by nextToken().
		state.type = Token.EOF;
		state.text = "<EOF>";
		return new CommonToken(input, state);
	}

    /** Instruct the lexer to skip creating a token for current lexer rule
     *  and look for another token.  nextToken() knows to keep looking when
     *  a lexer rule finishes with token set to SKIP_TOKEN.  Recall that
     *  if token==null at end of any token rule, it creates one for you
     *  and emits it.
     */
	protected final void skip() {
		state.token = CommonToken.SKIP_TOKEN;
	}

	@Override
	public final String getSourceName() {
		return input.getSourceName();
	}

	@Override
	public final void setSourceName( final String sourceName ) {
		input.setSourceName(sourceName);
	}

	// Lexer accept

	protected final void match( final String s ) throws MismatchedTokenException {
		for (final char c : s.toCharArray()) {
			if (input.LA(1) != c) {
                // While backtracking, a mismatch only sets failed and returns, without consuming
                // or throwing; characters of s already matched stay consumed.
                if (state.backtracking > 0) {
                    state.failed = true;
                    return;
                }
				final MismatchedTokenException mte = new MismatchedTokenException(
						c, input);
				recover(mte); // don't really recover; just consume in lexer
				throw mte;
			}
			input.consume();
			state.failed = false;
		}
	}

	/**
	 * Consumes whatever is next without any check, including at end of input.
	 */
	protected final void matchAny() {
		input.consume();
	}

	protected final void match( final int c ) throws MismatchedTokenException {
		if (input.LA(1) != c) {
            if (state.backtracking > 0) {
                state.failed = true;
                return;
            }
			final MismatchedTokenException mte = new MismatchedTokenException(c,
					input);
			recover(mte);
			throw mte;
		}
		input.consume();
		state.failed = false;
	}

	protected final void matchRange( final int a, final int b )
			throws MismatchedRangeException {
		// Both bounds are inclusive: matchRange('0','9') accepts '0' and '9'.
		if (input.LA(1) < a || input.LA(1) > b) {
            if (state.backtracking > 0) {
                state.failed = true;
                return;
            }
			final MismatchedRangeException mre = new MismatchedRangeException(a,
					b, input);
			recover(mre);
			throw mre;
		}
		input.consume();
		state.failed = false;
	}

	/** Lexers simply kill a character and hope it all works out. */
	protected final void recover( final RecognitionException re ) {
		input.consume();
	}

	protected final void setText( final String text ) {
		state.text = text;
	}

    /** Report the error through displayRecognitionError. */
	@Override
	public final void reportError( final RecognitionException e ) {
		displayRecognitionError(getTokenNames(), e);
	}

    @Override
	public final String getErrorMessage( final RecognitionException e,
			final String[] tokenNames ) {
		String msg;
		if (e instanceof MismatchedTokenException) {
			final MismatchedTokenException mte = (MismatchedTokenException) e;
			msg = "mismatched character " + getCharErrorDisplay(e.c)
					+ " expecting " + getCharErrorDisplay(mte.expecting);
		} else if (e instanceof NoViableAltException) {
			msg = "no viable alternative at character " + getCharErrorDisplay(e.c);
		} else if (e instanceof EarlyExitException) {
			msg = "required (...)+ loop did not match anything at character "
					+ getCharErrorDisplay(e.c);
		} else if (e instanceof MismatchedNotSetException) {
			final MismatchedNotSetException mse = (MismatchedNotSetException) e;
			msg = "mismatched character " + getCharErrorDisplay(e.c)
					+ " expecting set " + mse.expecting;
		} else if (e instanceof MismatchedSetException) {
			final MismatchedSetException mse = (MismatchedSetException) e;
			msg = "mismatched character " + getCharErrorDisplay(e.c)
					+ " expecting set " + mse.expecting;
		} else if (e instanceof MismatchedRangeException) {
			final MismatchedRangeException mre = (MismatchedRangeException) e;
			msg = "mismatched character " + getCharErrorDisplay(e.c)
					+ " expecting set " + getCharErrorDisplay(mre.a) + ".."
					+ getCharErrorDisplay(mre.b);
		} else {
			msg = super.getErrorMessage(e, tokenNames);
		}
		return msg;
	}

	private static String getCharErrorDisplay( final int c ) {
		final StringBuilder sb = new StringBuilder();
		// EOF and control characters show as an escape inside the quotes, e.g. '\n = 10'.
		sb.append("'");
		switch (c) {
		case Token.EOF:
			sb.append("<EOF>");
			break;
		case '\n':
			sb.append("\\n");
			break;
		case '\t':
			sb.append("\\t");
			break;
		case '\r':
			sb.append("\\r");
			break;
		default:
			sb.append((char) c);
			break;
		}
		sb.append(" = ");
		sb.append(c);
		sb.append("'");
		return sb.toString();
	}

	protected final void traceIn( final String ruleName, final int ruleIndex ) {
		// LA(1) is cast to char, so at end of input the trace shows a non-printing character.
		final String inputSymbol = "" + (char) input.LA(1) + " line=" + input.getLine() + ":"
				+ input.getCharPositionInLine();
		super.traceIn(ruleName, ruleIndex, inputSymbol);
	}

	protected final void traceOut( final String ruleName, final int ruleIndex ) {
		final String inputSymbol = "" + (char) input.LA(1) + " line=" + input.getLine() + ":"
				+ input.getCharPositionInLine();
		super.traceOut(ruleName, ruleIndex, inputSymbol);
	}
}
