/*
 * Butter Knife binding for RegistrationPaymentActivity. The constructor finds the fee text views,
 * the payment method list, the heading, the contact inputs and the email opt-out check box by id,
 * and stores each in the activity's field. Clicks on three views (the image, the back icon and the
 * next button) all go to one onViewClicked, which gets the clicked view so it can tell them apart.
 * unbind clears the fields, then detaches the three listeners, and throws if called twice.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class RegistrationPaymentActivity_ViewBinding implements Unbinder {
  private RegistrationPaymentActivity target;

  private View imageviewView;

  private View imgBackView;

  private View btnNextView;

  /**
   * Searches the window's decor view, so the content view must already be set; a missing id then
   * throws IllegalStateException.
   */
  public RegistrationPaymentActivity_ViewBinding(RegistrationPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationPaymentActivity_ViewBinding(final RegistrationPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another class, so the layout must
    // keep every one of these ids.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tvTotalFee, "field 'tvTotalFee'", TextView.class);
    target.tvFeesToPay = Utils.findRequiredViewAsType(source, R.id.tvFeesToPay, "field 'tvFeesToPay'", TextView.class);
    target.tvConvinienceFee = Utils.findRequiredViewAsType(source, R.id.tvConvinienceFee, "field 'tvConvinienceFee'", TextView.class);
    target.recyclePaymentMethod = Utils.findRequiredViewAsType(source, R.id.recyclePaymentMethod, "field 'recyclePaymentMethod'", RecyclerView.class);
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imageview is both a field and a click target, so it is found once and then cast, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.checkBoxNotEmail = Utils.findRequiredViewAsType(source, R.id.checkBoxNotEmail, "field 'checkBoxNotEmail'", AppCompatCheckBox.class);
    // imgBack and btnNext have no fields; the binding holds them only so unbind can clear their
    // listeners.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // Debounced like the others, so a quick second tap on Next is dropped before the first click
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tvDiscount = null;
    target.tvTotalFee = null;
    target.tvFeesToPay = null;
    target.tvConvinienceFee = null;
    target.recyclePaymentMethod = null;
    target.clHeading = null;
    target.tvHeading = null;
    target.tvTitle = null;
    target.imageview = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.checkBoxNotEmail = null;

    imageviewView.setOnClickListener(null);
    imageviewView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
