/*
 * Holds a school row's logo, name, address, card and Go button views, looked up once when the row
 * is inflated so each bind reuses them. Each id must exist in online_reg_school_item; otherwise
 * the field is null and binding throws.
 */
package com.bradetro.eprashasanapp.OnlineRegistration;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.R;

class SchoolListViewHolder extends RecyclerView.ViewHolder {
    ImageView imgSchoolLogo;
    TextView txtSchoolAddress,txtSchoolName;
    ConstraintLayout schoolCard;
    Button btnGo;
    public SchoolListViewHolder(View itemView) {
        super(itemView);
        imgSchoolLogo=itemView.findViewById(R.id.imgSchoolLogo);
        txtSchoolAddress=itemView.findViewById(R.id.txtSchoolAddress);
        txtSchoolName=itemView.findViewById(R.id.txtSchoolName);
        schoolCard=itemView.findViewById(R.id.schoolCard);
        btnGo=itemView.findViewById(R.id.btnGo);
    }
}
