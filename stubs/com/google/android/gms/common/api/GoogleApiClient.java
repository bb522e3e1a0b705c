/*
 * Stand-in for the Play Games sign-in client (not the real service): connect signs in at once,
 * disconnect signs out.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
	private boolean m_Connected = false;

	public GoogleApiClient(Context context) {
	}

	public void connect() {
		// Connects at once, unlike the real client, which connects asynchronously.
		m_Connected = true;
	}

	public void disconnect() {
		m_Connected = false;
	}

	public boolean isConnected() {
		return m_Connected;
	}
}
