/*
 * Wires VerificationOfNoUser's view fields to the views of the shared verification layout by id,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches the given root. Both store the target for unbind.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

public class VerificationOfNoUser_ViewBinding implements Unbinder {
  private VerificationOfNoUser target;

  /**
   * Binding the activity itself searches its whole window.
   */
  @UiThread
  public VerificationOfNoUser_ViewBinding(VerificationOfNoUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationOfNoUser_ViewBinding(VerificationOfNoUser target, View source) {
    this.target = target;

    target.OtptextView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'OtptextView'", OtpTextView.class);
    target.Btn_verfiy = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'Btn_verfiy'", Button.class);
    target.txt_mobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobileNo, "field 'txt_mobileNo'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.txt_resend_otp = Utils.findRequiredViewAsType(source, R.id.txt_resend_otp, "field 'txt_resend_otp'", TextView.class);
    target.textinput_counter = Utils.findRequiredViewAsType(source, R.id.textinput_counter, "field 'textinput_counter'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.clOtpResend = Utils.findRequiredViewAsType(source, R.id.clOtpResend, "field 'clOtpResend'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationOfNoUser target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views.
    target.OtptextView = null;
    target.Btn_verfiy = null;
    target.txt_mobileNo = null;
    target.imgBack = null;
    target.imageview = null;
    target.txt_resend_otp = null;
    target.textinput_counter = null;
    target.tvHeading = null;
    target.clOtpResend = null;
  }
}
