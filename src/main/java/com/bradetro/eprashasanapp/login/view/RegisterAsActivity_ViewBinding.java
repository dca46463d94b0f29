/*
 * Finds RegisterAsActivity's three buttons and its back image in the layout, stores them in its
 * fields, and routes each button's click through a debouncing listener to onViewClicked; unbind
 * reverses all of it. Each button is looked up with findRequiredView and then castView, because
 * the same view serves both as a field and as a click source, while imgback only needs the field.
 * The three private view fields exist so unbind can remove the listeners after the activity's
 * fields are cleared.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class RegisterAsActivity_ViewBinding implements Unbinder {
  private RegisterAsActivity target;

  private View btnStudentView;

  private View btnTeacherView;

  private View btnKnwView;

  @UiThread
  public RegisterAsActivity_ViewBinding(RegisterAsActivity target) {
    // The decor view root means lookups search the whole window, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAsActivity_ViewBinding(final RegisterAsActivity target, View source) {
    this.target = target;

    View view;
    // The description text names both the field and the method, and it appears in the exception if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_student, "field 'btn_student' and method 'onViewClicked'");
    target.btn_student = Utils.castView(view, R.id.btn_student, "field 'btn_student'", Button.class);
    btnStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_teacher, "field 'btn_teacher' and method 'onViewClicked'");
    target.btn_teacher = Utils.castView(view, R.id.btn_teacher, "field 'btn_teacher'", Button.class);
    btnTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click listener is attached here for imgback; onCreate installs its own one that calls
    // finish.
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgback, "field 'imgback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_knw, "field 'btn_knw' and method 'onViewClicked'");
    target.btn_knw = Utils.castView(view, R.id.btn_knw, "field 'btn_knw'", Button.class);
    btnKnwView = view;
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
    // The target is read and nulled first, so a repeated unbind throws instead of clearing fields
    // twice.
    RegisterAsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_student = null;
    target.btn_teacher = null;
    target.imgback = null;
    target.btn_knw = null;

    // Listeners are removed from the stored views, so the buttons no longer call into the activity
    // once unbound.
    btnStudentView.setOnClickListener(null);
    btnStudentView = null;
    btnTeacherView.setOnClickListener(null);
    btnTeacherView = null;
    btnKnwView.setOnClickListener(null);
    btnKnwView = null;
  }
}
