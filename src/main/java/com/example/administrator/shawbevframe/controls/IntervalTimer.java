/*
 * A countdown timer that calls onTick at fixed intervals and then onFinish, driven by a Handler
 * that posts message 1 to itself. start() fixes an absolute stop time on the elapsed-realtime
 * clock and posts the first message. Each handled message compares that stop time with the current
 * time and then does one of three things: it finishes, it waits out a remainder shorter than one
 * interval, or it ticks and schedules the next tick. cancel() removes pending messages and sets a
 * flag that the handler checks before it re-posts; start() clears that flag again.
 */
package com.example.administrator.shawbevframe.controls;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeMillis;
    private boolean cancelled = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Locks the same monitor as the synchronized start(), so a restart cannot change
            // stopTimeMillis while a tick is reading it.
            synchronized (IntervalTimer.this) {
                long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    // Taken before onTick, so the time onTick itself spends is subtracted from the
                    // next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // 跳过已错过的间隔
                    long delay;
                    // Interval 1000 and an onTick that took 2500 give delays of -1500, then -500,
                    // then 500, so the next tick lands back on the interval grid and the missed
                    // ticks are dropped.
                    for (delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime(); delay < 0L; delay += countDownInterval) {
                    }

                    // Covers cancel() called from inside onTick: removeMessages found nothing
                    // then, because the current message was already being handled.
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(1), delay);
                    }
                }

            }
        }
    };

    public IntervalTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final void cancel() {
        handler.removeMessages(1);
        cancelled = true;
    }

    public abstract void onTick(long millisUntilFinished);

    /**
     * A zero or negative duration calls onFinish at once and posts nothing. Otherwise the first
     * tick comes on the handler's next pass, with about millisInFuture left.
     */
    public final synchronized IntervalTimer start() {
        if (millisInFuture <= 0L) {
            onFinish();
            return this;
        } else {
            stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
            handler.sendMessage(handler.obtainMessage(1));
            cancelled = false;
            return this;
        }
    }

    public abstract void onFinish();
}
