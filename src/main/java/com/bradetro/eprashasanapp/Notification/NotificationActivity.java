/*
 * Shows the signed-in user's notifications in three headed groups: today, yesterday and earlier.
 * onCreate reads the saved role, styles the header and binds the views. getNotificationList then
 * maps that role to a server role and either shows the empty-state text or starts a GET through
 * the inherited makejsonObjRequest. setResponse parses the JSON reply with Gson and builds one
 * HeaderRecyclerViewSection per group inside a SectionedRecyclerViewAdapter; each section binds
 * its own rows, picking an icon by notification type and a relative or absolute date label. The
 * offset field is shared by the request URL and setResponse, which builds sections only while
 * offset is zero.
 */
package com.bradetro.eprashasanapp.Notification;

import android.content.Context;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bradetro.eprashasanapp.FrameWork.AppActivity;
import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel.NotiifcationModel;
import com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel.ResponseList;
import com.bradetro.eprashasanapp.Notification.NotificationModel.NofificationModel.TodaysList;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;
import com.bradetro.eprashasanapp.login.utils.LoginUrls;
import com.bradetro.eprashasanapp.login.view.MenuActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppActivity {
    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.recycler_notification_list)
    RecyclerView recycler_notification_list;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;

    /**
     * A shared singleton; initialize(this) in onCreate must run before any getString or getInteger
     * call on it.
     */
    SharedPref sharedPref = SharedPref.getInstance();
    private final List<ResponseList> myOptions = new ArrayList<>();
    /**
     * Page index sent as the offset query parameter. It starts at 0 and becomes 1 after the first
     * successful build, so later 200 replies no longer rebuild the list.
     */
    int offset = 0;
    SectionedRecyclerViewAdapter sectionAdapter;
    NotiifcationModel notiifcationModel;
    /**
     * Role name sent to the server, either "Parent" or "Teacher", filled in by
     * getNotificationList.
     */
    String selectedRole = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both role lookups below depend on this initialization. HeaderTheme runs before
        // setContentView, so whatever it sets is already in place when the layout is inflated.
        sharedPref.initialize(this);
        String role=sharedPref.getString("role");
        Utilities.HeaderTheme(role, this);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView because the bound views are looked up in the inflated layout;
        // before this point tvHeading and the other fields are null.
        ButterKnife.bind(this);
        tvHeading.setText(getResources().getString(R.string.notification));
        Utilities.Header(clHeading,this,role);

        getNotificationList();
    }

    private void getNotificationList() {
        String role=sharedPref.getString("role");
        // Father, Mother and student (any letter case) map to "Parent"; every other role maps to
        // "Teacher", including roles that the next check keeps from sending a request.
        if(role.equalsIgnoreCase("Father") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("student")){
            selectedRole = "Parent";
        }
        else{
            selectedRole="Teacher";
        }
        jsonObjectParam = new JSONObject();
        try {
            jsonObjectParam.put("","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Roles without notifications only get the empty-state view
        if(!(role.equalsIgnoreCase("Father") || role.equalsIgnoreCase("Mother") || role.equalsIgnoreCase("Student") || role.equalsIgnoreCase("Teacher"))){
            tvNoDataFound.setVisibility(View.VISIBLE);
            recycler_notification_list.setVisibility(View.GONE);
        } else {
            // Example: a Mother in school 5 with user id 12 requests
            // ...NotificationList?schoolId=5&userId=12&role=Parent&offset=0. The reply is handled
            // in setResponse below.
            makejsonObjRequest(NotificationActivity.class, sharedPref.getString("hostingIP") + LoginUrls.NotificationList + "?schoolId=" + sharedPref.getInteger("schoolId")
                    + "&userId=" + sharedPref.getInteger("UserId") + "&role=" + selectedRole + "&offset=" + offset, Request.Method.GET);
        }
    }

    /**
     * Acts only when statusCode is "200"; any other code or a JSONException leaves the screen
     * unchanged. The first element of responseList must exist, because it carries all three day
     * lists.
     */
    @Override
    public void setResponse(JSONObject response) {

        Gson gson = new Gson();
        try {
            if (response.getString("statusCode").equalsIgnoreCase("200")) {
                notiifcationModel = gson.fromJson(response.toString(), NotiifcationModel.class);
                recycler_notification_list.setHasFixedSize(true);
                LinearLayoutManager llm = new LinearLayoutManager(this);
                recycler_notification_list.setLayoutManager(llm);
                recycler_notification_list.setHasFixedSize(true);
                // Only the first page builds the adapter; after offset++ a repeated 200 reply
                // parses the model again but leaves the list alone.
                if (offset == 0) {

                    HeaderRecyclerViewSection section = new HeaderRecyclerViewSection(this, getResources().getString(R.string.Today),
                            notiifcationModel.getResponseList().get(0).getTodaysList());
                    HeaderRecyclerViewSection section1 = new HeaderRecyclerViewSection(this, getResources().getString(R.string.Yesterday),
                            notiifcationModel.getResponseList().get(0).getYesterDaysList());
                    HeaderRecyclerViewSection section2 = new HeaderRecyclerViewSection(this, getResources().getString(R.string.Earlier),
                            notiifcationModel.getResponseList().get(0).getEarlierDaysList());
                    // The adapter shows sections in the order they are added, so the groups appear
                    // as Today, Yesterday, Earlier.
                    sectionAdapter = new SectionedRecyclerViewAdapter();
                    sectionAdapter.addSection(section);
                    sectionAdapter.addSection(section1);
                    sectionAdapter.addSection(section2);
                    recycler_notification_list.setAdapter(sectionAdapter);
                    offset++;
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Errors are ignored here, so a failed request changes nothing on screen.
     */
    @Override
    public void setErrorResponse(VolleyError error) {

    }

    /**
     * One headed group of the list, using today_header_layout for its title and
     * notification_list_item_expandable for each row. The same class serves all three groups, each
     * built with its own list of TodaysList items.
     */
    public class HeaderRecyclerViewSection extends StatelessSection {
        private String title;
        private List<TodaysList> todaysList;
        /**
         * Overwritten on every bind, so it holds only the item bound most recently.
         */
        TodaysList todaysListInfo;
        Context context;
        public HeaderRecyclerViewSection(Context context, String title, List<TodaysList> todaysList) {
            super(R.layout.today_header_layout, R.layout.notification_list_item_expandable);
            this.title = title;
            this.todaysList=todaysList;
            this.context=context;
        }

        @Override
        public int getContentItemsTotal() {
            // An empty list gives a section with a header and no rows; onBindHeaderViewHolder then
            // hides the title.
            return todaysList.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new NotificationActivity.HeaderRecyclerViewSection.ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView txtDesc, txtTitle;
            public TextView tvDate;
            public ImageView nav_profile_image;
            public ItemViewHolder(View itemView) {
                super(itemView);
                txtDesc = itemView.findViewById(R.id.text_row_homewrk_info_desc);
                tvDate = itemView.findViewById(R.id.tvDate);
                txtTitle = itemView.findViewById(R.id.text_row_notification_info_name);
                nav_profile_image=itemView.findViewById(R.id.nav_profile_image);
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final NotificationActivity.HeaderRecyclerViewSection.ItemViewHolder itemViewHolder = (NotificationActivity.HeaderRecyclerViewSection.ItemViewHolder) viewHolder;
            // The position counts rows within this section only, so it indexes straight into this
            // section's list.
            todaysListInfo=todaysList.get(position);

            itemViewHolder.txtDesc.setText(todaysListInfo.getMessage());
            itemViewHolder.txtTitle.setText(todaysListInfo.getTitle());
            // Stays null when the notification time does not parse as HH:mm.
            String time=null;
            String notificationType=todaysListInfo.getNotificationType();
            // Converts 24-hour time to 12-hour time with an AM/PM marker in the default locale;
            // for example, 14:05 becomes 02:05 PM.
            DateFormat sdfs = new SimpleDateFormat("HH:mm");
            DateFormat sdf = new SimpleDateFormat("hh:mm a");
            try {
                 time=sdf.format(sdfs.parse(String.valueOf(todaysListInfo.getNotificationTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Types not listed here leave the ImageView untouched, so it shows the layout's
            // default or the icon from the row this holder displayed before.
            if (notificationType.equalsIgnoreCase("Gallery")) {
                itemViewHolder.nav_profile_image.setImageResource(R.drawable.ic_attach_fromgallery);
            } else if (notificationType.equalsIgnoreCase("HomeWork")) {
                itemViewHolder.nav_profile_image.setImageResource(R.drawable.ic_homework_menu);
            } else if (notificationType.equalsIgnoreCase("Announcement")) {
                itemViewHolder.nav_profile_image.setImageResource(R.drawable.ic_announcement);
            } else if (notificationType.equalsIgnoreCase("New Event")) {
                itemViewHolder.nav_profile_image.setImageResource(R.drawable.ic_event);
            } else if (notificationType.equalsIgnoreCase("Assignment")) {
                itemViewHolder.nav_profile_image.setImageResource(R.drawable.ic_assignment);
            }
            int dateDiffValue= todaysListInfo.getDateDiffrenceValue();
            DateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            DateFormat sdfInMin = new SimpleDateFormat("hh:mm");
            // Date and time are joined to fit the yyyy-MM-dd HH:mm pattern. If parsing fails,
            // timeInMilliseconds stays 0 and that 0 is still passed to getTimeAgo.
            String date=todaysListInfo.getNotificationDate()+" "+todaysListInfo.getNotificationTime();
            Date date1= null;
            long timeInMilliseconds = 0;
            try {
                date1 = sdff.parse(date);
                timeInMilliseconds = date1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String TimeInMin = Utilities.getTimeAgo(timeInMilliseconds);
            Log.e(TimeInMin,"TimeInMin");
            // The label is chosen by the day difference. 0 shows the getTimeAgo text. Values above
            // 7 (for example 10) show the date, reformatted with the dd-MMM-yyyy and yyyy-MM-dd
            // patterns, followed by the 12-hour time. Everything else, such as 3, shows "3 "
            // followed by the day_ago string.
            if (dateDiffValue == 0) {
                itemViewHolder.tvDate.setText(TimeInMin);
            } else if(dateDiffValue>7){
                itemViewHolder.tvDate.setText(Utilities.dateFormater(todaysListInfo.getNotificationDate(), "dd-MMM-yyyy", "yyyy-MM-dd")+" "+time);
            }
            else{
                itemViewHolder.tvDate.setText(todaysListInfo.getDateDiffrenceValue()+" "+context.getResources().getString(R.string.day_ago));
            }
        }
        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new NotificationActivity.HeaderRecyclerViewSection.HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            NotificationActivity.HeaderRecyclerViewSection.HeaderViewHolder headerHolder = (NotificationActivity.HeaderRecyclerViewSection.HeaderViewHolder) holder;
            // Only the title text is hidden; the header row itself is still placed in the list.
            if (todaysList.isEmpty()) {
                headerHolder.headerTitle.setVisibility(View.GONE);
            } else {
                headerHolder.headerTitle.setText(title);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public TextView headerTitle;
            public HeaderViewHolder(View itemView) {
                super(itemView);
                headerTitle = itemView.findViewById(R.id.header_id);
            }
        }
    }

    /**
     * Back closes this screen. The other icon opens MenuActivity with CLEAR_TASK and NEW_TASK, so
     * the menu becomes the only activity in a fresh task.
     */
    @OnClick({R.id.imgBack, R.id.imageview})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imageview:
                mIntent = new Intent(this, MenuActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                break;
        }
    }
}
