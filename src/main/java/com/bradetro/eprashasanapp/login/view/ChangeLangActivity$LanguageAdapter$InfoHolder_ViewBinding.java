/*
 * Binds the four views of one language row to the fields of
 * ChangeLangActivity.LanguageAdapter.InfoHolder and clears them again on unbind. ButterKnife finds
 * this class by the holder's binary class name plus "_ViewBinding", so the class name must keep
 * following the holder class.
 */
package com.bradetro.eprashasanapp.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradetro.eprashasanapp.R;

public class ChangeLangActivity$LanguageAdapter$InfoHolder_ViewBinding implements Unbinder {
  private ChangeLangActivity.LanguageAdapter.InfoHolder target;

  public ChangeLangActivity$LanguageAdapter$InfoHolder_ViewBinding(ChangeLangActivity.LanguageAdapter.InfoHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in that error.
    target.tvLangName = Utils.findRequiredViewAsType(source, R.id.tvLangName, "field 'tvLangName'", TextView.class);
    target.tvlanguagetxt = Utils.findRequiredViewAsType(source, R.id.tvlanguagetxt, "field 'tvlanguagetxt'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.imgSelcted = Utils.findRequiredViewAsType(source, R.id.imgSelcted, "field 'imgSelcted'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeLangActivity.LanguageAdapter.InfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLangName = null;
    target.tvlanguagetxt = null;
    target.clMain = null;
    target.imgSelcted = null;
  }
}
