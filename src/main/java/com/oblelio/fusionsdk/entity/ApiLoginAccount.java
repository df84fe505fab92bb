/*
 * Holds a login account name plus an optional JSON string of extra details. That string is built
 * by copying every entry of a map into a JsonBuilder.
 */
package com.oblelio.fusionsdk.entity;

import com.oblelio.fusionsdk.util.JsonBuilder;
import com.oblelio.fusionsdk.util.JyLog;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class ApiLoginAccount implements Serializable {
	public String accountName =null;
	public String accountDetail=null;
	public ApiLoginAccount() {
		super();
	}
	
	public ApiLoginAccount(String userName) {
		super();
		this.accountName = userName;
	}
	public ApiLoginAccount(String userName,Map map) {
		super();
		this.accountName = userName;
		try {
			// A null map leaves accountDetail null. A JSON error is logged and also leaves it
			// null, because the field is assigned only after the loop finishes.
			if (map!=null) {
				JsonBuilder json = new JsonBuilder();
				for (String key : (Set<String>) map.keySet()) {
					json.put(key, map.get(key));
				}
				accountDetail=json.toString();
			}
		} catch (JSONException e) {
			JyLog.e(e.getMessage(), e);
		}
	}
}
