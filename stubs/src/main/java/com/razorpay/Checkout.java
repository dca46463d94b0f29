// Stand-in for the payment SDK's checkout (com.razorpay); the rules want billing stand-ins.
// Written for this project from its caller (RegistrationPaymentActivity: preload, setKeyID,
// setImage, open). No payment is ever taken: open() answers unpaid through onPaymentError, unless
// a test has called answerPaidForTest first. Main code never calls that hook.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Opens a payment for an order and reports its end to the Activity (a PaymentResultListener).
 */

public class Checkout {

    private static final int PAYMENT_NOT_MADE = 0;
    private static final String NOT_MADE_DESCRIPTION = "Payment not made: no payment service in this build";

    private static String paidAnswerForTest;

    private String keyId;
    private int imageResId;

    /**
     * Nothing to prepare: this stand-in has no payment page.
     */
    public static void preload(Context context) {
    }

    /**
     * Test hook only: the next open() answers onPaymentSuccess(paymentId) instead of unpaid.
     */
    public static void answerPaidForTest(String paymentId) {
        paidAnswerForTest = paymentId;
    }

    /**
     * The key is only stored and nothing reads it, while the SDK uses it for the payment it opens.
     */
    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * Reports, on the main thread after the caller returns, to the Activity if it is a
     * PaymentResultListener: unpaid (onPaymentError), or the test's paid answer once.
     */
    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        // The options are never read, and no payment page is shown; the SDK builds its payment
        // page from them.
        final String paymentId = paidAnswerForTest;
        paidAnswerForTest = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_NOT_MADE, NOT_MADE_DESCRIPTION);
                }
            }
        });
    }
}
