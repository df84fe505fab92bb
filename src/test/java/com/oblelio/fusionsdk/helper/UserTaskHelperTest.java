/*
 * Runs UserTaskHelper against a StandInServer: postUserInfo sends the params on another thread and
 * saves the info string under InfoKey in the SdkAccountInfo preferences only when the server
 * accepts the post, and isPackageInstalled answers from the package manager.
 */
package com.oblelio.fusionsdk.helper;

import static com.oblelio.fusionsdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserTaskHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file and key that postUserInfo writes, read here to see whether the
     * post was accepted.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("SdkAccountInfo", Context.MODE_PRIVATE);

    @Test
    public void accountReportIsStoredOnlyWhenTheServerTakesIt() throws Exception {
        // Creating the server sets the HTTP proxy system properties, so the helper's request
        // reaches it.
        StandInServer server = new StandInServer();
        HashMap params = new HashMap();
        params.put("account", "tom");
        UserTaskHelper.postUserInfo(context, params, "tom-info");
        await(() -> "tom-info".equals(prefs.getString("InfoKey", null)));
        // Each logged request is "URL body", so this ending means the URL ended in a=postUser and
        // the form body was account=tom.
        assertTrue(server.requests.get(0), server.requests.get(0).endsWith("a=postUser account=tom"));

        server.stop();
        // With the server stopped the post fails, and the half-second wait gives the thread time
        // to finish before the check that the earlier value is still stored.
        UserTaskHelper.postUserInfo(context, params, "other-info");
        Thread.sleep(500);
        assertEquals("tom-info", prefs.getString("InfoKey", null));
    }

    @Test
    public void packageCheckAsksThePackageManager() {
        assertTrue(UserTaskHelper.isPackageInstalled(context, context.getPackageName()));
        assertFalse(UserTaskHelper.isPackageInstalled(context, "com.example.absent"));
        // An empty package name also counts as not installed.
        assertFalse(UserTaskHelper.isPackageInstalled(context, ""));
    }
}
