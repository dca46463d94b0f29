/*
 * Connects SchoolListActivity's view fields to the views of its layout, finding each by id under a
 * source view (the window's decor view by default) and failing if one is absent or of the wrong
 * type. The imageview and imgBack views both send clicks to the activity's onViewClicked through
 * debouncing listeners, so that method must tell them apart by the view it receives. unbind clears
 * the fields and both listeners, and it can run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SchoolListActivity target;

  private View imageviewView;

  /**
   * imgBack has no field in the activity, so this reference is the only way unbind can reach that
   * view to remove its listener.
   */
  private View imgBackView;

  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.recycle_school_list = Utils.findRequiredViewAsType(source, R.id.recycle_school_list, "field 'recycle_school_list'", RecyclerView.class);
    target.img_school = Utils.findRequiredViewAsType(source, R.id.img_school, "field 'img_school'", ImageView.class);
    target.img_school_logo = Utils.findRequiredViewAsType(source, R.id.img_school_logo, "field 'img_school_logo'", ImageView.class);
    target.txt_school_type = Utils.findRequiredViewAsType(source, R.id.txt_school_type, "field 'txt_school_type'", TextView.class);
    target.txt_school_name = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'txt_school_name'", TextView.class);
    target.txt_sanstha_logo = Utils.findRequiredViewAsType(source, R.id.txt_sanstha_logo, "field 'txt_sanstha_logo'", TextView.class);
    target.txt_principal_name = Utils.findRequiredViewAsType(source, R.id.txt_principal_name, "field 'txt_principal_name'", TextView.class);
    target.txt_contact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'txt_contact'", TextView.class);
    target.txt_place = Utils.findRequiredViewAsType(source, R.id.txt_place, "field 'txt_place'", TextView.class);
    target.clHeading = Utils.findRequiredViewAsType(source, R.id.clHeading, "field 'clHeading'", ConstraintLayout.class);
    // Found first as a plain View and then cast, because this view both fills a field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onViewClicked'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", ImageView.class);
    imageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach the listener; no field of the activity is set from it.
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
    SchoolListActivity target = this.target;
    // A second unbind is refused, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_school_list = null;
    target.img_school = null;
    target.img_school_logo = null;
    target.txt_school_type = null;
    target.txt_school_name = null;
    target.txt_sanstha_logo = null;
    target.txt_principal_name = null;
    target.txt_contact = null;
    target.txt_place = null;
    target.clHeading = null;
    target.imageview = null;

    // The listeners capture the activity, so removing them drops those references from views that
    // may outlive it.
    imageviewView.setOnClickListener(null);
    imageviewView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
