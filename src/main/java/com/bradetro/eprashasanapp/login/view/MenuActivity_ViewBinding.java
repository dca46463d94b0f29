/*
 * Binds MenuActivity's views for ButterKnife: it finds seven views under a root view, assigns them
 * to the activity's fields, and routes imgDrawer clicks to onViewClicked. unbind clears those
 * fields and the listener, and a second unbind throws. The one-argument constructor uses the
 * window's decor view, so it needs setContentView to have run first.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class MenuActivity_ViewBinding implements Unbinder {
    private MenuActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View imgDrawerView;

    public MenuActivity_ViewBinding(MenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MenuActivity_ViewBinding(final MenuActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // text names the field in the message.
        target.tvStdDivValue = Utils.findRequiredViewAsType(source, R.id.tvStdDivValue, "field 'tvStdDivValue'", TextView.class);
        target.tvSchoolNameValue = Utils.findRequiredViewAsType(source, R.id.tvSchoolNameValue, "field 'tvSchoolNameValue'", TextView.class);
        target.webView1 = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
        target.img_school_logo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'img_school_logo'", ImageView.class);
        target.img_notification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'img_notification'", ImageView.class);
        target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", TextView.class);
        target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgDrawer, "method 'onViewClicked'");
        imgDrawerView = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MenuActivity target = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStdDivValue = null;
        target.tvSchoolNameValue = null;
        target.webView1 = null;
        target.img_school_logo = null;
        target.img_notification = null;
        target.cart_badge = null;
        target.clHeading = null;

        imgDrawerView.setOnClickListener(null);
        imgDrawerView = null;
    }
}
