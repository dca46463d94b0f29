/*
 * Connects StudentAdmissionFormStatusActivity's fields and click handler to its inflated views.
 * The constructor assigns clHeading and tvHeading. It then attaches debounced listeners to
 * imgBack, btnSubmit and cl_attachment, and each listener forwards the clicked view to
 * onViewClicked, which tells them apart by id. The three clicked views are kept in private fields
 * so unbind can later remove their listeners and clear the activity's bound fields.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class StudentAdmissionFormStatusActivity_ViewBinding implements Unbinder {
  private StudentAdmissionFormStatusActivity target;

  private View imgBackView;

  private View btnSubmitView;

  private View clAttachmentView;

  /**
   * Takes the window's decor view as the lookup root, so it must run after setContentView; the
   * activity's ButterKnife.bind call follows that order.
   */
  public StudentAdmissionFormStatusActivity_ViewBinding(StudentAdmissionFormStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentAdmissionFormStatusActivity_ViewBinding(final StudentAdmissionFormStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming "field 'clHeading'" if the id is
    // missing or the view is not a ConstraintLayout.
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    // imgBack, btnSubmit and cl_attachment are bound only for clicks, so each view is stored here
    // and not on the activity.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked with the other two views; the handler switches on view.getId() to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cl_attachment view must exist in the layout even though onViewClicked has no case for
    // it; findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.cl_attachment, "method 'onViewClicked'");
    clAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAdmissionFormStatusActivity target = this.target;
    // unbind may run only once; the nulled target makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clHeading = null;
    target.tvHeading = null;

    // Each stored view has its listener removed, so the activity is no longer held through the
    // click callbacks.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    clAttachmentView.setOnClickListener(null);
    clAttachmentView = null;
  }
}
