/*
 * Offers three generators: a board-wide sequence of consecutive products n(n+1), rows that
 * repeatedly multiply by a shared factor, and rows ending in the product of four digits. Each
 * writes through AddData, and the first call decides how the stage lays the values out.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class MultipleQuizGame extends QuizGameStage {
	
	/**
	 *  계단식으로 합 수의 배수 (N+1)N
	 * 12 20 30 42 56 
	 *   72 90 110 132 156
	 *    182 210 240 272
	 *     306 342 380
	 *      420 462 
	 *       506
	 */
	QuizGameMathExp m_AllSeqMultiple = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_AllSeqMultiple");
			int start = new Random().nextInt(9) + 1;
			for (int i = start; i < start+25; i++){
				// Start 3 gives 12, 20, 30 and so on; the largest possible value is 33*34 = 1122.
				AddData(false, i-start, "" + (i+1)*i);
			}
		}
	};	
	
	/**
	 *   한 라인씩 같은 수를 곱해 나간다.
	 * 
	 */
	QuizGameMathExp m_LineSeqMultiple = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSeqMultiple");
			
			int nStep = new Random().nextInt(4) + 2; 
			for (int l = 0; l < 5; l++) {
				int numStart = new Random().nextInt(9) + 1; 
				for (int r = 0; r < 5; r++) {
					// The step is 2 to 5 and the first cell is already start*step; e.g. start 4
					// and step 3 give 12, 36, 108, 324, 972.
					AddData(true, l*5+r, "" + (numStart *= nStep));
				}
			}
		}
	};	

	/**
	 * 	한 라인 수를 서로 곱해 끝에.
	 * 
	 */
	QuizGameMathExp m_LineSumMultiple = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSumMultiple");
			
			for (int l = 0; l < 5; l++) {
				int sum = 1;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(9) + 1; 
					AddData(true, l*5+r, "" + numStart);
					sum *= numStart;
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}
	};	
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_AllSeqMultiple,
			m_LineSeqMultiple,
			m_LineSumMultiple
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
