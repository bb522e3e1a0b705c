/*
 * Generates rows of four multiples of one prime with that prime in the last cell, checking
 * primality by trial division. Only that generator is offered to the stage, and because
 * hasAnswerInAll returns false the hidden answer is taken from a line-end cell.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class CommonMuliDivQuizGame extends QuizGameStage {
	
	/**
	 *   소수를 * 하면 - 한 라인 전체 
	 * 
	 */
  	QuizGameMathExp m_LineDiv = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineDiv");
			
			for (int l = 0; l < 5; l++) {
				int numStart = 0;
				do {
					// Draws from 2 to 10 until the value is prime, so the row factor is 2, 3, 5 or
					// 7.
					numStart = new Random().nextInt(9)+2;
				} while (!isPrime(numStart));
				for (int r = 0; r < 4; r++) {
					int numRan = new Random().nextInt(9) + 1; 
					// E.g. prime 3 with multipliers 4, 2, 7 and 1 gives 12, 6, 21 and 3.
					AddData(true, l*5+r, "" + (numStart*numRan));
				}
				AddData(true, (l+1)*5-1, "" + numStart);
			}
		}
		
		private boolean isPrime(int numStart) {
			// For 2 the loop has no divisor to test, so it is reported prime.
			for (int i = 2; i < numStart; i++) {
				if (numStart % i == 0) return false;
			}
			
			return true;
		}
		
		@Override
		public boolean hasAnswerInAll() {
			return false;
		}

	};	

	/**
	 *   한 라인 합 + 끝에.
	 * 
	 */
	QuizGameMathExp m_LineMulti = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineMulti");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(9) + 1; 
					AddData(true, l*5+r, "" + numStart);
					sum += numStart;
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}
	};	
	
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_LineDiv
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
