/*
 * Runs the quiz's main menu and play screen inside one activity, switching between the two layouts
 * by visibility. The game buttons stay disabled until the games-services sign-in succeeds. Each
 * one starts a round of a set stage count through QuizMgr, which holds the stage, answer and
 * play-time state read by the answer check, the answer grid and the once-a-second timer. Clearing
 * the last stage submits the time to a leaderboard and opens ClearGame, while back opens FinishApp
 * or FinishGame. The codes those screens return are handled in onActivityResult.
 */
package com.garnotra.chalam.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotra.chalam.quiz.QuizMgr;
import com.garnotra.chalam.quiz.R;
import com.garnotra.chalam.quiz.utils.QuizConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseGameActivity implements OnClickListener {
	/**
	 * Holds the game state for the current round. It is created once in onCreate and reused across
	 * rounds, with each round reset through init.
	 */
	private QuizMgr m_QuizMgr = null;
	private Button m_btnGame1 = null;
	private Button m_btnGame2 = null;
	private Button m_btnGame3 = null;
	private Button m_btnCheckAnswer = null;
	private EditText m_etAnswer = null;
	private AdView adView;
	private LinearLayout m_llAbout = null;
	private Button m_btnAbout = null;
	private View m_btnSignin = null;
	private View m_btnSignout = null;
	private LinearLayout m_MainLayout = null;
	private LinearLayout m_PlayLayout = null;
	private TextView m_tvGamePlayStage = null;
	private TextView m_tvGamePlayTime = null;
	private LinearLayout m_llAnswerSheet = null;
	/**
	 * Replaced on every makeGame call, and cancelled when a game is cleared, when a game is quit,
	 * or when the activity is destroyed.
	 */
	private Timer m_Timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initUI();
		addAdMob();


		m_QuizMgr = new QuizMgr();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops further ticks from posting to m_Handler once the activity is gone.
		if (m_Timer != null)
			m_Timer.cancel();
	}

	@Override
	public void onSignInFailed() {
		m_btnSignin.setVisibility(View.VISIBLE);
		m_btnSignout.setVisibility(View.GONE);

		// Everything except the sign-in buttons stays unclickable while signed out, matching the
		// state that initUI starts in.
		m_llAbout.setClickable(false);
		m_btnAbout.setClickable(false);
		m_btnGame1.setClickable(false);
		m_btnGame2.setClickable(false);
		m_btnGame3.setClickable(false);
	}

	@Override
	public void onSignInSucceeded() {
		m_btnSignin.setVisibility(View.GONE);
		m_btnSignout.setVisibility(View.VISIBLE);

		m_llAbout.setClickable(true);
		m_btnAbout.setClickable(true);
		m_btnGame1.setClickable(true);
		m_btnGame2.setClickable(true);
		m_btnGame3.setClickable(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_button:
			// Request code 99 is never examined, because onActivityResult switches on the result
			// code alone.
			startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 99);
			break;
		case R.id.about_ll:
			DialogSetting();
			break;
			
		case R.id.sign_in_button:
			beginUserInitiatedSignIn();
			break;
		case R.id.sign_out_button:
			// Only the sign-in buttons are switched here, so the game buttons keep whatever
			// clickable state they had.
			signOut();
			m_btnSignin.setVisibility(View.VISIBLE);
			m_btnSignout.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_sign_out), Toast.LENGTH_SHORT).show();
			break;
		case R.id.game1_button:
			makeGame(QuizConfig.MAX_GAME1_COUNT);
			break;
		case R.id.game2_button:
			makeGame(QuizConfig.MAX_GAME2_COUNT);
			break;
		case R.id.game3_button:
			makeGame(QuizConfig.MAX_GAME3_COUNT);
			break;
		case R.id.btn_check_answer: {
			InputMethodManager imm = (InputMethodManager)getSystemService(
					INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(m_etAnswer.getWindowToken(), 0);
			
			// The typed text must match getAnswer exactly through String.equals, so case and
			// surrounding spaces count.
			if( m_etAnswer.getText().toString().equals(m_QuizMgr.getAnswer()) ) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_success), Toast.LENGTH_SHORT).show();
				
				// True means another stage remains and the grid is rebuilt for it. False means the
				// last stage has just been cleared.
				if ( m_QuizMgr.nextStage() == true ) {
					resetGameLayout();
					m_PlayLayout.invalidate();
				} else {
					// On the final clear, the time is submitted and the timer is stopped.
					// ClearGame then receives the stage count and play time, which it formats.
					sendClearTimeToLeaderboards(m_QuizMgr.getFinalStage(), m_QuizMgr.getPlayTime());
					m_Timer.cancel();
					m_Timer.purge();
					Intent intent = new Intent(getApplicationContext(), ClearGame.class);
					intent.putExtra("STAGE", m_QuizMgr.getFinalStage());
					intent.putExtra("PLAYTIME", m_QuizMgr.getPlayTime());
					startActivityForResult(intent, 9999);
				} 
			} else {
				// A wrong answer adds penalty time in QuizMgr and keeps the player on the same
				// stage, since nextStage is not called.
				m_QuizMgr.increasePenaltyTime();
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.toast_fail), Toast.LENGTH_SHORT).show();
			}
			
			m_etAnswer.setText("");
			}
			break;
		default:
			break;
		}
	}
	
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Dispatch ignores requestCode, so the same code takes the same branch whether it comes
		// from ClearGame, FinishApp or FinishGame.
		switch( resultCode ) {
		case QuizConfig.RESULT_QUIT_APP:
			this.finish();
			
			break;
		case QuizConfig.RESULT_QUIT_GAME:
			// Leaving a running game stops its clock.
			m_Timer.cancel();
			setLayoutVisible(R.id.main_layout);
			break;
		
		case QuizConfig.RESULT_GAME_FINISH:
			setLayoutVisible(R.id.main_layout);
			break;
			
		case QuizConfig.RESULT_GAME_RETRY:
			// Retry starts a fresh round with getFinalStage as the stage count, the same value
			// that sendClearTimeToLeaderboards compares with the MAX_GAME counts. The previous
			// timer was already cancelled before ClearGame was opened.
			makeGame(m_QuizMgr.getFinalStage());
			break;

		default:
			break;
		}
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	// Whichever layout is showing decides which confirmation dialog opens. If neither
        	// layout is shown, back is still consumed and does nothing.
        	if ( m_MainLayout.isShown() == true ) {
        		startActivityForResult(new Intent(this,FinishApp.class), 9999);
        	} else if ( m_PlayLayout.isShown() == true ) {
        		startActivityForResult(new Intent(this,FinishGame.class), 9999);
        	}
        	
            return true;
        default:
            return super.onKeyUp(keyCode, event);
        }
    }
	
	private void initUI() {
		m_MainLayout = findViewById(R.id.main_layout);
		m_PlayLayout = findViewById(R.id.game_play_layout);
		
		m_btnGame1 = findViewById(R.id.game1_button);
		m_btnGame2 = findViewById(R.id.game2_button);
		m_btnGame3 = findViewById(R.id.game3_button);
		m_llAbout = findViewById(R.id.about_ll);
		m_btnAbout = findViewById(R.id.about_button);		
		m_btnSignin = findViewById(R.id.sign_in_button);
		m_btnSignout = findViewById(R.id.sign_out_button);
		
		m_btnGame1.setOnClickListener(this);
		m_btnGame2.setOnClickListener(this);
		m_btnGame3.setOnClickListener(this);
		m_llAbout.setOnClickListener(this);
		m_btnAbout.setOnClickListener(this);		
		m_btnSignin.setOnClickListener(this);
		m_btnSignout.setOnClickListener(this);

		// Menu actions start disabled and are enabled only by onSignInSucceeded.
		m_llAbout.setClickable(false);
		m_btnAbout.setClickable(false);
		m_btnGame1.setClickable(false);
		m_btnGame2.setClickable(false);
		m_btnGame3.setClickable(false);
		
		m_tvGamePlayStage = findViewById(R.id.stageTextView);
		m_tvGamePlayTime  = findViewById(R.id.playTimeTextView);
		m_btnCheckAnswer = findViewById(R.id.btn_check_answer);
		m_etAnswer = findViewById(R.id.answerEditView);
		m_llAnswerSheet = findViewById(R.id.quizlayout);
		m_btnCheckAnswer.setOnClickListener(this);
	}

	private void addAdMob() {
		adView = new AdView(this);
		// A smart banner sized to the admob container. reloadAdMob requests the first ad before
		// the view is attached.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.AdUnitId));
		adView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		reloadAdMob();
		LinearLayout adLayout = findViewById(R.id.admob);
		adLayout.addView(adView);
	}
	
	/**
	 * Builds a new request on each call. setLayoutVisible calls this on every layout switch, so
	 * the banner is refreshed whenever the screen changes.
	 */
	private void reloadAdMob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);		
	}
	
	private void makeGame(int stage) {
		// init and startGame must run before resetGameLayout, which reads the new current stage,
		// final stage and answer list from QuizMgr.
		m_QuizMgr.init(stage);
		m_QuizMgr.startGame();
		
		resetGameLayout();
		
		m_tvGamePlayTime.setText("00:00:00");
		
		m_etAnswer.setText("");
		
		// A new Timer is created on every game; clearing or leaving the game cancels it. Ticks run
		// every second after a one-second delay, posting to the handler so the UI updates on the main
		// thread.
		m_Timer = new Timer();
		m_Timer.schedule(new TimerTask() {
				@Override
				public void run() {
					m_Handler.sendEmptyMessage(0);					
				}
	    	}, 1000, 1000);
	}

	Handler m_Handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Runs on the main thread for each timer tick and formats getPlayTime the same way
			// ClearGame does. For example, 65,000 ms shows as 00:01:05.
			int hour = (int) ((m_QuizMgr.getPlayTime() / (1000 * 60 * 60)) % 24);
			int minutes = (int) ((m_QuizMgr.getPlayTime() / (1000 * 60)) % 60);
			int seconds = (int) ((m_QuizMgr.getPlayTime() / 1000) % 60);
	        m_tvGamePlayTime.setText(String.format("%02d:%02d:%02d", hour, minutes, seconds));
		}
	};
	
	private void resetGameLayout() {
		// Stages are shown 1-based, so current stage 0 of a 4-stage game reads 1/4.
		m_tvGamePlayStage.setText((m_QuizMgr.getCurrentStage() + 1) + "/" + m_QuizMgr.getFinalStage());
		makeAnswerSheet();
		setLayoutVisible(R.id.game_play_layout);
	}
	
	private void setLayoutVisible(int layoutID) {		
		// Both layouts are hidden first, so at most one is visible afterwards. An id that matches
		// neither case leaves both hidden.
		m_MainLayout.setVisibility(View.GONE);
		m_PlayLayout.setVisibility(View.GONE);
		
		switch (layoutID) {
			case R.id.main_layout:
				// The screen may sleep on the menu but is kept on during play.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				m_MainLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.game_play_layout:
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				m_PlayLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;		
		}

		reloadAdMob();
	}
	
	/**
	 * Rebuilds the answer grid from scratch as CELL_NUMBER rows of CELL_NUMBER cells, filled from
	 * getAnswerList.
	 */
	private void makeAnswerSheet() {
		String[] answerList = m_QuizMgr.getAnswerList();
		int maxRow = QuizConfig.CELL_NUMBER;
		int maxCol = QuizConfig.CELL_NUMBER;
		m_llAnswerSheet.removeAllViews();
		
		for( int nRow=0; nRow < maxRow; nRow++ ) {
			LinearLayout llRow = new LinearLayout(getApplicationContext());
			llRow.setOrientation(LinearLayout.HORIZONTAL);
			// Weight 1 on each row, and on each cell below, splits the grid's space evenly.
			llRow.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
			
			for (int nCol = 0; nCol < maxCol; nCol++) {
			    TextView tvCol = new TextView(getApplicationContext());				
			    // Since maxRow equals maxCol, the index is row-major. If CELL_NUMBER were 3, row 1
			    // column 2 would read element 5, so the list needs at least CELL_NUMBER squared
			    // entries.
			    tvCol.setText(answerList[(nRow * maxRow) + nCol]);
			    if( answerList[(nRow * maxRow) + nCol] == "?" ) {
			    	tvCol.setBackgroundResource(R.drawable.answer_background);
			    } else {
			    	tvCol.setBackgroundResource(R.drawable.background);
			    }
			    
			    tvCol.setTextSize(25);
			    tvCol.setTextColor(Color.WHITE);
			    tvCol.setTypeface(null, Typeface.BOLD);
			    tvCol.setGravity(Gravity.CENTER);
			    tvCol.setLayoutParams(new LinearLayout.LayoutParams(
			    		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
			    
			    llRow.addView(tvCol);
			}

			m_llAnswerSheet.addView(llRow);
		}
	}
		
	/**
	 * Maps the round's stage count to the leaderboard tied to the matching MAX_GAME count, then
	 * submits the play time as the score.
	 */
	private void sendClearTimeToLeaderboards(int game, long time) {
		int gameID = 0;
		
		if( game == QuizConfig.MAX_GAME1_COUNT )
			gameID = R.string.leaderboard_2_stage_clear_time;
		else if( game == QuizConfig.MAX_GAME2_COUNT )
			gameID = R.string.leaderboard_4_stage_clear_time;
		else if( game == QuizConfig.MAX_GAME3_COUNT ) 
			gameID = R.string.leaderboard_6_stage_clear_time;
		
		Games.Leaderboards.submitScore(getApiClient(), getString(gameID), time);
	}
	
	private void DialogSetting() {
		// Item 0 opens the leaderboards, and any other index, which here can only be About, opens
		// the About screen.
		final String[] items = new String[] {"Score", "About"};
		AlertDialog.Builder listDialog = new AlertDialog.Builder(MainActivity.this);
		listDialog.setItems(items, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {		
			if( which == 0 )
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 99);
			else
				startActivityForResult(new Intent(getApplicationContext(), About.class), 9999);
			}
		});

		listDialog.show();
	}
}
