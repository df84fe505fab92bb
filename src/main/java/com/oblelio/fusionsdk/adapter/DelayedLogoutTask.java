/*
 * Delivers a logout result after a half-second pause. run() sleeps on whatever thread executes it,
 * then posts a LogoutResultTask onto the adapter activity's UI thread. That task carries the same
 * success flag, code and message.
 */
package com.oblelio.fusionsdk.adapter;

import com.oblelio.fusionsdk.listener.FsListener;

final class DelayedLogoutTask implements Runnable {
    final BaseAdapter adapter;
    private final boolean success;
    private final FsListener listener;
    private final int code;
    private final String message;

    DelayedLogoutTask(BaseAdapter adapter, boolean success, FsListener listener, int code, String message) {
        this.adapter = adapter;
        this.success = success;
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(500L);
            adapter.activity.runOnUiThread(new LogoutResultTask(this, success, listener, code, message));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
