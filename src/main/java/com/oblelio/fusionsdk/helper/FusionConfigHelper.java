/*
 * Loads the SDK configuration from the encrypted asset fssdk_config. setSdkConfig reads and
 * decrypts it, takes the first top-level JSON object and copies its entries into configMap.
 * getSdkParam and its typed wrappers then answer lookups from that map. setSdkConfig must succeed
 * before any getter is used, since getSdkParam returns null while configMap is null.
 */
package com.oblelio.fusionsdk.helper;

import android.content.Context;

import com.oblelio.fusionsdk.util.CipherUtil;
import com.oblelio.fusionsdk.util.JyLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class FusionConfigHelper {
	private static FusionConfigHelper instance = null;
	private HashMap configMap = null;
	
	private FusionConfigHelper() {
		configMap = null;
	}
	
	public static FusionConfigHelper getInstance() {
		if(instance == null) {
			instance = new FusionConfigHelper();
		}
		return instance;
	}
	
	public byte[] getBytesFromAssets(Context context, String fileName) {
		try {
			InputStream is = null;
			BufferedInputStream bis = null;
			ByteArrayOutputStream bos = null;
			
			is = context.getResources().getAssets().open(fileName);
			bis = new BufferedInputStream(is);
			bos = new ByteArrayOutputStream();
			
			byte[] temp = new byte[1024];
			int readSize = 0;
			// Copies in 1 KB chunks until read returns -1, so the whole file ends up in the byte
			// array.
			while((readSize = bis.read(temp)) != -1) {
				bos.write(temp, 0, readSize);
			}
			byte[] bytes = bos.toByteArray();
			
			bis.close();
			bos.close();
			
			return bytes;
		} catch (Exception err) {
			// Any failure, including a missing asset, is logged and becomes a null return.
			JyLog.e(err.getMessage(), err);
			JyLog.e("getBytesFromAssets error!!!!!! fileName = " + fileName);
		}
		
		return null;
	}
	
	public String getFromAssets(Context context, String fileName) {
		try {
			InputStream inputStream = context.getResources().getAssets().open(fileName);
			InputStreamReader inputReader = new InputStreamReader(inputStream);
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line;
			String Result = "";
			
			while ((line = bufReader.readLine()) != null) {
				// Lines are joined without separators, so an asset with lines "a" and "b" comes
				// back as "ab".
				Result += line;
			}
			bufReader.close();
			
			return Result;
		} catch (Exception err) {
			JyLog.e(err.getMessage(), err);
		}
		
		return null;
	}
	
	public int getFsAppID() {
		// Requires fs_app_id to be present in the loaded config as a decimal integer.
		return Integer.valueOf(getSdkParam("fs_app_id"));
	}
	
	public String getFsAppKey() {
		return getSdkParam("fs_app_key");
	}

	public String getSdkName() {
		return getSdkParam("sdk_name");
	}
	
	public String getSdkParam(String paramKey) {
		if(instance == null || configMap == null) {
			return null;
		}
		// The key is lowercased before lookup, so a config entry is found only if its key was
		// written in lowercase in the file.
		return (String) configMap.get(paramKey.toLowerCase());
	}
	
	public boolean setSdkConfig(Context context) {
		boolean isInitSuccess = false;
		byte[] buffer = getBytesFromAssets(context, "fssdk_config");
		// A config loaded earlier is kept and reported as success, so the map is built only once.
		if(configMap != null) {
			return true;
		}
		
		if(buffer == null) {
			return isInitSuccess;
		}
		
		byte[] bufferDecry = CipherUtil.decrypt(buffer, "REPLACE_WITH_KEY".getBytes());
		
		configMap = new HashMap();
		try {
			JSONObject jsonRoot = new JSONObject(new String(bufferDecry));
			JSONArray jsonArray = jsonRoot.names();
			// Only the first name returned by names() is read. Its object's entries are copied
			// with optString, so non-string values are stored in string form.
			if(jsonArray.length() == 0) {
				JyLog.e("SDK配置文件错误！内容为空！");
				isInitSuccess = false;
			} else {
				JSONObject jsonChannel = jsonRoot.getJSONObject(jsonArray.getString(0));
				if(jsonChannel != null) {
					Iterator itChannel = jsonChannel.keys();
					while(itChannel.hasNext()) {
						String key = (String) itChannel.next();
						String value = jsonChannel.optString(key);
						configMap.put(key, value);
					}
					isInitSuccess = true;
				} else {
					JyLog.e("SDK配置文件错误！配置项为空！");
					isInitSuccess = false;
				}
			}
		} catch (Exception err) {
			JyLog.e(err.getMessage(), err);
			isInitSuccess = false;
		}
		// Any failure resets configMap to null, so a later call starts again rather than seeing a
		// partly filled map.
		if(!isInitSuccess) {
			configMap = null;
		}
		
		return isInitSuccess;
	}
}
