package com.peltanix.jyg.mouse.utils;

import android.os.CountDownTimer;

/**
 * Countdowns for code buttons and record rows.
 */
public class TimerUtils {

    /**
     * Starts a countdown and returns it, so the caller can cancel it.
     *
     * @param millisInFuture    total time in ms
     * @param countDownInterval tick interval in ms
     * @param listener          gets the whole seconds left on each tick, then onFinish
     */
    public static CountDownTimer countDown(long millisInFuture, long countDownInterval, CountDownTimerListener listener) {
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up: a 60 s countdown shows 60 ... 1, never 0 before onFinish.
                listener.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        timer.start();
        return timer;
    }

    public interface CountDownTimerListener {
        /**
         * @param secondsUntilFinished whole seconds left
         */
        void onTick(long secondsUntilFinished);

        void onFinish();
    }
}
