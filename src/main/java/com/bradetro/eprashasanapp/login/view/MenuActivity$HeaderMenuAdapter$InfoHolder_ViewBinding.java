/*
 * Butter Knife binding for one InfoHolder row of HeaderMenuAdapter. The constructor finds six
 * views by id inside the row's root and stores them in the holder's fields, and unbind nulls them.
 * No click listeners are set here.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class MenuActivity$HeaderMenuAdapter$InfoHolder_ViewBinding implements Unbinder {
  private MenuActivity.HeaderMenuAdapter.InfoHolder target;

  @UiThread
  public MenuActivity$HeaderMenuAdapter$InfoHolder_ViewBinding(MenuActivity.HeaderMenuAdapter.InfoHolder target,
      View source) {
    this.target = target;

    // view and view1 are bound as plain View, so no cast is made; the other four are cast and
    // throw if the layout holds another type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.txtSlectLeave = Utils.findRequiredViewAsType(source, R.id.txtSlectLeave, "field 'txtSlectLeave'", TextView.class);
    target.recycler_typeLeave = Utils.findRequiredViewAsType(source, R.id.recycler_typeLeave, "field 'recycler_typeLeave'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity.HeaderMenuAdapter.InfoHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.view1 = null;
    target.image = null;
    target.image1 = null;
    target.txtSlectLeave = null;
    target.recycler_typeLeave = null;
  }
}
