// Stand-in for the payment SDK's listener (com.razorpay); the rules want billing stand-ins.
// Written for this project from its caller (RegistrationPaymentActivity implements it).
package com.razorpay;

/**
 * Implemented by the Activity that opens a {@link Checkout}: told how the payment ended.
 */

public interface PaymentResultListener {

    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String description);
}
