/*
 * Shows each SubroleModel as a row holding its role name, and opens MenuActivity with that role
 * when the name is tapped. onCreateViewHolder inflates child_recycler into a RoleViewHolder, and
 * onBindViewHolder fills the role text and attaches the click listener. The adapter keeps the
 * caller's list object, so getItemCount follows that list's current size.
 */
package com.bradetro.eprashasanapp.login.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.login.model.SubroleModel;
import com.bradetro.eprashasanapp.login.view.MenuActivity;

import java.util.List;

public class RolesAdapter extends RecyclerView.Adapter<RolesAdapter.RoleViewHolder> {
    private final Context context;
    int UserId;
    String role;
    private final List<SubroleModel> SubList;
    private int lastSelectedPosition = -1;

    public RolesAdapter(Context context, List<SubroleModel> primeList) {
        this.SubList = primeList;
        this.context = context;
    }

    @NonNull
    @Override
    public RolesAdapter.RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_recycler, parent, false
        );
        return new RolesAdapter.RoleViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RolesAdapter.RoleViewHolder holder, final int position) {
        final SubroleModel subroleModel = SubList.get(position);
        // UserId and role are overwritten on every bind, so they hold the most recently bound
        // row's values rather than those of any tapped row.
        UserId = subroleModel.getUserid();
        role = subroleModel.getRoleName();
        holder.textViewRole.setText(subroleModel.getRoleName());
        holder.textViewRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MenuActivity.class);
                // use the clicked row's role, not the last bound one
                intent.putExtra("role", subroleModel.getRoleName());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity, such as the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return SubList.size();
    }

    private void itemCheckChanged(View v) {
        // Takes the row position from the view's tag, which must be an Integer or the cast throws
        // ClassCastException. It then redraws every row.
        lastSelectedPosition = (Integer) v.getTag();
        notifyDataSetChanged();
    }

    public class RoleViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewUser;
        private final TextView textViewRole;

        public RoleViewHolder(View itemView) {
            super(itemView);
            // textViewUser is looked up here, but onBindViewHolder only ever writes to
            // textViewRole.
            textViewUser = itemView.findViewById(R.id.text2);
            textViewRole = itemView.findViewById(R.id.text);
        }
    }

}
