package org.antlr.runtime;

/** The state of a recognizer while it makes one token. */
public class RecognizerSharedState {

	/** The token that a rule set, or null to have nextToken() make one. */
	public Token token;

	public int type;

	public int subType;

	public int channel;

	/** Index, position in line and line of the token's first character. */
	public int tokenStartCharIndex;

	public int tokenStartCharPositionInLine;

	public int tokenStartLine;

	/** Text set by a rule, in place of the matched characters. */
	public String text;

	/** Above 0, a failed match sets failed instead of throwing. */
	public int backtracking;

	public boolean failed;
}
