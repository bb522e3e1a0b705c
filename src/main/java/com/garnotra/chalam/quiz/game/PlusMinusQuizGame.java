/*
 * Builds boards that alternate adding and subtracting: one board-wide chain, per-row chains that
 * share both steps, and rows whose last cell is the first digit minus the other three.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import java.util.Random;

public class PlusMinusQuizGame extends QuizGameStage {
	
	/**
	 *  전체를 이어서 더하기와 빼기를 번갈아 한다.
	 */
	QuizGameMathExp m_AllSeqPlusMinus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_AllSeqPlusMinus");
			boolean bFlag = true;
			int nStep1 = new Random().nextInt(9) + 1; 
			int nStep2 = 10;
			int nStart = new Random().nextInt(9) + 1;
			// Redraws until nStep2 is at most nStep1, so each add-subtract pair never lowers the
			// value and the chain stays at least 1.
			while (nStep1 < nStep2) {
				nStep2 = new Random().nextInt(9) + 1;  
			}
			for (int i = 0; i < 25; i++) {
				if (bFlag) {
					// E.g. start 4 with steps 5 and 3 gives 9, 6, 11, 8, 13.
					AddData(false, i, "" + (nStart += nStep1));			
					bFlag = false;
				}
				else {
					AddData(false, i, "" + (nStart -= nStep2));
					bFlag = true;
				}
			}
		}
	};	
	
	/**
	 *   한 라인씩 더하기와 빼기를 번갈아 한다.
	 * 
	 */
	QuizGameMathExp m_LineSeqPlusMinus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSeqPlusMinus");
			
			boolean bFlag = true;
			int nStep1 = new Random().nextInt(9) + 1; 
			int nStep2 = 10;
			while (nStep1 < nStep2) {
				nStep2 = new Random().nextInt(9) + 1;  
			}
			for (int l = 0; l < 5; l++) {
				int nStart = new Random().nextInt(9) + 1; 
				for (int r = 0; r < 5; r++) {
					// bFlag is not reset per row, so with five cells per row, rows 0, 2 and 4
					// begin with addition and rows 1 and 3 with subtraction, which can go below
					// zero.
					if (bFlag) {
						AddData(true, l*5+r, "" + (nStart += nStep1));			
						bFlag = false;
					}
					else {
						AddData(true, l*5+r, "" + (nStart -= nStep2));
						bFlag = true;
					}
				}
			}
		}
	};	

	/**
	 * 	한 라인 첫 수에서 나머지를 빼서 끝에.
	 * 
	 */
	QuizGameMathExp m_LineSumPlusMinus = new QuizGameMathExp() {
		
		@Override
		public void make(String[] arrData) {
			Log.i("TEST", "QuizGame m_LineSumPlusMinus");
			
			for (int l = 0; l < 5; l++) {
				int sum = 0;
				boolean bFlag = true;
				for (int r = 0; r < 4; r++) {
					int numStart = new Random().nextInt(9) + 1; 
					AddData(true, l*5+r, "" + numStart);
					// Only the first digit is added; e.g. 9, 2, 3, 1 ends with 3, and totals range
					// from -26 to 6.
					if (bFlag) {
						sum += numStart;
						bFlag = false;
					}
					else {
						sum -= numStart;
						bFlag = false; // 중복이지만, 혹시 모를까봐.. 
					}
				}
				AddData(true, (l+1)*5-1, "" + sum);
			}
		}
	};	
	
	private QuizGameMathExp[] m_ArrMathExp = new QuizGameMathExp[] {
			m_AllSeqPlusMinus,
			m_LineSeqPlusMinus,
			m_LineSumPlusMinus
	};
	
	@Override
	protected QuizGameMathExp[] getArrayMathExp() {
		return m_ArrMathExp;
	}

}
