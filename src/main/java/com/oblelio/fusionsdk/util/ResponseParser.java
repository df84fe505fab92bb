/*
 * Converts between the HTTP layer's text and maps: replies come in as JSON objects, and request
 * bodies go out as form encoding.
 */
package com.oblelio.fusionsdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ResponseParser {
	/** The server's JSON reply as a map; numbers that fit stay Integer. Empty when there is no reply or it is no JSON. */
	public static HashMap parseResponse(String response) {
		HashMap result = new HashMap();
		try {
			JSONObject json = new JSONObject(response);
			Iterator keys = json.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				// org.json types pass through unchanged: nested objects stay JSONObject, and a
				// JSON null is stored as JSONObject.NULL, not null.
				result.put(key, json.get(key));
			}
		} catch (Exception e) {
			JyLog.e("not a JSON reply: " + response);
		}
		return result;
	}

	/** The params as a form body, k=v&k=v, each value URL-encoded with the charset. */
	public static StringBuffer buildQuery(Map params, String charset) {
		StringBuffer buf = new StringBuffer();
		try {
			for (Object key : params.keySet()) {
				if (buf.length() > 0) {
					buf.append('&');
				}
				// Only values are encoded, e.g. {a="x y"} gives a=x+y. A null value becomes
				// "null", and an empty map gives an empty buffer.
				buf.append(key).append('=').append(URLEncoder.encode(String.valueOf(params.get(key)), charset));
			}
		} catch (UnsupportedEncodingException e) {
			JyLog.e(e.getMessage(), e);
		}
		return buf;
	}
}
