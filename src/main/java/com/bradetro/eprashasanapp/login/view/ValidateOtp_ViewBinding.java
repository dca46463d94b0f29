/*
 * Binds ValidateOtp's phone field, submit button, country code picker, image views and heading to
 * views found by id under a source view, the decor view by default. Only the submit button gets a
 * click listener, which calls sendOtp through a debouncing listener. unbind nulls every field,
 * detaches that listener and throws if it is called a second time.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;
import com.rilixtech.CountryCodePicker;

public class ValidateOtp_ViewBinding implements Unbinder {
  private ValidateOtp target;

  private View btnSubmitListenerView;

  @UiThread
  public ValidateOtp_ViewBinding(ValidateOtp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateOtp_ViewBinding(final ValidateOtp target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'sendOtp'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Kept apart from the activity's field, so unbind can still remove the listener after that
    // field is set to null.
    btnSubmitListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // The view with id imgBack fills the field named imageback; it is bound here but gets no click
    // listener.
    target.imageback = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imageback'", ImageView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateOtp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNumber = null;
    target.btn_submit = null;
    target.countryCodePicker = null;
    target.imageview = null;
    target.imageback = null;
    target.tvHeading = null;

    // Detaching the listener releases its capture of the activity.
    btnSubmitListenerView.setOnClickListener(null);
    btnSubmitListenerView = null;
  }
}
