/*
 * Finds the three views of a school list row inside the source view and stores them on the
 * holder's fields; unbind later clears them. It can run only once, because it nulls its own target
 * first and throws on any later call.
 */
package com.bradetro.eprashasanapp.login.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class SchoolListAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.SchoolHolder target;

  @UiThread
  public SchoolListAdapter$SchoolHolder_ViewBinding(SchoolListAdapter.SchoolHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the field if the id is
    // absent or the view has another type, so school_list_item must contain all three ids.
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvAliceName = Utils.findRequiredViewAsType(source, R.id.tvAliceName, "field 'tvAliceName'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListAdapter.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvAliceName = null;
    target.clMain = null;
  }
}
