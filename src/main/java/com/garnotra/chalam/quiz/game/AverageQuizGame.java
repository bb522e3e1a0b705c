/*
 * Builds five rows of three random digits, a fourth digit that makes the row sum divisible by
 * four, and the row average in the last cell.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class AverageQuizGame extends QuizGameStage {
	
	/**
	 *  A B C D E : E = (A+B+C+D)/4, D is chosen so that the sum divides by 4
	 * 
	 */
	QuizGameMathExp m_LineAverage = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineAverage");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 3; r++) {
					int numStart = new Random().nextInt(9) + 1; 
					AddData(true, l*5+r, "" + numStart);
					sum += numStart;
				}
				// D is 1 to 4, so it is 4 when sum%4 is 0; e.g. 3, 5, 7 sum to 15, D is 1, the
				// total is 16 and the average is 4.
				int last = 4 - (sum % 4);
				AddData(true, (l+1)*5-1-1, "" + last);
				sum += last;
				AddData(true, (l+1)*5-1, "" + (sum/4));
			}
		}
	};
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_LineAverage
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
