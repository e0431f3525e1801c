/*
 * Drives ExampleLexer through StringCharStream and CommonTokenStream, checking tokens, printed
 * errors and stream positions. Standard output and error go to in-memory buffers for each test and
 * are swapped back after it, so printed text compares exactly. stream() fills the token stream up
 * front, so asserts see every token, hidden ones included.
 */
package org.antlr.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import example.ExampleLexer;

/** The lexer, the string CharStream and CommonTokenStream, joined as ExampleLexer.main() joins them. */
public class RuntimeTest {

	private final ByteArrayOutputStream fOut = new ByteArrayOutputStream();
	private final ByteArrayOutputStream fErr = new ByteArrayOutputStream();
	private PrintStream fOldOut;
	private PrintStream fOldErr;

	/**
	 * Runs before each test; restore() must put the originals back or later output stays captured.
	 */
	@Before
	public void capture() {
		fOldOut = System.out;
		fOldErr = System.err;
		System.setOut(new PrintStream(fOut, true));
		System.setErr(new PrintStream(fErr, true));
	}

	@After
	public void restore() {
		System.setOut(fOldOut);
		System.setErr(fOldErr);
	}

	private static ExampleLexer lexer( final String text ) {
		return new ExampleLexer(new StringCharStream(text));
	}

	private static CommonTokenStream stream( final ExampleLexer lexer ) {
		final CommonTokenStream tokens = new CommonTokenStream(lexer);
		tokens.fill();
		return tokens;
	}

	/** Type and text of each token. */
	private static String describe( final List<Token> tokens ) {
		final StringBuilder sb = new StringBuilder();
		for (final Token t : tokens) {
			sb.append(t.getType()).append(':').append(t.getText()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void lexesEachRuleThenEofForever() {
		// The skipped comment leaves the space before it and the newline after it as two
		// whitespace tokens: ab ws 12 ws == ws + ws hi ws ws EOF makes 12.
		final ExampleLexer lexer = lexer("ab 12 == + \"hi\" // c\n");
		final CommonTokenStream tokens = stream(lexer);
		assertEquals("4:ab 5:12 6:== 7:+ 8:hi -1:<EOF>", describe(tokens.getDefaultChannelTokens()));
		assertEquals(12, tokens.getTokens().size());
		assertEquals(ExampleLexer.HIDDEN, tokens.get(1).getChannel());
		assertEquals("[@2 type=5 '12' 1:3]", tokens.get(2).toString());
		assertEquals(Token.EOF, lexer.nextToken().getType());
		assertEquals(Token.EOF, lexer.nextToken().getType());
		assertEquals("", fErr.toString());
	}

	@Test
	public void reportsEachErrorOnOneLineAndGoesOn() {
		stream(lexer("?"));
		assertEquals("", fErr.toString());
		final ExampleLexer lexer = lexer("? a =\nb \"c");
		lexer.emitLexerErrors = true;
		assertEquals("4:a 4:b -1:<EOF>", describe(stream(lexer).getDefaultChannelTokens()));
		// Traced positions: ? is 1:0, the newline where a second = was expected is 1:5, and EOF
		// after the open quote and c is 2:4. Each failing token is dropped, leaving a, b and EOF
		// on the default channel.
		assertEquals("line 1:0 no viable alternative at character '? = 63'\n"
				+ "line 1:5 mismatched character '\\n = 10' expecting '= = 61'\n"
				+ "line 2:4 mismatched character '<EOF> = -1' expecting '\" = 34'\n", fErr.toString());
	}

	@Test
	public void errorMessageOfEachExceptionType() {
		final ExampleLexer lexer = lexer("");
		final CharStream in = new StringCharStream("x");
		final BitSet set = new BitSet();
		set.set('a');
		assertEquals("mismatched character 'x = 120' expecting 'a = 97'",
				lexer.getErrorMessage(new MismatchedTokenException('a', in), null));
		// The bounds print as given, here reversed, and the range message also reads expecting
		// set.
		assertEquals("mismatched character 'x = 120' expecting set 'a = 97'..'\\t = 9'",
				lexer.getErrorMessage(new MismatchedRangeException('a', '\t', in), null));
		assertEquals("mismatched character 'x = 120' expecting set {97}",
				lexer.getErrorMessage(new MismatchedSetException(set, in), null));
		assertEquals("mismatched character 'x = 120' expecting set {97}",
				lexer.getErrorMessage(new MismatchedNotSetException(set, in), null));
		assertEquals("no viable alternative at character 'x = 120'",
				lexer.getErrorMessage(new NoViableAltException(in), null));
		assertEquals("required (...)+ loop did not match anything at character 'x = 120'",
				lexer.getErrorMessage(new EarlyExitException(in), null));
		// A bare RecognitionException falls back to the base message: class name and symbol code.
		assertEquals("RecognitionException at symbol 120",
				lexer.getErrorMessage(new RecognitionException(in), null));
		assertEquals("MismatchedNotSetException(120!={97})",
				new MismatchedNotSetException(set, in).toString());
	}

	@Test
	public void backtrackingFailsWithoutThrowing() {
		for (final String text : new String[] {"=x", "\"a"}) {
			final ExampleLexer lexer = lexer(text);
			lexer.emitLexerErrors = true;
			// Above 0, the missing second = and the missing closing quote set failed instead of
			// throwing, so nothing is printed.
			lexer.state.backtracking = 1;
			lexer.nextToken();
			assertTrue(text, lexer.state.failed);
		}
		assertEquals("", fErr.toString());
	}

	@Test
	public void resetGivesTheFirstTokenAgain() {
		final ExampleLexer lexer = lexer("ab\ncd");
		lexer.nextToken();
		lexer.nextToken();
		// The third token follows ab and the newline; tokens not taken through a stream keep index
		// -1.
		assertEquals("[@-1 type=4 'cd' 2:0]", lexer.nextToken().toString());
		lexer.reset();
		assertEquals("[@-1 type=4 'ab' 1:0]", lexer.nextToken().toString());
	}

	@Test
	public void sourceNameIsSharedAndShownInErrors() {
		final ExampleLexer lexer = lexer("?");
		final CommonTokenStream tokens = new CommonTokenStream(lexer);
		// A name set on either the stream or the lexer is seen through the other and starts the
		// error line.
		tokens.setSourceName("a.txt");
		assertEquals("a.txt", lexer.getSourceName());
		lexer.setSourceName("b.txt");
		assertEquals("b.txt", tokens.getSourceName());
		lexer.emitLexerErrors = true;
		tokens.fill();
		assertTrue(fErr.toString(), fErr.toString().startsWith("b.txt line 1:0 no viable"));
	}

	@Test
	public void traceInAndOutPrintEnterAndExit() {
		final ExampleLexer lexer = lexer("a");
		lexer.traceIn("NAME", 4);
		lexer.traceOut("NAME", 4);
		// The two-argument form prints the next character and its line:position after the rule
		// name.
		assertEquals("enter NAME a line=1:0\nexit NAME a line=1:0\n", fOut.toString());
	}

	@Test
	public void tokenStreamLooksAheadMarksAndRewinds() {
		final CommonTokenStream tokens = stream(lexer("a b c"));
		assertEquals(6, tokens.getTokens().size());
		assertEquals("a b c", tokens.LT(1).getText() + " " + tokens.LT(2).getText() + " "
				+ tokens.LT(3).getText());
		assertNull(tokens.LT(-1));
		assertEquals(ExampleLexer.NAME, tokens.LA(1));
		final int marker = tokens.mark();
		tokens.consume();
		assertEquals("a", tokens.LT(-1).getText());
		for (int i = 0; i < 5; i++) {
			tokens.consume();
		}
		// As asserted, index() and seek() count default-channel tokens (a 0, b 1, c 2, EOF 3) and
		// consuming stops at 3, while get() counts all six, so get(6) throws.
		assertEquals(3, tokens.index());
		assertEquals(Token.EOF, tokens.LA(1));
		assertEquals(Token.EOF, tokens.LA(2));
		tokens.rewind();
		assertEquals(marker, tokens.index());
		tokens.seek(2);
		assertEquals("c", tokens.LT(1).getText());
		assertThrows(NoSuchElementException.class, () -> tokens.get(6));
	}

	@Test
	public void tokenStreamText() {
		final CommonTokenStream tokens = stream(lexer("a b \"c\""));
		assertEquals("a b c", tokens.toString());
		// A stop past the last token is clipped, a negative start gives null, and the string's
		// text has no quotes.
		assertEquals("b c", tokens.toString(2, 99));
		assertNull(tokens.toString(-1, 2));
		assertEquals("a b", tokens.toString(tokens.get(0), tokens.get(2)));
	}

	@Test
	public void stringStreamKeepsLineAndPosition() {
		final CharStream in = new StringCharStream("ab\ncd");
		for (int i = 0; i < 4; i++) {
			in.consume();
		}
		assertEquals("d 2:1", (char) in.LA(1) + " " + in.getLine() + ":" + in.getCharPositionInLine());
		// Going back recounts from the first character to b at 1:1; LA(5) then reads index 5, past
		// the end.
		in.seek(1);
		assertEquals("b 1:1", (char) in.LA(1) + " " + in.getLine() + ":" + in.getCharPositionInLine());
		assertEquals(CharStream.EOF, in.LA(5));
	}
}
