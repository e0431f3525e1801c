package org.antlr.runtime;

/** The base of recognizers: shared state, error reporting and tracing. */
public abstract class BaseRecognizer {

	/** The state; null when made without one. */
	protected final RecognizerSharedState state;

	public BaseRecognizer() {
		this(null);
	}

	public BaseRecognizer( final RecognizerSharedState state ) {
		this.state = state;
	}

	/** Clear failed and backtracking, when there is a state. */
	public void reset() {
		if (state != null) {
			state.failed = false;
			state.backtracking = 0;
		}
	}

	/** Print the message to standard error. */
	public void emitErrorMessage( final String msg ) {
		System.err.println(msg);
	}

	public abstract void reportError(RecognitionException e);

	/** Emit one line: the source name when there is one, the error's line:position and message. */
	public void displayRecognitionError( final String[] tokenNames, final RecognitionException e ) {
		final String sourceName = getSourceName();
		final String where = (sourceName != null ? sourceName + " " : "") + "line " + e.line + ":"
				+ e.charPositionInLine;
		emitErrorMessage(where + " " + getErrorMessage(e, tokenNames));
	}

	/** The names of the token types; none by default. */
	public String[] getTokenNames() {
		return null;
	}

	/** The message for an error of a type that no subclass names. */
	public String getErrorMessage( final RecognitionException e, final String[] tokenNames ) {
		return e.getClass().getSimpleName() + " at symbol " + e.getUnexpectedType();
	}

	public void traceIn( final String ruleName, final int ruleIndex, final Object inputSymbol ) {
		System.out.println("enter " + ruleName + " " + inputSymbol);
	}

	public void traceOut( final String ruleName, final int ruleIndex, final Object inputSymbol ) {
		System.out.println("exit " + ruleName + " " + inputSymbol);
	}

	public abstract String getSourceName();
}
