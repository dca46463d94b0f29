/*
 * Shows each school as a row with logo, name and address, and opens the school's admission web
 * page when the row or its button is tapped. The token, role and mobile number are fixed when the
 * adapter is built, and every row's URL uses them. onCreateViewHolder inflates a row and wraps it
 * in SchoolListViewHolder. onBindViewHolder fills that row from a SchoolModel and attaches the two
 * click listeners.
 */
package com.bradetro.eprashasanapp.OnlineRegistration;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.view.OnlineAdmissionWebviewActivity;

import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListViewHolder> {

    List<SchoolModel> schoolModelList;
    Context context;
    String token;
    String role;
    String mobileNo;

    /**
     * Keeps the caller's list by reference, so changes the caller makes to it appear on the next
     * bind.
     */
    SchoolListAdapter(Context context, List<SchoolModel> schoolModelList,String token,String role,String mobileNo) {
        this.context=context;
        this.schoolModelList=schoolModelList;
        this.token=token;
        this.role=role;
        this.mobileNo=mobileNo;
    }

    @Override
    public SchoolListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.online_reg_school_item,parent,false);


        return new SchoolListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolListViewHolder holder, int position) {
        // Both listeners below capture the position read at bind time.
        final int pos=holder.getAdapterPosition();
        // Glide loads the logo from the model's URL into the row's image without blocking the
        // bind.
        Glide.with(context).load(schoolModelList.get(pos).getSchoolLogo()).into(holder.imgSchoolLogo);
        holder.txtSchoolName.setText(schoolModelList.get(pos).getSchoolName());
        holder.txtSchoolAddress.setText(schoolModelList.get(pos).getAddress());
        holder.schoolCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same URL form as the activity's single-school redirect: base URL, school id,
                // role, then the token query.
                String url = schoolModelList.get(pos).getWebviewURL() + "/" + schoolModelList.get(pos).getSchoolId() + "/" + role + "?token=" + token;

                Intent intent = new Intent(context, OnlineAdmissionWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("mobileNo", mobileNo);
                intent.putExtra("schoolId", schoolModelList.get(pos).getSchoolId());
                intent.putExtra("newUser", true);
                // Unlike the single-school case, the list screen stays open, so back returns to
                // it.
                context.startActivity(intent);
            }
        });
        // The Go button does exactly what a tap on the row does.
        holder.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = schoolModelList.get(pos).getWebviewURL() + "/" + schoolModelList.get(pos).getSchoolId() + "/" + role + "?token=" + token;

                Intent intent = new Intent(context, OnlineAdmissionWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("mobileNo", mobileNo);
                intent.putExtra("schoolId", schoolModelList.get(pos).getSchoolId());
                intent.putExtra("newUser", true);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return schoolModelList.size();
    }
}
