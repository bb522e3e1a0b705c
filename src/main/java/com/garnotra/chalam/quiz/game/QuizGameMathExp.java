package com.garnotra.chalam.quiz.game;

/**
 *  예) 계단식  12 20 30 42   
 *  							72 90 110
 *  	A,A+B,B+C,C+D,D
 * 
 *
 */
public abstract class QuizGameMathExp {
	/**
	 * Values are written through AddData into the stage's array rather than into arrData.
	 */
	public abstract void make(String[] arrData);   // 실제로 값이 바뀔수 있게, ref

	/**
	 * true lets the answer be hidden in any of the 25 cells; false confines it to line-end cells.
	 */
	public boolean hasAnswerInAll() {		
		return true;
	}
};
