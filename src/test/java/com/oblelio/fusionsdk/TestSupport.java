/*
 * Lets tests wait on SDK work that finishes on other threads and then check it: await keeps
 * draining the Robolectric main looper and polling a condition, and recorder turns each FsListener
 * callback into one text line in a caller's list, which tests usually poll through await.
 */
package com.oblelio.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.listener.FsListener;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;

/** Waits for the SDK's threads, and records what reaches the game. */
public final class TestSupport {
    /** Runs the main looper until done holds; the SDK's HTTP and logout threads post their results there. */
    public static void await(Callable<Boolean> done) throws Exception {
        // The limit is ten seconds of wall-clock time, and the condition is checked after each
        // idle, so a condition that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted tasks only run when the looper is idled, so idling before each check lets
            // results posted by background threads reach done.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The game's listener: each callback as one line, "onLoginFailed 2 -1 未登录". */
    public static FsListener recorder(final List<String> events) {
        return (FsListener) Proxy.newProxyInstance(FsListener.class.getClassLoader(), new Class[] {FsListener.class}, (proxy, method, args) -> {
            StringBuilder event = new StringBuilder(method.getName());
            // Proxy passes null args for a callback with no parameters, such as onInitSuccess, so
            // only the method name is recorded.
            for (Object arg : args == null ? new Object[0] : args) {
                // A LoginUserInfo becomes its user ID and token so the line can be compared as
                // text; any other argument is appended through its string form.
                event.append(' ').append(arg instanceof LoginUserInfo
                        ? ((LoginUserInfo) arg).getUserId() + " " + ((LoginUserInfo) arg).getToken() : arg);
            }
            events.add(event.toString());
            return null;
        });
    }
}
