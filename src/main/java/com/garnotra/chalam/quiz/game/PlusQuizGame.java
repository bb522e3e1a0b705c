/*
 * Offers three addition generators: one chain across all 25 cells, five row chains sharing one
 * step, and rows ending in the sum of four digits.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class PlusQuizGame extends QuizGameStage {
	
	/**
	 *  전체를 이어서 같은 수를 더해 나간다.
	 */
	QuizGameMathExp m_AllSeqPlus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_AllSeqPlus");
			int nStep = new Random().nextInt(9) + 1; 
			int nStart = new Random().nextInt(9) + 1; 
			for (int i = 0; i < 25; i++) {
				// The value is increased before it is stored, so start 2 and step 3 give 5, 8, 11
				// and so on up to 77.
				AddData(false, i, "" + (nStart += nStep));
			}
		}
	};	
	
	/**
	 *   한 라인씩 같은 수를 더해 나간다.
	 * 
	 */
	QuizGameMathExp m_LineSeqPlus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSeqPlus");
			
			int nStep = new Random().nextInt(9) + 1;
			for (int l = 0; l < 5; l++) {
				// Each row restarts from a new digit but keeps the shared step, so the rows run
				// parallel.
				int nStart = new Random().nextInt(9) + 1; 
				for (int r = 0; r < 5; r++) {
					AddData(true, l*5+r, "" + (nStart += nStep));
				}
			}
		}
	};	

	/**
	 * 	한 라인 합을 끝에.
	 * 
	 */
	QuizGameMathExp m_LineSumPlus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSumPlus");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(9) + 1; 
					AddData(true, l*5+r, "" + numStart);
					sum += numStart;
				}
				// Row sums range from 4 to 36.
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}
	};	
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_AllSeqPlus,
			m_LineSeqPlus,
			m_LineSumPlus
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
