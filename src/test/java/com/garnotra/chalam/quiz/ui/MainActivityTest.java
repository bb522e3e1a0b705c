/*
 * Drives MainActivity through Robolectric as a player would, with clicks, typed answers, Back key
 * presses and looper time, then reads views, toasts, started intents and submitted scores.
 * Robolectric does not launch started screens, so each child screen is built from the intent
 * MainActivity started, closed with one of its buttons, and its result code is handed back through
 * closeWith. Tests then check the child's result code and what MainActivity does with it.
 */
package com.garnotra.chalam.quiz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnotra.chalam.quiz.QuizMgr;
import com.garnotra.chalam.quiz.R;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		// setup() runs create, start and resume, so the signed-out state has been reported from
		// onStart before any test acts.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startShowsLockedMenu() {
		assertEquals(View.VISIBLE, visibility(R.id.main_layout));
		assertEquals(View.GONE, visibility(R.id.game_play_layout));
		assertEquals(View.VISIBLE, visibility(R.id.sign_in_button));
		assertEquals(View.GONE, visibility(R.id.sign_out_button));
		// The admob container holds exactly one view, the ad.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.admob)).getChildCount());
		// Before sign-in, the three game buttons, the score row and the about button take no
		// clicks.
		assertLocked(true);
	}

	@Test
	public void signInUnlocksAndSignOutRelocks() {
		// The client's connect() signs in at once, so this click alone unlocks the menu.
		click(R.id.sign_in_button);
		assertLocked(false);
		assertEquals(View.GONE, visibility(R.id.sign_in_button));
		assertEquals(View.VISIBLE, visibility(R.id.sign_out_button));

		click(R.id.sign_out_button);
		assertLocked(true);
		assertEquals(View.VISIBLE, visibility(R.id.sign_in_button));
		assertEquals(View.GONE, visibility(R.id.sign_out_button));
		assertEquals(activity.getString(R.string.toast_sign_out), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void answersMoveToTheNextStageOrAddThePenalty() {
		// The second game runs four stages, as the "1/4" label shows; the clock reads zero because
		// no looper time has passed.
		startGame(R.id.game2_button);
		assertEquals("1/4", text(R.id.stageTextView));
		assertEquals("00:00:00", text(R.id.playTimeTextView));
		assertBoardHidesOneCell();

		long playTime = quizMgr().getPlayTime();
		// Appending a digit always gives a different value, so this answer is wrong; the stage
		// stays put and the play time grows by exactly PENALTY_TIME (10000 ms), since no looper
		// time passes between the two readings.
		answer(quizMgr().getAnswer() + "1");
		assertEquals(activity.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());
		assertEquals("1/4", text(R.id.stageTextView));
		assertEquals(playTime + QuizMgr.PENALTY_TIME, quizMgr().getPlayTime());
		assertEquals("", text(R.id.answerEditView));

		answer(quizMgr().getAnswer());
		assertEquals(activity.getString(R.string.toast_success), ShadowToast.getTextOfLatestToast());
		assertEquals("2/4", text(R.id.stageTextView));
		assertBoardHidesOneCell();
		assertEquals("", text(R.id.answerEditView));
	}

	@Test
	public void clearingSubmitsTheTimeAndClearGameRetriesOrReturns() {
		// The first game has two stages, so two right answers clear it.
		startGame(R.id.game1_button);
		answer(quizMgr().getAnswer());
		// With 65 s of looper time between the answers and no penalty, the clear time is 65000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
		answer(quizMgr().getAnswer());

		// Clearing starts ClearGame for a result, with the stage count and play time as extras,
		// and submits the time to the two-stage leaderboard, whose last score the Games map keeps.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ClearGame.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(2, started.intent.getIntExtra("STAGE", 0));
		long playTime = started.intent.getLongExtra("PLAYTIME", 0);
		assertEquals(65000, playTime);
		assertEquals(Long.valueOf(playTime),
				Games.Leaderboards.SCORES.get(activity.getString(R.string.leaderboard_2_stage_clear_time)));

		ClearGame clearGame = Robolectric.buildActivity(ClearGame.class, started.intent).setup().get();
		assertEquals("2 STAGE", ((TextView) clearGame.findViewById(R.id.game_result_stage)).getText().toString());
		// 65000 ms shows as hours, minutes and seconds: 00:01:05.
		assertEquals("00:01:05", ((TextView) clearGame.findViewById(R.id.game_result_time)).getText().toString());
		// Back is swallowed on the result screen; only its buttons close it.
		pressBack(clearGame);
		assertFalse(clearGame.isFinishing());
		// Retry returns result code 4, and MainActivity restarts the same two-stage game at stage
		// 1.
		assertEquals(4, closeWith(clearGame, R.id.game_result_retry, started));
		assertEquals("1/2", text(R.id.stageTextView));
		assertEquals(View.VISIBLE, visibility(R.id.game_play_layout));

		answer(quizMgr().getAnswer());
		answer(quizMgr().getAnswer());
		started = shadowOf(activity).getNextStartedActivityForResult();
		clearGame = Robolectric.buildActivity(ClearGame.class, started.intent).setup().get();
		// OK returns result code 3 and leads back to the menu.
		assertEquals(3, closeWith(clearGame, R.id.game_result_ok, started));
		assertEquals(View.VISIBLE, visibility(R.id.main_layout));
		assertEquals(View.GONE, visibility(R.id.game_play_layout));
	}

	@Test
	public void clockShowsThePlayTime() throws InterruptedException {
		startGame(R.id.game1_button);
		// 61 s of looper time move SystemClock just past one minute.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		// The game's Timer ticks in real time, once a second.
		Thread.sleep(1500);
		// Runs the message the real-time tick posted to the main thread, which writes the label.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("00:01:01", text(R.id.playTimeTextView));
	}

	@Test
	public void backInPlayAsksToLeaveTheGame() throws InterruptedException {
		// Back during play starts FinishGame for a result instead of leaving the game.
		startGame(R.id.game2_button);
		pressBack(activity);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FinishGame.class.getName(), started.intent.getComponent().getClassName());
		Activity dialog = openOnceTheAdIsDone(FinishGame.class);
		// Cancel returns result code 0 and play goes on at the same stage.
		assertEquals(0, closeWith(dialog, R.id.quit_cancel, started));
		assertEquals(View.VISIBLE, visibility(R.id.game_play_layout));
		assertEquals("1/4", text(R.id.stageTextView));

		pressBack(activity);
		started = shadowOf(activity).getNextStartedActivityForResult();
		// With no network, the dialog's ad load reports a failure, and the dialog must still show
		// its content.
		goOffline();
		dialog = openOnceTheAdIsDone(FinishGame.class);
		// Quit from the game dialog returns result code 2 and shows the menu again.
		assertEquals(2, closeWith(dialog, R.id.quit_quit, started));
		assertEquals(View.VISIBLE, visibility(R.id.main_layout));
		assertEquals(View.GONE, visibility(R.id.game_play_layout));
		// The left game's clock no longer ticks.
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(1500);
		// After the wait, no message with what 0 is queued on the handler, so the clock stopped
		// with the game.
		assertFalse(activity.m_Handler.hasMessages(0));
	}

	@Test
	public void backOnTheMenuAsksToQuitTheApp() {
		// On the menu, Back asks through FinishApp instead.
		pressBack(activity);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(FinishApp.class.getName(), started.intent.getComponent().getClassName());
		Activity dialog = openOnceTheAdIsDone(FinishApp.class);
		assertEquals(0, closeWith(dialog, R.id.quit_cancel, started));
		assertFalse(activity.isFinishing());

		pressBack(activity);
		started = shadowOf(activity).getNextStartedActivityForResult();
		goOffline();
		dialog = openOnceTheAdIsDone(FinishApp.class);
		// Quit here returns result code 1 and MainActivity finishes itself.
		assertEquals(1, closeWith(dialog, R.id.quit_quit, started));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutButtonOpensTheLeaderboards() {
		click(R.id.sign_in_button);
		click(R.id.about_button);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The leaderboards screen is asked for with request code 99 and the action that
		// getAllLeaderboardsIntent gives.
		assertEquals(99, started.requestCode);
		assertEquals(Games.Leaderboards.getAllLeaderboardsIntent(activity.getApiClient()).getAction(),
				started.intent.getAction());
	}

	@Test
	public void scoreRowOffersAbout() {
		click(R.id.sign_in_button);
		click(R.id.about_ll);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The score row's list dialog starts About from its second item, index 1.
		shadowOf(dialog).clickOnItem(1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(About.class.getName(), started.getComponent().getClassName());
		About about = Robolectric.buildActivity(About.class, started).setup().get();
		ViewGroup content = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		// About's layout is the content view's first child, and its second child shows about_text.
		assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(1)).getText().toString());
	}

	/**
	 * Signs in first because the game buttons take no clicks until then.
	 */
	private void startGame(int buttonId) {
		click(R.id.sign_in_button);
		click(buttonId);
	}

	private void answer(String value) {
		((EditText) activity.findViewById(R.id.answerEditView)).setText(value);
		click(R.id.btn_check_answer);
	}

	private void assertBoardHidesOneCell() {
		ViewGroup board = (ViewGroup) activity.findViewById(R.id.quizlayout);
		int hidden = 0;
		int cells = 0;
		// The board is rows of cell TextViews; the "?" cell must use answer_background and every
		// other cell background.
		for (int row = 0; row < board.getChildCount(); row++) {
			ViewGroup cellsOfRow = (ViewGroup) board.getChildAt(row);
			for (int col = 0; col < cellsOfRow.getChildCount(); col++) {
				TextView cell = (TextView) cellsOfRow.getChildAt(col);
				boolean isHidden = cell.getText().toString().equals("?");
				hidden += isHidden ? 1 : 0;
				cells++;
				assertEquals(isHidden ? R.drawable.answer_background : R.drawable.background,
						shadowOf(cell.getBackground()).getCreatedFromResId());
			}
		}
		assertEquals(25, cells);
		assertEquals(1, hidden);
	}

	/**
	 * Builds the dialog only through create, so its background layout is still GONE. Idling the
	 * looper delivers the ad result that AdView.loadAd posted, after which the layout is shown
	 * whether the ad loaded or failed. Back is then checked to be swallowed, so the dialog closes
	 * only through its buttons.
	 */
	private Activity openOnceTheAdIsDone(Class<? extends Activity> dialogClass) {
		Activity dialog = Robolectric.buildActivity(dialogClass).create().get();
		View background = dialog.findViewById(R.id.quit_background_layout);
		assertEquals(View.GONE, background.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, background.getVisibility());
		pressBack(dialog);
		assertFalse(dialog.isFinishing());
		return dialog;
	}

	private void goOffline() {
		// A null active network makes AdView.loadAd report ERROR_CODE_NETWORK_ERROR to its
		// listener.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Clicks a button of a child screen and hands its result back to MainActivity. */
	private int closeWith(Activity child, int buttonId, IntentForResult started) {
		child.findViewById(buttonId).performClick();
		// The child must finish itself on the click; its result code is then delivered to
		// MainActivity's onActivityResult, as on a real return.
		assertTrue(child.isFinishing());
		int resultCode = shadowOf(child).getResultCode();
		shadowOf(activity).receiveResult(started.intent, resultCode, null);
		return resultCode;
	}

	private void pressBack(Activity target) {
		// Sends both halves of the key press, so the screen sees a Back press whether it reacts on
		// down or on up.
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private void assertLocked(boolean locked) {
		for (int id : new int[] {R.id.game1_button, R.id.game2_button, R.id.game3_button, R.id.about_ll, R.id.about_button}) {
			assertEquals(!locked, activity.findViewById(id).isClickable());
		}
	}

	private QuizMgr quizMgr() {
		// Reads the private QuizMgr by field name; renaming m_QuizMgr breaks these tests.
		return ReflectionHelpers.getField(activity, "m_QuizMgr");
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
