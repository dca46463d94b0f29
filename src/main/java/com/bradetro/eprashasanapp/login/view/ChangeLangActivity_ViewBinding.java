/*
 * Butter Knife binding for ChangeLangActivity. The constructor looks up each view by id in the
 * given root and stores it in the activity's field, and routes clicks on the back image and the
 * submit button to onViewClicked. unbind reverses this, clearing the fields and listeners so the
 * activity and its views can be released; it may run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class ChangeLangActivity_ViewBinding implements Unbinder {
  private ChangeLangActivity target;

  private View imgBackListenerView;

  private View btnSubmitListenerView;

  @UiThread
  public ChangeLangActivity_ViewBinding(ChangeLangActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLangActivity_ViewBinding(final ChangeLangActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing, and castView throws
    // when the view is of another type, so the layout and the fields must match.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackListenerView = view;
    // DebouncingOnClickListener drops a second click posted before the first is handled, so a
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.recyclerLanguages = Utils.findRequiredViewAsType(source, R.id.recyclerLanguages, "field 'recyclerLanguages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLangActivity target = this.target;
    // A second unbind throws rather than running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.imgBack = null;
    target.imageview = null;
    target.recyclerLanguages = null;
    target.btnSubmit = null;

    imgBackListenerView.setOnClickListener(null);
    imgBackListenerView = null;
    btnSubmitListenerView.setOnClickListener(null);
    btnSubmitListenerView = null;
  }
}
