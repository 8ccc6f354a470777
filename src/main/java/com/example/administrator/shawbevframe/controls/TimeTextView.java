/*
 * A TextView that shows a timer driven by messages on a DelayedHandler. Message 1300 records the
 * start and sends the first 1301. Each 1301 reports a tick, writes formatProgress text, steps
 * currentTime by interval and schedules the next 1301. Message 1302 writes formatFinished text,
 * reports onFinish and clears the queue. A count-down ends once currentTime is at or below
 * endTime; a count-up ends at endTime, or never if endTime is unset. Detaching clears the queue
 * and remembers a running timer, which is resumed on reattach with a 1301 from the stored
 * currentTime.
 */
package com.example.administrator.shawbevframe.controls;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.example.administrator.shawbevframe.util.DelayedHandler;

public class TimeTextView extends AppCompatTextView {
    /**
     * Holds the code of the last start, tick or finish message handled, and -1 before any.
     */
    private int state = -1;
    private long interval = 1000;
    private long startTime = 60000;
    private long currentTime = startTime;
    /**
     * null means no end time is set. The count-down branch unboxes it, so counting down needs
     * setEndTime to be called first.
     */
    private Long endTime;
    private boolean countDown = true;
    /**
     * It is called without a null check on every tick and at finish, so it must be set before the
     * timer runs.
     */
    private TimeFormatter formatter;
    private TimeStateListener stateListener;
    private boolean resumeOnAttach;
    // 消息: 1300 开始, 1301 计时, 1302 结束
    DelayedHandler timer = new DelayedHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1300:
                    state = 1300;
                    if (stateListener != null) {
                        stateListener.onStart();
                    }
                    timer.sendEmptyMessage(1301);
                    break;
                case 1301:
                    // A tick still in the queue after finishing is dropped.
                    if (state == 1302) {
                        break;
                    }
                    state = 1301;
                    long tickTime = 0;
                    if (stateListener != null) {
                        // onTick is reported before the end check, so the final value gets one
                        // more onTick just before onFinish.
                        stateListener.onTick(interval, currentTime);
                    }
                    if (!countDown) {
                        if (endTime != null) {
                            // Counting up from 0 to 2500 with interval 1000 shows 0, 1000 and
                            // 2000, then waits 500 with current set to 2500, and then finishes,
                            // passing 2500 to formatFinished.
                            if (currentTime >= endTime) {
                                timer.sendEmptyMessage(1302);
                                break;
                            }

                            setText(formatter.formatProgress(interval, currentTime));

                            if (endTime - currentTime < interval) {
                                tickTime = endTime - currentTime;
                                currentTime = endTime;
                                timer.sendEmptyMessageDelayed(1301, tickTime);
                            } else {
                                currentTime += interval;
                                tickTime = interval;
                                timer.sendEmptyMessageDelayed(1301, tickTime);
                            }
                        } else {
                            setText(formatter.formatProgress(interval, currentTime));
                            currentTime += interval;
                            tickTime = interval;
                            timer.sendEmptyMessageDelayed(1301, tickTime);
                        }
                    } else {
                        // With endTime 500 and interval 1000, current goes from 1000 straight to 0
                        // and finishes with 0, because each step is a full interval.
                        if (currentTime <= endTime) {
                            timer.sendEmptyMessage(1302);
                            break;
                        }

                        setText(formatter.formatProgress(interval, currentTime));
                        // Clamps at zero. Current 300 with interval 1000 waits 300 and sets
                        // current to 0.
                        if (currentTime >= interval) {
                            currentTime -= interval;
                            tickTime = interval;
                            timer.sendEmptyMessageDelayed(1301, tickTime);
                        } else {
                            tickTime = currentTime;
                            currentTime = 0;
                            timer.sendEmptyMessageDelayed(1301, tickTime);
                        }
                    }
                    break;
                case 1302:
                    state = 1302;
                    setText(formatter.formatFinished(interval, currentTime));
                    if (stateListener != null) {
                        stateListener.onFinish();
                    }
                    // Clears any tick that is still queued, so nothing runs after finishing.
                    timer.removeCallbacksAndMessages(null);
                    break;
            }
            return false;
        }
    });

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Sends a tick rather than 1300, so onStart is not repeated; the time spent detached
            // is not counted, because currentTime did not change.
            timer.sendEmptyMessage(1301);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a started or ticking timer is resumed later; a finished or never-started one is
        // not.
        if (state == 1300 || state == 1301) {
            resumeOnAttach = true;
        }
        timer.removeCallbacksAndMessages(null);
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The interval is read on every tick, so a change applies from the next step.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setIsCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setStartTime(long startTime) {
        // currentTime is reset as well, so calling this while the timer runs restarts the count
        // from the new value.
        this.startTime = startTime;
        this.currentTime = startTime;
    }

    public void setStateListener(TimeStateListener listener) {
        this.stateListener = listener;
    }

    public void setTimeTextViewListener(TimeFormatter listener) {
        this.formatter = listener;
    }

    public interface TimeFormatter {
        String formatProgress(long interval, long currentTime);

        String formatFinished(long interval, long currentTime);
    }

    public interface TimeStateListener {
        void onStart();

        void onTick(long interval, long currentTime);

        void onFinish();
    }
}
