/*
 * Lists the sub-roles a user has at one school and hides rows whose role name contains "Mother" or
 * "Student". Tapping a role name stores that role's user id, the role name and the school's id in
 * SharedPref, calls LoginDataHandler.getProfile, and opens MenuActivity. The school is read from
 * schoolList at the index given to the constructor, so that list and index must stay valid while
 * the adapter is shown.
 */
package com.bradetro.eprashasanapp.login.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.School;
import com.bradetro.eprashasanapp.login.model.SubroleModel;
import com.bradetro.eprashasanapp.login.view.MenuActivity;

import java.util.List;

public class SubRoleAdapter extends RecyclerView.Adapter<SubRoleAdapter.SubViewHolder> implements VolleyCallbackInterface {
    private final List<SubroleModel> SubList;
    private int lastSelectedPosition = -1;
    private final Context context;
    SharedPref sharedPref = SharedPref.getInstance();
    LoginDataHandler loginDataHandler=LoginDataHandler.getInstance();
    int  UserId;
    int schoolpos;
    List<School> schoolList;

    /**
     * SharedPref is initialised with the context here, before any click handler writes to it.
     */
    public SubRoleAdapter(Context context, List<SubroleModel> list, int pos, List<School> schoolList) {
        this.SubList = list;
        this.context = context;
        sharedPref.initialize(context);
        // pos selects the school in schoolList whose id is stored on every tap; an index outside
        // the list throws IndexOutOfBoundsException on the first tap.
        this.schoolpos = pos;
        this.schoolList = schoolList;
        loginDataHandler.initialization(SubRoleAdapter.this,context);
    }

    @NonNull
    @Override
    public SubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_recycler, parent, false);
        return new SubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SubroleModel subRole = SubList.get(position);
        String role=subRole.getRoleName();

        // contains is case-sensitive: "Mother" or "Student" hides the row, but "student" would
        // show. A role such as "Teacher" is shown with its name.
        if(role.contains("Mother")||(role.contains("Student"))){
            holder.linearLayout.setVisibility(View.GONE);
        }else{
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.textViewRole.setText(subRole.getRoleName());
        }


        holder.textViewRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // UserId is an adapter field, not a local, so each tap overwrites it with the
                    // tapped role's id.
                    UserId=subRole.getUserid();

                    Integer schoolId=schoolList.get(schoolpos).getSchoolId();
                    Log.e("schoolID", String.valueOf(schoolId));
                    Log.d("useridis", "userId=" + UserId);
                // The three values are written before getProfile runs and before MenuActivity
                // starts, so anything reading them from that point sees the tapped role and
                // school.
                sharedPref.putInteger("UserId",UserId );
                sharedPref.putData("role",role);
                sharedPref.putInteger("schoolId",schoolId);
                // Nothing here reads a result from getProfile; MenuActivity starts as soon as the
                // call returns.
                loginDataHandler.getProfile(UserId, "0","0");

                Intent intent = new Intent(context, MenuActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return SubList.size();
    }

    /**
     * The view's tag must hold an Integer: another type throws ClassCastException, and a null tag
     * throws a NullPointerException when unboxed. notifyDataSetChanged then rebinds every row.
     */
    private void itemCheckChanged(View v) {
        lastSelectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    @Override
    public void successCallBack(String response, String message) {

    }

    @Override
    public void errorCallBack(String errorVolleyString, String message) {

    }

    public class SubViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewRole;
        private final ImageView arrow_imv;
        private final LinearLayout linearLayout;

        public SubViewHolder(@NonNull View itemView) {
            super(itemView);
            // All three views are looked up by id in child_recycler; an id missing there leaves
            // its field null and fails later when that view is used.
            textViewRole = itemView.findViewById(R.id.text);
            arrow_imv = itemView.findViewById(R.id.arrow_imv);
            linearLayout = itemView.findViewById(R.id.linearLayout);


        }
    }
}
