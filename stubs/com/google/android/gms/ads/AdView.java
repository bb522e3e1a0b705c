/*
 * Stand-in for the ad service's banner view (not the real ad SDK): it shows no ad, and loadAd
 * reports a loaded ad to the listener later, posted on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener m_AdListener = null;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		m_AdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (m_AdListener != null) {
				m_AdListener.onAdLoaded();
			}
		});
	}
}
