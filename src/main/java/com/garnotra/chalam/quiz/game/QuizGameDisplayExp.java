package com.garnotra.chalam.quiz.game;

/**
 * Places generated values into the 5x5 board in a particular display order.
 *
 */
public interface QuizGameDisplayExp {
	/**
	 * index is 0..24; implementations must keep the position within the 25-cell array.
	 */
	void add(int index, String[] addData, String data);  // maps the logical index to a board position in addData
}
