/*
 * Connects the views and click handling that SchoolDetailActivity declares with ButterKnife
 * annotations. The constructor looks each view up in the source view and stores it in the
 * activity's fields. It also attaches debouncing listeners that forward clicks on the txt_no text,
 * search button, role image and back arrow to onViewClicked. It keeps those four clicked views so
 * unbind can detach their listeners and clear every field. After unbind, the binding cannot be
 * used again.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  private SchoolDetailActivity target;

  private View txtNoClickView;
  private View btnSearchClickView;
  private View imageviewClickView;
  private View imgBackClickView;

  /**
   * This activity form binds against the window's decor view, so the content view must already be
   * set.
   */
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws at bind time, with the
   * quoted field text in the message, rather than leaving a field null.
   */
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    target.img_school = Utils.findRequiredViewAsType(source, R.id.img_school, "field 'img_school'", ImageView.class);
    target.img_school_logo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'img_school_logo'", ImageView.class);
    target.txt_school_type = Utils.findRequiredViewAsType(source, R.id.txt_school_type, "field 'txt_school_type'", TextView.class);
    target.txt_school_name = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'txt_school_name'", TextView.class);
    target.txt_sanstha_logo = Utils.findRequiredViewAsType(source, R.id.txt_sanstha_logo, "field 'txt_sanstha_logo'", TextView.class);
    target.txt_principal_name = Utils.findRequiredViewAsType(source, R.id.txt_principal_name, "field 'txt_principal_name'", TextView.class);
    target.txt_contact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'txt_contact'", TextView.class);
    target.txt_place = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txt_place'", TextView.class);
    // One local holds each clickable view while it is cast, kept for unbind and given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_no, "field 'txt_no' and method 'onViewClicked'");
    target.txt_no = Utils.castView(view, R.id.txt_no, "field 'txt_no'", TextView.class);
    txtNoClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which keeps a quick double tap on
    // search from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity; it is looked up only to attach the listener,
    // but it must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_school = null;
    target.img_school_logo = null;
    target.txt_school_type = null;
    target.txt_school_name = null;
    target.txt_sanstha_logo = null;
    target.txt_principal_name = null;
    target.txt_contact = null;
    target.txt_place = null;
    target.txt_no = null;
    target.btn_search = null;
    target.clHeading = null;
    target.imageview = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    txtNoClickView.setOnClickListener(null);
    txtNoClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
    imageviewClickView.setOnClickListener(null);
    imageviewClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
