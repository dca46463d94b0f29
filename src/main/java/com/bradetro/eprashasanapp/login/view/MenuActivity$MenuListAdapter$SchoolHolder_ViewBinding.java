/*
 * Butter Knife binding for one SchoolHolder row of MenuListAdapter. It finds the image, the layout
 * and the header text inside the row's root and stores them in the holder; unbind clears them and
 * may run only once.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class MenuActivity$MenuListAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private MenuActivity.MenuListAdapter.SchoolHolder target;

  @UiThread
  public MenuActivity$MenuListAdapter$SchoolHolder_ViewBinding(MenuActivity.MenuListAdapter.SchoolHolder target,
      View source) {
    this.target = target;

    // Field and id names differ: imageView comes from item_image and txt_header from
    // lblListHeader, so renaming an id in the layout means changing it here too.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'imageView'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.txt_header = Utils.findRequiredViewAsType(source, R.id.lblListHeader, "field 'txt_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity.MenuListAdapter.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.constraintLayout = null;
    target.txt_header = null;
  }
}
