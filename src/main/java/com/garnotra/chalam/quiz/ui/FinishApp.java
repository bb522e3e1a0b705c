/*
 * Shows a confirmation dialog for quitting the app, fronted by a medium-rectangle ad. onCreate
 * builds and requests the ad, then hides the dialog layout until the ad listener reports either a
 * load or a failure, so the buttons appear only after the ad request settles. The quit button
 * returns RESULT_QUIT_APP. The cancel button or a tap on the background returns RESULT_CANCEL, and
 * the caller decides what to do with it.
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

public class FinishApp extends Activity implements OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_finishapp);
		
		final RelativeLayout rl = this.findViewById(R.id.quit_background_layout);
		LinearLayout ll = this.findViewById(R.id.quit_adMob);
		Button bQuit = this.findViewById(R.id.quit_quit);
		Button bCancel = this.findViewById(R.id.quit_cancel);
		
		rl.setOnClickListener(this);
		bQuit.setOnClickListener(this);
		bCancel.setOnClickListener(this);
		
		AdView adPopupView = new AdView(this);
		adPopupView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adPopupView.setAdUnitId(getResources().getString(R.string.AdUnitId));
		adPopupView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		AdRequest adRequest = new AdRequest.Builder().build();
		adPopupView.loadAd(adRequest);		
		// Success and failure do the same thing, so a failed ad request still reveals the dialog
		// instead of leaving it hidden.
		adPopupView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				rl.setVisibility(View.VISIBLE);
			}

			public void onAdFailedToLoad(int errorCode) {
				rl.setVisibility(View.VISIBLE);
			}
		});
		// The ad view fills its container, the LinearLayout found by quit_adMob, because of the
		// MATCH_PARENT layout params set above.
		ll.addView(adPopupView);
		// The whole dialog stays hidden until the ad loads or fails to load.
		rl.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		Log.i("TEST", "QuizGame onClickonClickonClick : " + v.getId());
		if( v.getId() == R.id.quit_quit )
			setResult( QuizConfig.RESULT_QUIT_APP );
		else
			setResult( QuizConfig.RESULT_CANCEL );

		finish();
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event){
        switch (keyCode) {
        // Back is swallowed, so leaving this dialog always goes through onClick and always sets
        // one of the two result codes.
        case KeyEvent.KEYCODE_BACK:
            return true;
        default:
            return super.onKeyUp(keyCode, event);
        }
    }
}
