/*
 * Shows schools as rows with a name and an alias. Tapping a row opens the student or staff
 * registration screen with the chosen school, the mobile number and the new-user flag. The adapter
 * keeps the caller's list by reference, so the row count and the data shown follow that list. Each
 * SchoolHolder fills its three views through ButterKnife in its constructor, and the binding class
 * does the lookups. The constructor also hands this adapter to the shared LoginDataHandler as a
 * VolleyCallbackInterface.
 */
package com.bradetro.eprashasanapp.login.adapters;

import android.annotation.SuppressLint;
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
import com.bradetro.eprashasanapp.login.model.Registration.SchoolList;
import com.bradetro.eprashasanapp.login.view.RegisterAsStudentActivity;
import com.bradetro.eprashasanapp.login.view.RegisterAsTeacherActivity;

import java.util.ArrayList;
import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolHolder> implements VolleyCallbackInterface {
    List<SchoolList> schoolList=new ArrayList<>();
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
    /**
     * The list is stored as given, not copied. type is later compared with equalsIgnoreCase, so a
     * null type makes every row tap throw a NullPointerException.
     */
    public SchoolListAdapter(Context context, List<SchoolList> List, String type, String mobileNo,boolean newUser) {
        super();
        this.context = context;
        this.schoolList =List;
        this.type =type;
        this.mobileNo =mobileNo;
        this.newUser =newUser;
        // Runs while the adapter is built, passing this instance and the context to the singleton
        // handler, so the handler has this adapter as its callback target.
        loginDataHandler.initialization(SchoolListAdapter.this, context);
    }

    @NonNull
    @Override
    public SchoolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View itemview= LayoutInflater.from(context).inflate(R.layout.school_list_item,parent,false);
        return new SchoolHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvSchoolName.setText(schoolList.get(position).getSchoolName());
        holder.tvAliceName.setText(schoolList.get(position).getSchoolAlias());
        holder.clMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Students go to the student form, staff to the staff form; other types stay here.
                if (type.equalsIgnoreCase("student") || type.equalsIgnoreCase("staff")) {
                    // Example: a type of "Staff" passes the outer test but fails the student test,
                    // so RegisterAsTeacherActivity opens. "STUDENT" opens
                    // RegisterAsStudentActivity.
                    Intent intent = new Intent(context, type.equalsIgnoreCase("student") ? RegisterAsStudentActivity.class : RegisterAsTeacherActivity.class);
                    // position is captured when the row is bound; if the list changes without a
                    // rebind, a tap sends whatever item is now at that index.
                    intent.putExtra("schoolDetail", schoolList.get(position));
                    intent.putExtra("mobileNo", mobileNo);
                    intent.putExtra("newUser", newUser);
                    // No task flag is set, so the context passed to the constructor is expected to
                    // be an Activity.
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so a null list passed to the constructor throws here.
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
        public SchoolHolder(@NonNull View itemView) {
            super(itemView);
            // Runs the matching ViewBinding, which fills the three @BindView fields; the returned
            // Unbinder is not kept, so these bindings are never cleared.
            ButterKnife.bind(this,itemView);
        }
    }
}
