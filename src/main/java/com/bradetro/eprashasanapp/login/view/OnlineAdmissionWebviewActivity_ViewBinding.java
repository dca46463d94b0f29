/*
 * Butter Knife binding for OnlineAdmissionWebviewActivity. The constructor stores the heading, web
 * view, login button and image in the activity's fields and sends clicks on the back image to
 * onViewClicked. The back image has no field of its own; only this binding keeps it, so unbind can
 * detach its listener.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class OnlineAdmissionWebviewActivity_ViewBinding implements Unbinder {
  private OnlineAdmissionWebviewActivity target;

  private View imgBackView;

  public OnlineAdmissionWebviewActivity_ViewBinding(OnlineAdmissionWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineAdmissionWebviewActivity_ViewBinding(final OnlineAdmissionWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    // The field webView is bound from the layout id webView1.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // Looked up without a cast, since only its click is needed.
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
    OnlineAdmissionWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHeading = null;
    target.tvHeading = null;
    target.webView = null;
    target.btn_login = null;
    target.imageview = null;

    // Dropping the listener ends the anonymous class's hold on target, so the activity can be
    // freed after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
