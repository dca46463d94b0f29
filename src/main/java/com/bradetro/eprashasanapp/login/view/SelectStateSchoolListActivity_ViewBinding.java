/*
 * Connects SelectStateSchoolListActivity's fields and click handler to its inflated views. The
 * constructor looks up clHeading, imageview, recycle_school_list and imgBack under a root view and
 * assigns them to the activity's fields. The imageview and imgBack clicks go to onViewClicked
 * through debounced listeners. unbind clears those fields and listeners, and may run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class SelectStateSchoolListActivity_ViewBinding implements Unbinder {
  private SelectStateSchoolListActivity target;

  private View imageviewView;

  private View imgBackView;

  /**
   * Uses the window's decor view as the root, so it is only valid after the activity's
   * setContentView has inflated the layout.
   */
  public SelectStateSchoolListActivity_ViewBinding(SelectStateSchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectStateSchoolListActivity_ViewBinding(final SelectStateSchoolListActivity target,
      View source) {
    this.target = target;

    View view;
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    // findRequiredView throws if R.id.imageview is absent. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    // DebouncingOnClickListener ignores a burst of repeated taps, so onViewClicked runs once per
    // deliberate click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle_school_list = Utils.findRequiredViewAsType(source, R.id.recycle_school_list, "field 'recycle_school_list'", RecyclerView.class);
    // imgBack has no field on the activity; only its listener is kept, in imgBackView, so unbind
    // can remove it.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectStateSchoolListActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHeading = null;
    target.imageview = null;
    target.recycle_school_list = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    imageviewView.setOnClickListener(null);
    imageviewView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
