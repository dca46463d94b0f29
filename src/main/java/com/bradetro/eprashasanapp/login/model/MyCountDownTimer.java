/*
 * Relays CountDownTimer callbacks to whichever VerificationActivity is attached through
 * setSourceActivity, so the screen can be swapped while the timer runs.
 */
package com.bradetro.eprashasanapp.login.model;

import android.os.CountDownTimer;

import com.bradetro.eprashasanapp.login.view.VerificationActivity;

/**
 * Forwards each tick and the finish of the countdown to a VerificationActivity screen.
 */
public class MyCountDownTimer extends CountDownTimer {
    private VerificationActivity sourceActivity;

    /**
     * May be set after the timer starts; ticks before that point are not forwarded.
     */
    public void setSourceActivity(VerificationActivity sourceActivity) {
        this.sourceActivity = sourceActivity;
    }

    /**
     * millisInFuture is the total span and countDownInterval the tick spacing; e.g. 60000 and 1000
     * tick about once a second for a minute.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no source set, ticks and the finish are dropped without error.
        if (sourceActivity != null) {
            sourceActivity.onCountDownTimerTickEvent(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (sourceActivity != null) {
            sourceActivity.onCountDownTimerFinishEvent();
        }
    }
}
