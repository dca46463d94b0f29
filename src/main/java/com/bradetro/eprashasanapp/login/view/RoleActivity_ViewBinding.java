/*
 * Wires RoleActivity's views for ButterKnife. The constructor looks up each view under a source
 * view, stores it in the activity's field and attaches DebouncingOnClickListeners that forward
 * clicks on clLogout, tvChangeLang and imgBack to onViewClicked. unbind reverses this by nulling
 * the fields and detaching the listeners, and it may run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class RoleActivity_ViewBinding implements Unbinder {
  private RoleActivity target;

  private View clLogoutListenerView;

  private View tvChangeLangListenerView;

  private View imgBackListenerView;

  @UiThread
  public RoleActivity_ViewBinding(RoleActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as
    // ButterKnife.bind does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    // findRequired* throws IllegalStateException naming the field when the id is missing from the
    // layout, so renaming a view id breaks binding at runtime.
    target.recycleRole = Utils.findRequiredViewAsType(source, R.id.recycleRole, "field 'recycleRole'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clLogout, "field 'clLogout' and method 'onViewClicked'");
    target.clLogout = Utils.castView(view, R.id.clLogout, "field 'clLogout'", ConstraintLayout.class);
    clLogoutListenerView = view;
    // Debouncing drops a click that follows another too quickly, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeLang, "field 'tvChangeLang' and method 'onViewClicked'");
    target.tvChangeLang = Utils.castView(view, R.id.tvChangeLang, "field 'tvChangeLang'", TextView.class);
    tvChangeLangListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    // imgBack has no field in RoleActivity; only its view is kept, so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackListenerView = view;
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
    RoleActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRole = null;
    target.clLogout = null;
    target.tvChangeLang = null;
    target.tvHeading = null;

    clLogoutListenerView.setOnClickListener(null);
    clLogoutListenerView = null;
    tvChangeLangListenerView.setOnClickListener(null);
    tvChangeLangListenerView = null;
    imgBackListenerView.setOnClickListener(null);
    imgBackListenerView = null;
  }
}
