/*
 * Fills rows with four random digits and ends each row with the sum of a per-digit count looked up
 * in a ten-entry table, with segment, vertex or closed-loop counts as the comments say. The stage
 * picks one of the three generators at random, and each returns false from hasAnswerInAll, so the
 * hidden answer is a row total.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class CryptographQuizGame extends QuizGameStage {
	
	/**
	 *  Line end = sum of the digital display segment counts of the digits
	 */
  	QuizGameMathExp m_LineDigitalCryptograph = new QuizGameMathExp() {
		int arrDigitalCount[] = {6,2,5,5,4,5,6,4,7,6}; 
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineDigitalCryptograph");
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 4; r++) {
					// nextInt(10) yields 0 to 9, matching the table indices; e.g. 1, 8, 0, 4 gives
					// 2+7+6+4 = 19.
					int numStart = new Random().nextInt(10); 
					AddData(true, l*5+r, "" + numStart);
					sum += arrDigitalCount[numStart];
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}

		@Override
		public boolean hasAnswerInAll() {
			return false;
		}
	
	};

	/**
	 *  Line end = sum of the vertex counts of the digits
	 */
	QuizGameMathExp m_LineVertexCryptograph = new QuizGameMathExp() {
		int arrVertexCount[] = {0,2,2,3,3,2,1,2,0,1}; 
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineVertexCryptograph");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(10); 
					AddData(true, l*5+r, "" + numStart);
					// E.g. 3, 5, 0, 9 gives 3+2+0+1 = 6.
					sum += arrVertexCount[numStart];
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}

		@Override
		public boolean hasAnswerInAll() {
			return false;
		}
	};	

	/**
	 *  Line end = sum of the closed loop counts of the digits
	 */
	QuizGameMathExp m_LineCycleCryptograph = new QuizGameMathExp() {
		int arrCycleCount[] = {1,0,0,0,0,0,1,0,2,1}; 
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineCycleCryptograph");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(10); 
					AddData(true, l*5+r, "" + numStart);
					// E.g. 8, 0, 6, 3 gives 2+1+1+0 = 4, so a row total ranges from 0 to 8.
					sum += arrCycleCount[numStart];
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}

		@Override
		public boolean hasAnswerInAll() {
			return false;
		}
	};	
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_LineDigitalCryptograph,
			m_LineVertexCryptograph,
			m_LineCycleCryptograph
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
