package com.garnotra.chalam.quiz.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Games client and tells the subclass whether it is signed in: on every start,
 * after a user-initiated sign-in and after sign-out.
 */
public abstract class BaseGameActivity extends Activity {
	private GoogleApiClient m_ApiClient = null;

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, so getApiClient returns null before onCreate.
		m_ApiClient = new GoogleApiClient(this);
	}

	// The subclass builds its views after super.onCreate, so the state is told from here.
	@Override
	protected void onStart() {
		super.onStart();
		notifySignInState();
	}

	public GoogleApiClient getApiClient() {
		return m_ApiClient;
	}

	public void beginUserInitiatedSignIn() {
		// The state is read right after connect, with no wait for a connection callback.
		m_ApiClient.connect();
		notifySignInState();
	}

	public void signOut() {
		m_ApiClient.disconnect();
		notifySignInState();
	}

	/**
	 * Also called on every start, so both callbacks must bear repeated calls.
	 */
	private void notifySignInState() {
		if (m_ApiClient.isConnected()) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}
}
