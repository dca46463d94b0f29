/*
 * Lists a state's schools by name. A tap passes the chosen school to SearchSchoolByIdActivity and
 * closes the current screen. The tapped item's id, the whole item, and the mobile number, type,
 * admission and new-user values from the constructor travel as extras. fromSelect and
 * isFromSearchSchool are always sent as true. The context must be an Activity, since a tap casts
 * it to Activity to call finish.
 */
package com.bradetro.eprashasanapp.login.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradetro.eprashasanapp.Network.VolleyCallbackInterface;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.logindataHandler.LoginDataHandler;
import com.bradetro.eprashasanapp.login.model.Registration.SelectStateSchoolList;
import com.bradetro.eprashasanapp.login.view.SearchSchoolByIdActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectStateSchoolListAdapter extends RecyclerView.Adapter<SelectStateSchoolListAdapter.SchoolHolder> implements VolleyCallbackInterface {
    List<SelectStateSchoolList> schoolList=new ArrayList<>();
    Context context;
    SharedPref sharedPref = SharedPref.getInstance();
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 0;
    BroadcastReceiver mRegistrationBroadcastReceiver;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private SubRoleAdapter subRoleAdapter;
    LoginDataHandler loginDataHandler=LoginDataHandler.getInstance();
    int selectedPosition=0;
    String type;
    String mobileNo;
    boolean newUser;
    Boolean isfromAdmission;
    /**
     * Unlike SchoolListAdapter, the order here is newUser, mobileNo, type, isfromAdmission.
     * isfromAdmission stays a boxed Boolean.
     */
    public SelectStateSchoolListAdapter(Context context, List<SelectStateSchoolList> List, boolean newUser, String mobileNo, String type,
                                        Boolean isfromAdmission) {
        super();
        this.context = context;
        this.schoolList =List;
        this.type =type;
        this.mobileNo =mobileNo;
        this.newUser =newUser;
        this.isfromAdmission =isfromAdmission;
        loginDataHandler.initialization(SelectStateSchoolListAdapter.this, context);
    }

    @NonNull
    @Override
    public SelectStateSchoolListAdapter.SchoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview= LayoutInflater.from(context).inflate(R.layout.school_list_item,parent,false);
        return new SelectStateSchoolListAdapter.SchoolHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectStateSchoolListAdapter.SchoolHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the name is set, so tvAliceName shows whatever the layout defines.
        holder.tvSchoolName.setText(schoolList.get(position).getSchoolName());
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context, SearchSchoolByIdActivity.class);
                    // toString() is called on getSchoolId(), so a null id throws here; an id of 42
                    // arrives as the text "42".
                    intent.putExtra("schoolId", schoolList.get(position).getSchoolId().toString());
                    // The whole row goes along as studentData, so SelectStateSchoolList must be
                    // Serializable.
                    intent.putExtra("studentData", schoolList.get(position));
                    intent.putExtra("mobileNo", mobileNo);
                    intent.putExtra("type",type);
                    // The Boolean argument picks the Serializable putExtra overload without
                    // unboxing, so a null value goes along as a null extra instead of throwing.
                    intent.putExtra("isfromAdmission",isfromAdmission);
                    intent.putExtra("newUser",newUser);
                    intent.putExtra("fromSelect", true);
                    intent.putExtra("isFromSearchSchool", true);
                    // If SearchSchoolByIdActivity is already in the task, the activities above it
                    // are cleared, so the search screen ends up on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    ((Activity)context).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return schoolList.size();
    }

    @Override
    public void successCallBack(String resultSetString, String message) {

    }

    @Override
    public void errorCallBack(String errorVolleyString, String message) {

    }

    public class SchoolHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;
        @BindView(R.id.tvAliceName)
        TextView tvAliceName;
        @BindView(R.id.clMain)
        ConstraintLayout clMain;
        /**
         * Each of the three annotated fields is filled here, before the holder is returned from
         * onCreateViewHolder.
         */
        public SchoolHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
