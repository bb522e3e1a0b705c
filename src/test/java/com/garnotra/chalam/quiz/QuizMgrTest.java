/*
 * Walks a six-stage session from start to clear: each stage must build the expected board kind,
 * nextStage must report true until the last stage, and the play time must then stay frozen.
 */
package com.garnotra.chalam.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnotra.chalam.quiz.game.AverageQuizGame;
import com.garnotra.chalam.quiz.game.CommonMuliDivQuizGame;
import com.garnotra.chalam.quiz.game.CryptographQuizGame;
import com.garnotra.chalam.quiz.game.MultipleQuizGame;
import com.garnotra.chalam.quiz.game.PlusMinusQuizGame;
import com.garnotra.chalam.quiz.game.PlusQuizGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizMgrTest {
	@Test
	public void sixStagesMeetEachKindInOrderThenTheClockStops() {
		Class<?>[] kinds = {PlusQuizGame.class, PlusMinusQuizGame.class, MultipleQuizGame.class,
				CommonMuliDivQuizGame.class, AverageQuizGame.class, CryptographQuizGame.class};
		QuizMgr quizMgr = new QuizMgr();
		// With 6 stages, nextStage returns true while the current stage plus one is below 6, so it
		// answers true for stages 0 to 4 and false at stage 5.
		quizMgr.init(6);
		quizMgr.startGame();
		for (int stage = 0; stage < kinds.length; stage++) {
			assertEquals(stage, quizMgr.getCurrentStage());
			// Reads the private board field by name, so renaming m_QuizGameStage breaks this
			// check.
			assertEquals(kinds[stage], ReflectionHelpers.getField(quizMgr, "m_QuizGameStage").getClass());
			assertEquals(stage + 1 < kinds.length, quizMgr.nextStage());
		}

		long clearTime = quizMgr.getPlayTime();
		// Idling the main looper for 5 s advances SystemClock under Robolectric; an unchanged play
		// time shows getPlayTime now reads the stored end time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(clearTime, quizMgr.getPlayTime());
	}
}
