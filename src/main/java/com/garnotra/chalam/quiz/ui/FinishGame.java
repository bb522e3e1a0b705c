/*
 * Shows a confirmation dialog when the player tries to leave a running game, built the same way as
 * the quit-app dialog. A medium-rectangle ad is requested, and the dialog layout stays hidden
 * until the listener hears that the ad has loaded or failed. The quit button returns
 * RESULT_QUIT_GAME, and the cancel button or a background tap returns RESULT_CANCEL. The listener
 * logs each of its ad events under the TEST tag.
 */
package com.garnotra.chalam.quiz.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garnotra.chalam.quiz.R;
import com.garnotra.chalam.quiz.utils.QuizConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FinishGame extends Activity implements OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_finishgame);
		
		final RelativeLayout rl = this.findViewById(R.id.quit_background_layout);
		LinearLayout ll = this.findViewById(R.id.quit_adMob);
		Button bQuit = this.findViewById(R.id.quit_quit);
		Button bCancel = this.findViewById(R.id.quit_cancel);
		
		rl.setOnClickListener(this);
		bQuit.setOnClickListener(this);
		bCancel.setOnClickListener(this);
		
		// A fresh ad view is built each time this activity is created. Its unit id comes from the
		// same AdUnitId string resource that MainActivity's banner uses.
		AdView adPopupView = new AdView(this);
		adPopupView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adPopupView.setAdUnitId(getResources().getString(R.string.AdUnitId));
		adPopupView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		AdRequest adRequest = new AdRequest.Builder().build();
		adPopupView.loadAd(adRequest);		
		// Only onAdLoaded and onAdFailedToLoad change state by making the dialog visible. The other
		// overrides just log and defer to the base class.
		adPopupView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("TEST", "admob Loaded");
				rl.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdClosed() {
				Log.i("TEST", "admob closed");
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.i("TEST", "admob FailedToLoad");
				rl.setVisibility(View.VISIBLE);
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdLeftApplication() {
				Log.i("TEST", "admob LeftApplication");
				super.onAdLeftApplication();
			}

			@Override
			public void onAdOpened() {
				Log.i("TEST", "admob Opened");
				super.onAdOpened();
			}
		});
		ll.addView(adPopupView);
		// The dialog is hidden until the ad loads or fails to load.
		rl.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		// Result 2 is handled by MainActivity by cancelling the game timer and returning to the main
		// layout.
		if( v.getId() == R.id.quit_quit )
			setResult( QuizConfig.RESULT_QUIT_GAME );
		else
			setResult( QuizConfig.RESULT_CANCEL );

		// setResult runs before finish(), so the chosen code is what the caller's onActivityResult
		// receives.
		finish();
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode) {
        // Back is consumed instead of closing the dialog, so the game can only be left or resumed
        // through the buttons or the background.
        case KeyEvent.KEYCODE_BACK:
            return true;
        default:
            return super.onKeyUp(keyCode, event);
        }
    }
}
