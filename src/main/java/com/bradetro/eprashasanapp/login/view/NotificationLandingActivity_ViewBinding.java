/*
 * Connects NotificationLandingActivity's annotated view fields and its back-button handler to
 * views in its layout, and undoes that on unbind. The constructor looks each id up under a root
 * view, casting to the field's type and failing at once if a view is missing. Clicks on imgBack
 * reach onViewClicked through a debouncing listener. unbind clears every reference and may run
 * only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class NotificationLandingActivity_ViewBinding implements Unbinder {
  private NotificationLandingActivity target;

  private View imgBackView;

  @UiThread
  public NotificationLandingActivity_ViewBinding(NotificationLandingActivity target) {
    // Using the window's decor view as the root covers the whole screen, so this constructor only
    // works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationLandingActivity_ViewBinding(final NotificationLandingActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, and the quoted field name is used in the
    // error text.
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener later.
    imgBackView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so one fast double tap calls onViewClicked once.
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
    NotificationLandingActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHeading = null;
    target.tvHeading = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
