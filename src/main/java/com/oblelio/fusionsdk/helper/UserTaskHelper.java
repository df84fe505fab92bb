/*
 * Posts user info, as a query string built from the map, to a fixed task endpoint with request
 * code 105. AccountReportCallback handles the reply. Also checks whether a package is present on
 * the device.
 */
package com.oblelio.fusionsdk.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.oblelio.fusionsdk.api.HttpClient;
import com.oblelio.fusionsdk.util.ResponseParser;

import java.util.HashMap;

public final class UserTaskHelper {
	public static void postUserInfo(Context args,HashMap paramHashMap, String info) {
		String str = "http://adv.gamehub.example/index.php?m=task&a=postUser";
		StringBuffer buf = ResponseParser.buildQuery(paramHashMap, "utf-8");
		HttpClient.getInstance().post(null, str, buf.toString(), new AccountReportCallback(args,info), 105);
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean isInstalled = false;
		// A null or empty name gives false. Otherwise a getPackageInfo lookup decides:
		// NameNotFoundException means not installed, and any other error is rethrown as
		// Resources.NotFoundException.
		if (!TextUtils.isEmpty(packageName))
		{
			isInstalled = true;
			PackageManager pm = context.getPackageManager();
			try
			{
				pm.getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				isInstalled = false;
			}
			catch (Exception e)
			{
				throw new Resources.NotFoundException();
			}
		}
		return isInstalled;
	}
}
