package com.garnotra.chalam.quiz.utils;

/**
 * Shared integer constants for the quiz; the stage, display-way and result values are plain ints,
 * so any two groups can hold the same number and nothing separates them by type.
 */
public class QuizConfig
{
	// 게임 게임회차
	public static final int GAME_STAGE_1 = 0;
	public static final int GAME_STAGE_2 = 1;
	public static final int GAME_STAGE_3 = 2;
	public static final int GAME_STAGE_4 = 3;
	public static final int GAME_STAGE_5 = 4;
	public static final int GAME_STAGE_6 = 5;
	public static final int GAME_STAGE_7 = 6;
	public static final int GAME_STAGE_8 = 7;
	public static final int GAME_STAGE_9 = 8;
	/**
	 * Equals GAME_STAGE_7's value, not GAME_STAGE_9's, so it is not the count of declared stages.
	 */
	public static final int MAX_GAME_STAGE = 6;

	// 보여주기 방식
	public static final int DISPLAY_WAY_LINE = 0;
	public static final int DISPLAY_WAY_ALL = 1;
	/**
	 * One past the last display way, so valid ways run from 0 to DISPLAY_WAY_MAX - 1.
	 */
	public static final int DISPLAY_WAY_MAX = 2;

	// 게임 시작하기 게임결과
	public static final int RESULT_CANCEL = 0;
	public static final int RESULT_QUIT_APP = 1;
	public static final int RESULT_QUIT_GAME = 2;
	public static final int RESULT_GAME_FINISH = 3;
	public static final int RESULT_GAME_RETRY = 4;


	
	// 한줄에 나타낼 숫자의 갯수
	public static final int CELL_NUMBER = 5;	
	// 1 ~ MAX_NUMBER 까지 게임
	public static final int MAX_NUMBER = 9;
	// 퍼즐숫자
	public static final int MAX_ANSWER_DATA = 25;
	// 게임1 다른길이 문제개수
	public static final int MAX_GAME1_COUNT = 2;
	// 게임2 다른갯수 문제개수
	public static final int MAX_GAME2_COUNT = 4;
	// 게임3 다른 색깔 문제개수 
	public static final int MAX_GAME3_COUNT = 6;
	
	// 시작화면 로딩시간
	public static final int TIME_INTRO_LOAD = 2000;
	
}
