/*
 * ButterKnife view binding for SchoolAdapter.SchoolHolder. The constructor looks up each view by
 * its resource ID in the row's root view and stores it in the matching holder field. unbind sets
 * those fields back to null and can run only once. SchoolHolder starts the binding through
 * ButterKnife.bind.
 */
package com.bradetro.eprashasanapp.login.adapters;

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
import com.bradetro.eprashasanapp.login.adapters.SchoolAdapter.SchoolHolder;

public class SchoolAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private SchoolHolder target;

  @UiThread
  public SchoolAdapter$SchoolHolder_ViewBinding(SchoolHolder target, View source) {
    // The target is kept so that unbind can later clear the same holder's fields.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the ID is missing from the layout or
    // the view has the wrong type. The quoted field name is used in that error message.
    target.btnMarkAttendence = Utils.findRequiredViewAsType(source, R.id.btnMarkAttendence, "field 'btnMarkAttendence'", Button.class);
    target.btnLoginToApp = Utils.findRequiredViewAsType(source, R.id.btnLoginToApp, "field 'btnLoginToApp'", Button.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvRole, "field 'tvRole'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.clRole = Utils.findRequiredViewAsType(source, R.id.clRole, "field 'clRole'", ConstraintLayout.class);
    target.imgSelctedRole = Utils.findRequiredViewAsType(source, R.id.imgSelctedRole, "field 'imgSelctedRole'", ImageView.class);
    // This field is declared as a plain View, so it needs no type check and only needs to exist.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.nav_profile_image = Utils.findRequiredViewAsType(source, R.id.nav_profile_image, "field 'nav_profile_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding no longer refers to the
    // holder after unbinding.
    this.target = null;

    target.btnMarkAttendence = null;
    target.btnLoginToApp = null;
    target.tvSchoolName = null;
    target.tvPersonName = null;
    target.tvRole = null;
    target.clMain = null;
    target.clRole = null;
    target.imgSelctedRole = null;
    target.view = null;
    target.nav_profile_image = null;
  }
}
