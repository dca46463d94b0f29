/*
 * Binds RegisterAsTeacherActivity's screen: the constructor looks up each view by resource ID
 * inside a root view, stores it in the matching activity field, and attaches click listeners to
 * imageview and imgBack that both forward to the activity's onViewClicked. The binding keeps the
 * activity and the two clicked views so that unbind can later null every field and detach both
 * listeners. It must be built after the activity's layout is set, because every lookup is
 * required, and unbind may run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class RegisterAsTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private RegisterAsTeacherActivity target;

    /**
     * Kept only so unbind can detach each listener from the same view instance it was set on.
     */
    private View imageviewView;
    private View imgBackView;
    public RegisterAsTeacherActivity_ViewBinding(RegisterAsTeacherActivity target) {
        // Uses the window's decor view as the search root, so a view anywhere in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterAsTeacherActivity_ViewBinding(final RegisterAsTeacherActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error.
        target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
        View view;
        // imageview is both a field and a click source, so it is fetched once as a plain View,
        // cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
        target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
        imageviewView = view;
        // The debouncing listener drops a click that follows too closely on one already handled,
        // then doClick passes the clicked view on so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_school_logo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'img_school_logo'", ImageView.class);
        target.txt_sanstha_logo = Utils.findRequiredViewAsType(source, R.id.txt_sanstha_logo, "field 'txt_sanstha_logo'", TextView.class);
        target.txt_school_name = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'txt_school_name'", TextView.class);
        target.txt_school_type = Utils.findRequiredViewAsType(source, R.id.txt_school_type, "field 'txt_school_type'", TextView.class);
        target.txt_principal_name = Utils.findRequiredViewAsType(source, R.id.txt_principal_name, "field 'txt_principal_name'", TextView.class);
        target.txt_contact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'txt_contact'", TextView.class);
        target.txt_place = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txt_place'", TextView.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.edt_initials = Utils.findRequiredViewAsType(source, R.id.edt_initials, "field 'edt_initials'", EditText.class);
        target.edt_fname = Utils.findRequiredViewAsType(source, R.id.edt_fname, "field 'edt_fname'", EditText.class);
        target.edt_mName = Utils.findRequiredViewAsType(source, R.id.edt_mName, "field 'edt_mName'", EditText.class);
        target.edt_lname = Utils.findRequiredViewAsType(source, R.id.edt_lname, "field 'edt_lname'", EditText.class);
        target.con_male = Utils.findRequiredViewAsType(source, R.id.con_male, "field 'con_male'", ConstraintLayout.class);
        target.con_female = Utils.findRequiredViewAsType(source, R.id.con_female, "field 'con_female'", ConstraintLayout.class);
        target.edt_userName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'edt_userName'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
        target.radioButtonTeacher = Utils.findRequiredViewAsType(source, R.id.radioButtonTeacher, "field 'radioButtonTeacher'", RadioButton.class);
        target.radioButtonNonTeacher = Utils.findRequiredViewAsType(source, R.id.radioButtonNonTeacher, "field 'radioButtonNonTeacher'", RadioButton.class);
        target.txt_male = Utils.findRequiredViewAsType(source, R.id.txt_male, "field 'txt_male'", TextView.class);
        target.txt_female = Utils.findRequiredViewAsType(source, R.id.txt_female, "field 'txt_female'", TextView.class);
        // imgBack has no activity field; this binding's reference is the only handle used to
        // remove its listener.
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
        RegisterAsTeacherActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity meets null.
        target.clHeading = null;
        target.imageview = null;
        target.img_school_logo = null;
        target.txt_sanstha_logo = null;
        target.txt_school_name = null;
        target.txt_school_type = null;
        target.txt_principal_name = null;
        target.txt_contact = null;
        target.txt_place = null;
        target.txt_type = null;
        target.edt_initials = null;
        target.edt_fname = null;
        target.edt_mName = null;
        target.edt_lname = null;
        target.con_male = null;
        target.con_female = null;
        target.edt_userName = null;
        target.edt_password = null;
        target.btn_pay = null;
        target.radioButtonTeacher = null;
        target.radioButtonNonTeacher = null;
        target.txt_male = null;
        target.txt_female = null;

        // The anonymous listeners capture target, so clearing them removes the path from these
        // views back to the activity.
        imageviewView.setOnClickListener(null);
        imageviewView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
