/*
 * Counts down and passes each tick's remaining milliseconds, and then the finish, to the
 * VerificationOfNoUser screen set through setSourceActivity.
 */
package com.bradetro.eprashasanapp.login.model;

import android.os.CountDownTimer;

import com.bradetro.eprashasanapp.login.view.VerificationOfNoUser;

public class MyCountDownTimernew extends CountDownTimer {
    private VerificationOfNoUser sourceActivity;

    public void setSourceActivity(VerificationOfNoUser sourceActivity) {
        this.sourceActivity = sourceActivity;
    }

    public MyCountDownTimernew(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick or finish that comes before setSourceActivity, or after it is set to null, is
        // dropped instead of throwing.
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
