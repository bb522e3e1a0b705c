/*
 * Shows the result of a cleared game and reports the player's choice back to the activity that
 * started it. The caller must supply the STAGE int and PLAYTIME long extras, which onCreate
 * renders. onClick returns RESULT_GAME_RETRY for the retry button, returns RESULT_GAME_FINISH for
 * any other registered view, and then finishes.
 */
package com.garnotra.chalam.quiz.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnotra.chalam.quiz.R;
import com.garnotra.chalam.quiz.utils.QuizConfig;

public class ClearGame extends Activity implements OnClickListener  {
	private TextView m_tvResultStage = null;
	private TextView m_tvResultTime = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_cleargame);
		
		RelativeLayout rl = this.findViewById(R.id.quit_background_layout);
		Button btnOK = this.findViewById(R.id.game_result_ok);
		Button btnRetry = this.findViewById(R.id.game_result_retry);
		m_tvResultStage = findViewById(R.id.game_result_stage);
		m_tvResultTime = findViewById(R.id.game_result_time);
		
		rl.setOnClickListener(this);
		btnOK.setOnClickListener(this);
		btnRetry.setOnClickListener(this);
		
		int stage = getIntent().getExtras().getInt("STAGE");
		long time = getIntent().getExtras().getLong("PLAYTIME");
		
		m_tvResultStage.setText(stage + " STAGE");
		
		// Milliseconds are split into clock fields, with hours wrapping at 24. For example,
		// 3,723,000 ms gives 1 h, 2 min and 3 s, and shows as 01:02:03.
		int hour = (int) ((time / (1000 * 60 * 60)) % 24);
		int minutes = (int) ((time / (1000 * 60)) % 60);
		int seconds = (int) ((time / 1000) % 60);
        m_tvResultTime.setText(String.format("%02d:%02d:%02d", hour, minutes, seconds));
	}

	@Override
	public void onClick(View v) {
		// The OK button and a tap on the background layout both fall through to the finish result.
		if( v.getId() == R.id.game_result_retry ) {
			setResult(QuizConfig.RESULT_GAME_RETRY);
		} else {
			setResult(QuizConfig.RESULT_GAME_FINISH);
		}
		
		finish();
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode) {
        // Back is consumed, so the screen can only be left through one of its clickable views, and
        // a result is always set.
        case KeyEvent.KEYCODE_BACK:
            return true;
        default:
            return super.onKeyUp(keyCode, event);
        }
    }
}
