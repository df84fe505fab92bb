/*
 * Runs on the UI thread, where DelayedLogoutTask posts it, and turns the carried result into a
 * listener call. On success the saved logout state is set before onLogoutSuccess. On failure
 * onLogoutFailed receives the carried code and message.
 */
package com.oblelio.fusionsdk.adapter;

import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;

final class LogoutResultTask implements Runnable {
    final DelayedLogoutTask task;
    private final boolean success;
    private final FsListener listener;
    private final int code;
    private final String message;

    LogoutResultTask(DelayedLogoutTask task, boolean success, FsListener listener, int code, String message) {
        this.task = task;
        this.success = success;
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        if (success) {
            FsLocalSaveHelper.getInstance().setLogoutState(true);
            listener.onLogoutSuccess();
        } else {
            // The first argument is always 2 here; the channel's code and message follow it.
            listener.onLogoutFailed(2, code, message);
        }
    }
}
