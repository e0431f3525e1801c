package example;

import java.io.IOException;

import org.antlr.runtime.AbstractLexer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.StringCharStream;
import org.antlr.runtime.Token;

/** A caller's lexer: names, integers, operators, strings, hidden whitespace and skipped comments. */
public class ExampleLexer extends AbstractLexer {

	public static final int NAME = 4;
	public static final int INT = 5;
	public static final int EQUALS = 6;
	public static final int OPERATOR = 7;
	public static final int STRING = 8;
	public static final int WHITESPACE = 9;

	/** The channel of whitespace: kept, but not on the default channel. */
	public static final int HIDDEN = 99;

	public ExampleLexer( final CharStream input ) {
		super(input);
	}

	/** Pick a rule by the next character, the way a generated lexer does. */
	@Override
	public void mTokens() throws RecognitionException {
		final int c = input.LA(1);
		if (isIn(c, 'a', 'z')) {
			do {
				matchRange('a', 'z');
			} while (isIn(input.LA(1), 'a', 'z'));
			state.type = NAME;
		} else if (isIn(c, '0', '9')) {
			do {
				matchRange('0', '9');
			} while (isIn(input.LA(1), '0', '9'));
			state.type = INT;
		} else if (c == '=') {
			match("==");
			state.type = EQUALS;
		} else if (c == '/' && input.LA(2) == '/') {
			match("//");
			while (input.LA(1) != '\n' && input.LA(1) != CharStream.EOF) {
				matchAny();
			}
			skip();
		} else if ("+-*/();".indexOf(c) >= 0) {
			match(c);
			state.type = OPERATOR;
		} else if (c == '"') {
			match('"');
			while (input.LA(1) != '"' && input.LA(1) != CharStream.EOF) {
				matchAny();
			}
			match('"');
			setText(input.substring(state.tokenStartCharIndex + 1, input.index() - 2));
			state.type = STRING;
		} else if (" \t\r\n".indexOf(c) >= 0) {
			do {
				matchAny();
			} while (" \t\r\n".indexOf(input.LA(1)) >= 0);
			state.type = WHITESPACE;
			state.channel = HIDDEN;
		} else {
			throw new NoViableAltException(input);
		}
	}

	private static boolean isIn( final int c, final int a, final int b ) {
		return c >= a && c <= b;
	}

	/** Print the on-channel tokens of standard input, one a line, then the text of all tokens. */
	public static void main( final String[] args ) throws IOException {
		final ExampleLexer lexer = new ExampleLexer(new StringCharStream(new String(
				System.in.readAllBytes())));
		lexer.emitLexerErrors = true;
		final CommonTokenStream tokens = new CommonTokenStream(lexer);
		tokens.fill();
		for (final Token t : tokens.getDefaultChannelTokens()) {
			System.out.println(t);
		}
		System.out.println(tokens);
	}
}
