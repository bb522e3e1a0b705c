/*
 * make() picks one of the subclass's generators at random and runs it; the generator writes each
 * value back through AddData, which on its first call fixes one of four layouts and then places
 * every later value through it. Afterwards one cell is saved as the answer and replaced by "?":
 * any cell when hasAnswerInAll is true, otherwise the cell where a line's last value landed under
 * the chosen layout. m_CurrentDisplayExp is set only once per instance, so later boards from the
 * same stage reuse its layout.
 */
package com.garnotra.chalam.quiz.game;

import android.util.Log;

import com.garnotra.chalam.quiz.utils.QuizConfig;

import java.util.Random;

/**
 *  One 5x5 quiz board: generates the values and hides one as the answer.
 * 
 *
 */
public abstract class QuizGameStage {
	private QuizGameMathExp m_MathExp = null;
	
	private QuizGameDisplayExp m_DisplayExp1 = new QuizGameDisplayExp() {
		@Override
		public void add(int index, String[] addData, String data) {
			addData[index] = data;
			Log.i("TEST", "QuizGameStage m_DisplayExp1");
		}
	};	
	private QuizGameDisplayExp m_DisplayExp2 = new QuizGameDisplayExp() {
		@Override
		public void add(int index, String[] addData, String data) {
			// Reverses the order, so index 0 lands in the last cell.
			addData[addData.length - index - 1] = data;
			Log.i("TEST", "QuizGameStage m_DisplayExp2");
		}
	};
	
	private QuizGameDisplayExp m_DisplayExp3 = new QuizGameDisplayExp() { // right top --> left bottom
		@Override
		public void add(int index, String[] addData, String data) {
			// For logical row l and cell r this gives 5r+4-l, so row 0 fills the right column top
			// to bottom, row 1 the next column left, and each row's last cell lands in the bottom
			// row; e.g. index 5 gives 29%25-1 = 3.
			int nPos = (index+1)*5-1;
			nPos = (nPos % 25) - (index/5);
			addData[nPos] = data;
			Log.i("TEST", "QuizGameStage m_DisplayExp3 i:"+nPos+" index : " + index);
		}
	};	
	
	private QuizGameDisplayExp m_DisplayExp4 = new QuizGameDisplayExp() { // left bottom --> right top
		@Override
		public void add(int index, String[] addData, String data) {
			int nPos = (index+1)*5-1;
			nPos = (nPos % 25) - (index/5);
			// Mirrors the previous layout, giving 20-5r+l, so row l fills column l bottom to top
			// and the line ends land in the top row.
			nPos = (24 - nPos);
			addData[nPos] = data;
			Log.i("TEST", "QuizGameStage m_DisplayExp4 i:"+nPos+" index : " + index);
		}
	};	
	
	private QuizGameDisplayExp[] m_arrLineDisplayExp = new QuizGameDisplayExp[] {
			m_DisplayExp1,
			m_DisplayExp2,
			m_DisplayExp3,
			m_DisplayExp4
	};
	
	private QuizGameDisplayExp[] m_arrAllDisplayExp = new QuizGameDisplayExp[] {
			m_DisplayExp1,
			m_DisplayExp2,
			m_DisplayExp3,
			m_DisplayExp4
	};
		
	private QuizGameDisplayExp m_CurrentDisplayExp = null;
	private String[] m_Data = new String[QuizConfig.MAX_ANSWER_DATA];
	private String m_Answer = null;
	private int m_DisplayType = 0;
	private int m_PosAnswer = 0;
	protected abstract QuizGameMathExp[] getArrayMathExp();
	public String getAnswer() {
		return m_Answer;
	}
	
	public int getPosAnswer() {
		return m_PosAnswer;
	}
	
	
	public void make() {  // builds the board and picks the answer
		QuizGameMathExp arrMathExp[] = getArrayMathExp();
		if (arrMathExp == null) {
			return;
		}
		int nMathExpIndex = new Random().nextInt(arrMathExp.length);
		m_MathExp = arrMathExp[nMathExpIndex];
		m_MathExp.make(m_Data);              // Make Data
		
		if (m_MathExp.hasAnswerInAll()) {	
			m_PosAnswer = getIndexOfAnswerAtAll(); // ANswer pos.
		}
		else {
			m_PosAnswer = getIndexOfAnswer();
		}

		m_Answer = m_Data[m_PosAnswer];			// answer value
		m_Data[m_PosAnswer] = "?";
		Log.i("TEST", "QuizGame index of Answer : " + m_PosAnswer);
		Log.i("TEST", "QuizGame Answer : " + m_Answer);
	}
	
	protected void AddData(boolean isLine, int index, String data) {       // called from QuizGameMathExp to store a value
		if (m_CurrentDisplayExp == null) {
			if (isLine) {
				m_DisplayType = new Random().nextInt(m_arrLineDisplayExp.length);
				m_CurrentDisplayExp = m_arrLineDisplayExp[m_DisplayType];
			}
			else {
				m_DisplayType = new Random().nextInt(m_arrAllDisplayExp.length);
				m_CurrentDisplayExp = m_arrAllDisplayExp[m_DisplayType];
			}
		}
		m_CurrentDisplayExp.add(index, m_Data, data);
	}

	public String[] getData() {
		for (int i = 0; i < m_Data.length; i++) {
			Log.i("TEST", "QuizGame data[" + i + "] :" + m_Data[i]);
		}
		return m_Data;
	}
	
	public int getIndexOfAnswerAtAll() {  // the answer may be anywhere on the board
		return new Random().nextInt(QuizConfig.MAX_ANSWER_DATA);
	}

	public int getIndexOfAnswer() {  
		int nIndex = new Random().nextInt(QuizConfig.CELL_NUMBER);
		// Row m_DisplayType lists where the last cell of each logical line lands under that
		// layout, in the order of the display arrays, so reordering those arrays means reordering
		// these rows.
		int arrIndex[][] = {
				{4, 9, 14, 19, 24},
				{0, 5, 10, 15, 20},
				{20, 21, 22, 23, 24},
				{0, 1, 2, 3, 4}
		};
		
		return arrIndex[m_DisplayType][nIndex];
	}

}
