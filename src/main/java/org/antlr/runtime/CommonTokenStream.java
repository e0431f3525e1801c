package org.antlr.runtime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/** The most common stream of tokens is one where every token is buffered up
 *  and tokens are prefiltered for a certain channel (the parser will only
 *  see these tokens and cannot change the filter channel number during the
 *  parse).
 */
public class CommonTokenStream implements TokenStream, Serializable {

	private static final long serialVersionUID = 6730579686721161136L;

	/**
	 * Transient, so after deserialization this field is null, and fill() and the source-name
	 * methods fail.
	 */
	protected final transient TokenSource fTokenSource;

    /** All tokens from the TokenSource */
    protected final List<Token> fTokens = new ArrayList<>(512);

    /** Tokens from the TokenSource that are on the filtered channel */
    protected final List<Token> fChannelTokens = new ArrayList<>(256);

    /** The channel to filter */
    protected final int fChannel;

    /** Range reported by range(); always -1. */
    private final int fRange;

    /** Current position within the on-channel tokens. */
    private int fIndex = 0;

    /**
     * Single slot: a nested mark() overwrites it, and rewind() returns to the latest mark only.
     */
    private int fLastMarker;

    /** Create a stream that filters the default channel 0. */
    public CommonTokenStream( final TokenSource lexer ) {
        this(lexer, Token.DEFAULT_CHANNEL);
    }

    public CommonTokenStream(final TokenSource lexer, final int channel) {
    	fTokenSource = lexer;
        fChannel = channel;
        fRange = -1;
    }

    /**
	 * The source delivering the tokens of this stream
	 *
	 * @return the token source
	 */
	@Override
	public final TokenSource getTokenSource() {
		return fTokenSource;
	}

    /** Current position within the on-channel tokens. */
	@Override
    public final int index() { return fIndex; }

    @Override
	public final int range() { return fRange; }

	@Override
	public final int mark() {
        fLastMarker = fIndex; // remember current index
        return fLastMarker;
    }

	/**
	 * mark() only records an index, so there is nothing to free.
	 */
	@Override
	public final void release( final int marker ) {}
	// treat like a no-op

	@Override
	public final void rewind( final int marker ) {
		seek(marker);
	}

	@Override
	public final void rewind() {
		seek(fLastMarker);
	}

	@Override
	public final void seek( final int index ) {
		// Not bounds-checked; the index refers to the on-channel list, not to fTokens.
		fIndex = index;
	}

	@Override
	public final int size() {
		// Counts all tokens, while index() and seek() work on the smaller on-channel list.
		return fTokens.size();
	}

	/**
	 * Consume the token at the current index; i.e. next token. Has no effect
	 * if at the last on-channel token.
	 *
	 * @see org.antlr.runtime.IntStream#consume()
	 */
	@Override
	public final void consume() {
		// Never moves past the last on-channel token: with 3 on-channel tokens the index goes 0,
		// 1, 2 and then stays at 2.
		fIndex++;
		if (fIndex == fChannelTokens.size()) {
            fIndex--;
        }
	}

	/**
	 * The token at index i among all tokens in the stream
	 *
	 * @return the token at index i
	 */
	@Override
	public final Token get( final int i ) {
		if (i < 0 || i >= fTokens.size()) {
			throw new NoSuchElementException("token index " + i
					+ " out of range 0.." + (fTokens.size() - 1));
		}
		return fTokens.get(i);
	}

	/**
	 * Lookahead the token type at the given offset
	 */
	@Override
	public final int LA( final int i ) {
		return LT(i).getType();
	}

	/**
	 * All tokens in the stream
	 *
	 * @return all tokens
	 */
	@Override
	public final List<Token> getTokens() {
		return fTokens;
	}

	/**
	 * All tokens on the filtered channel
	 *
	 * @return the list of all tokens on the filtered channel
	 */
	@Override
	public final List<Token> getDefaultChannelTokens() {
		return fChannelTokens;
	}

    /** Return the ith token from the current position 1..n.  if LT(1) is
     *  the first token, LT(2) is the next (future token). if LT(-1) then
     *  we go backwards from the current token.  LT(0) is undefined for tokens.
     */
	@Override
    public final Token LT( final int k ) {
        if (k == 0) {
        	return null;
        }
        if (k < 0) {
        	return LB(-k);
        }
        // k counts from 1: with fIndex 2, LT(1) is element 2 and LT(2) is element 3.
        final int i = fIndex + k - 1; // look ahead k
        if (i < fChannelTokens.size()) { // not past end of tokens?
        	return fChannelTokens.get(i);
        }
        // Requires fill() first; once past the end this returns the last on-channel token, and an
        // empty list makes get() throw.
        return fChannelTokens.get(fChannelTokens.size() - 1); // return EOF token
        // EOF must be last token
    }

    /** Look backwards k tokens on-channel tokens */
    private Token LB(final int k) {
        // With fIndex 0, LT(-1) yields null.
        if ((fIndex - k) < 0) {
        	return null;
        }
        return fChannelTokens.get(fIndex - k);
    }

    /** Fill all tokens from the token source up to EOF, collecting those
     * on the filtered channel.
     */
	@Override
    public void fill() {
		// Appends on every call, so a second fill() adds another run after the first EOF. Each
		// token's index is its position in fTokens, which toString(Token, Token) relies on. The
		// loop ends only on an EOF-typed token.
		Token t;
		do {
			t = fTokenSource.nextToken();
			t.setTokenIndex(fTokens.size());
			fTokens.add(t);
			if (t.getChannel() == fChannel) {
				fChannelTokens.add(t);
			}
		} while (t.getType() != Token.EOF);
	}

	@Override
	public final String getSourceName() {
		return fTokenSource.getSourceName();
	}

	@Override
	public void setSourceName( final String sourceName ) {
		fTokenSource.setSourceName(sourceName);
	}

	// TokenStream methods ////////////////////////////////////

	@Override
	public final String toString() {
		return toString(0, fTokens.size() - 1);
	}

	@Override
	public final String toString( final int start, int stop ) {
		if (start < 0 || stop < 0) {
			return null;
		}
		// stop is clamped to the last token; if start > stop the result is empty, and text stops
		// before any EOF token.
		if (stop >= fTokens.size()) {
			stop = fTokens.size() - 1;
		}
        final StringBuilder sb = new StringBuilder(512);
		for (int i = start; i <= stop; i++) {
            final Token t = fTokens.get(i);
            if (t.getType() == Token.EOF) {
        		break;
        	}
            sb.append(t.getText());
		}
		return sb.toString();
	}

	@Override
	public final String toString( final Token start, final Token stop ) {
		if (start == null || stop == null) {
			return null;
		}
		return toString(start.getTokenIndex(), stop.getTokenIndex());
	}
}
