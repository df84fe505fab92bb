/*
 * Posts form bodies over HttpURLConnection on a new thread per request and returns the reply's
 * text to the callback on that same thread. Callers that touch the UI must switch threads
 * themselves.
 */
package com.oblelio.fusionsdk.api;

import android.content.Context;

import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.util.JyLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public final class HttpClient {
	private static HttpClient instance = null;

	public static synchronized HttpClient getInstance() {
		if (instance == null)
			instance = new HttpClient();
		return instance;
	}

	/**
	 * Posts the form params to the url on a thread of its own. The reply's text comes back as
	 * onRequestCallback(requestCode, true, text); no reply as onRequestCallback(requestCode, false, null).
	 */
	public void post(Context context, final String url, final String params, final JyRequestCallback callback, final int requestCode) {
		new Thread(new Runnable() {
			public void run() {
				String text = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Both limits are in milliseconds, 10 seconds each; a timeout surfaces as an
					// IOException.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(params.getBytes("utf-8"));
					out.close();
					// Any other status leaves text null, so the callback sees the same false as
					// for a network error.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// The \A delimiter makes the whole stream a single token; an empty body
						// gives "" and still counts as success.
						Scanner scanner = new Scanner(conn.getInputStream(), "utf-8").useDelimiter("\\A");
						text = scanner.hasNext() ? scanner.next() : "";
						scanner.close();
					}
					conn.disconnect();
				} catch (IOException e) {
					JyLog.e("post " + url + " failed: " + e.getMessage());
				}
				// Runs once per post, failures included; exceptions thrown by the callback are not
				// caught here.
				callback.onRequestCallback(requestCode, text != null, text);
			}
		}).start();
	}
}
