package com.garnotra.chalam.quiz;

import android.os.SystemClock;

import com.garnotra.chalam.quiz.game.AverageQuizGame;
import com.garnotra.chalam.quiz.game.CommonMuliDivQuizGame;
import com.garnotra.chalam.quiz.game.CryptographQuizGame;
import com.garnotra.chalam.quiz.game.MultipleQuizGame;
import com.garnotra.chalam.quiz.game.PlusMinusQuizGame;
import com.garnotra.chalam.quiz.game.PlusQuizGame;
import com.garnotra.chalam.quiz.game.QuizGameStage;
import com.garnotra.chalam.quiz.utils.QuizConfig;

/**
 * One game session: a board per stage, easiest kind first, and the play time with penalties.
 */
public class QuizMgr {
	// Time added for each wrong answer, in milliseconds.
	public static final long PENALTY_TIME = 10 * 1000;

	private QuizGameStage m_QuizGameStage = null;
	private int m_FinalStage = 0;
	private int m_CurrentStage = 0;
	private long m_StartTime = 0;
	// 0 while the clock runs; the clear time once the last stage is passed.
	private long m_EndTime = 0;
	private long m_PenaltyTime = 0;

	/**
	 * Stages count from GAME_STAGE_1, which the tests see as 0. The penalty and stop time are
	 * reset so a retried game starts clean; the clock starts only at startGame.
	 */
	public void init(int finalStage) {
		m_FinalStage = finalStage;
		m_CurrentStage = QuizConfig.GAME_STAGE_1;
		m_EndTime = 0;
		m_PenaltyTime = 0;
		makeStage();
	}

	public void startGame() {
		m_StartTime = SystemClock.elapsedRealtime();
	}

	/**
	 * Moves to the next stage and makes its board; after the last stage it stops the clock and
	 * returns false.
	 */
	public boolean nextStage() {
		// Stages run from 0 to finalStage - 1. With init(2), the first call moves to stage 1 and
		// returns true; the second stops the clock.
		if (m_CurrentStage + 1 < m_FinalStage) {
			m_CurrentStage++;
			makeStage();
			return true;
		}
		m_EndTime = SystemClock.elapsedRealtime();
		return false;
	}

	public void increasePenaltyTime() {
		m_PenaltyTime += PENALTY_TIME;
	}

	public long getPlayTime() {
		// Once stopped, the play time stays fixed, but penalties added later still count.
		long now = (m_EndTime != 0) ? m_EndTime : SystemClock.elapsedRealtime();
		return now - m_StartTime + m_PenaltyTime;
	}

	public int getFinalStage() {
		return m_FinalStage;
	}

	public int getCurrentStage() {
		return m_CurrentStage;
	}

	public String[] getAnswerList() {
		return m_QuizGameStage.getData();
	}

	public String getAnswer() {
		return m_QuizGameStage.getAnswer();
	}

	private void makeStage() {
		switch (m_CurrentStage) {
		case QuizConfig.GAME_STAGE_1:
			m_QuizGameStage = new PlusQuizGame();
			break;
		case QuizConfig.GAME_STAGE_2:
			m_QuizGameStage = new PlusMinusQuizGame();
			break;
		case QuizConfig.GAME_STAGE_3:
			m_QuizGameStage = new MultipleQuizGame();
			break;
		case QuizConfig.GAME_STAGE_4:
			m_QuizGameStage = new CommonMuliDivQuizGame();
			break;
		case QuizConfig.GAME_STAGE_5:
			m_QuizGameStage = new AverageQuizGame();
			break;
		// Any other stage, such as one past GAME_STAGE_5, gets the cryptograph kind.
		default:
			m_QuizGameStage = new CryptographQuizGame();
			break;
		}
		// Fills the board, so getAnswerList and getAnswer are valid only after init.
		m_QuizGameStage.make();
	}
}
