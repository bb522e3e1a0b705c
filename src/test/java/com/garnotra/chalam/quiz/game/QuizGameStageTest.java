/*
 * Builds every board kind twenty times and checks the board's invariants: 25 non-null cells,
 * exactly one "?", the answer position pointing at it, and an answer that parses as an int.
 */
package com.garnotra.chalam.quiz.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuizGameStageTest {
	@Test
	public void everyKindHidesOneCellWhereItsRuleAllows() {
		// Boards are random: several rounds meet every display order.
		for (int round = 0; round < 20; round++) {
			// Fresh boards each round, so every make() starts from a new object.
			QuizGameStage[] boards = {new PlusQuizGame(), new PlusMinusQuizGame(), new MultipleQuizGame(),
					new CommonMuliDivQuizGame(), new AverageQuizGame(), new CryptographQuizGame()};
			for (QuizGameStage board : boards) {
				board.make();
				String[] cells = board.getData();
				assertEquals(25, cells.length);
				int hidden = 0;
				for (String cell : cells) {
					assertNotNull(cell);
					hidden += cell.equals("?") ? 1 : 0;
				}
				assertEquals(1, hidden);
				assertEquals("?", cells[board.getPosAnswer()]);
				// Throws NumberFormatException, failing the test, if the answer is not a whole
				// number.
				Integer.parseInt(board.getAnswer());

				// Reads the private rule and display order by field name; renaming either field
				// breaks this test.
				QuizGameMathExp rule = ReflectionHelpers.getField(board, "m_MathExp");
				if (!rule.hasAnswerInAll()) {
					// Only a line's last value may be hidden, wherever the display order put it.
					QuizGameDisplayExp order = ReflectionHelpers.getField(board, "m_CurrentDisplayExp");
					String[] lineEnds = new String[25];
					for (int line = 0; line < 5; line++) {
						// Each line holds five values, so line * 5 + 4 is its last slot; the
						// display order marks where that slot lands, and the hidden cell must fall
						// on one of the five marks.
						order.add(line * 5 + 4, lineEnds, "end");
					}
					assertEquals(board.getClass().getSimpleName(), "end", lineEnds[board.getPosAnswer()]);
				}
			}
		}
	}
}
