/*
 * Reports time elapsed since a caller-given base: start queues one message, each handled message
 * calls onTick and queues the next one interval later, and stop removes pending messages to end
 * the loop.
 */
package com.selrino.provider.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public abstract class CountUpTimer {
    private static final int MSG = 1;
    private final long mInterval;
    private long mBaseTime;

    public CountUpTimer(long countUpInterval) {
        mInterval = countUpInterval;
    }

    public void start(long timerBase) {
        mBaseTime = timerBase;
        handler.sendMessage(handler.obtainMessage(MSG));
    }

    public void stop() {
        handler.removeMessages(MSG);
    }

    public abstract void onTick(long millisElapsed);

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {

            synchronized (CountUpTimer.this) {
                // With a base 5000 ms before now, the first onTick gets about 5000.
                final long msElapsed = System.currentTimeMillis() - mBaseTime;
                onTick(msElapsed);
                sendMessageDelayed(obtainMessage(MSG), mInterval);
            }
        }
    };
}
