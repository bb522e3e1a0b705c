/*
 * Stand-in for the ad service's banner view (not the real ad SDK): it shows no ad, and loadAd
 * reports a loaded ad to the listener later, posted on the main looper, or a network error when
 * the device has no connected network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private static final int ERROR_CODE_NETWORK_ERROR = 2;
	private AdListener m_AdListener = null;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, whereas the SDK keeps the size and requires it before loadAd.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		m_AdListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		boolean online = network != null && network.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (m_AdListener != null) {
				if (online) {
					m_AdListener.onAdLoaded();
				} else {
					m_AdListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
				}
			}
		});
	}
}
