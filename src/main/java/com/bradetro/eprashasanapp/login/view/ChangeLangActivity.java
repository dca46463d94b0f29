/*
 * Shows a two-column list of three languages, saves the chosen one in SharedPref, and then moves
 * on to OTP login or closes. onCreate prepares the header and seeds the stored "selectedPostion"
 * with "0" when it is empty. LanguageAdapter marks the row whose index equals that stored value.
 * Tapping a row stores the index, the language code and lang_type, applies the locale through
 * Utilities.changeLang and restarts this screen. Submit reads the stored index again, and the back
 * arrow clears it before closing.
 */
package com.bradetro.eprashasanapp.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradetro.eprashasanapp.FrameWork.Utilities;
import com.bradetro.eprashasanapp.R;
import com.bradetro.eprashasanapp.SharedPrefData.SharedPref;

public class ChangeLangActivity extends AppCompatActivity {
    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.recyclerLanguages)
    RecyclerView recyclerLanguages;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Index of the tapped row, kept within this instance only; the stored "selectedPostion" string
     * is what onBindViewHolder and submit read, and that string survives the restart that a row
     * tap triggers.
     */
    int selectedPostion = 0;
    SharedPref sharedPref = SharedPref.getInstance();
    LanguageAdapter mLanguageAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and above, the light status bar flag draws dark icons, which keeps them
        // visible on the white bar set on the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        }
        setContentView(R.layout.activity_change_lang);
        ButterKnife.bind(this);
        // Runs before the first read of stored values below.
        sharedPref.initialize(ChangeLangActivity.this);
        imageview.setVisibility(View.GONE);
        imgBack.setImageResource(R.drawable.ic_back_arrow);
        tvHeading.setTextColor(getResources().getColor(R.color.black));
        tvHeading.setText(getResources().getString(R.string.change_language));
        // An empty stored index would make Integer.parseInt throw in the adapter and in submit, so
        // it is replaced with "0", which marks English.
        if (sharedPref.getString("selectedPostion").equals("")) {
            selectedPostion = 0;
            sharedPref.putData("selectedPostion", "0");
        }
        recyclerLanguages.setLayoutManager(new GridLayoutManager(this, 2));
        mLanguageAdapter = new LanguageAdapter(this);
        recyclerLanguages.setAdapter(mLanguageAdapter);
    }

    @OnClick({R.id.btnSubmit, R.id.imgBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Only position 0 writes "lang" and "lang_type" here. The other positions already
                // stored them when the row was tapped.
                if (Integer.parseInt(sharedPref.getString("selectedPostion")) == 0) {
                    sharedPref.putData("lang", "en");
                    sharedPref.putInteger("lang_type", 0);
                }
                // Not logged in yet: continue to OTP login
                if (!sharedPref.getBoolean("loginstatus")) {
                    Intent intent = new Intent(ChangeLangActivity.this, ValidateOtp.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.imgBack:
                // Clears the stored index without touching "lang" or "lang_type"; the next
                // onCreate puts "0" back before the adapter parses it.
                sharedPref.putData("selectedPostion", "");
                finish();
                break;
        }
    }

    class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.InfoHolder> {
        /**
         * title, lang, langdata and lang_type are parallel arrays indexed by row position;
         * getItemCount uses title.length, so a new language needs an entry in all four arrays at
         * the same index.
         */
        private final String[] title = {
                "English", "मराठी", "हिंदी"
        };

        private final String[] lang = {
                "en", "mr", "hi"
        };
        private final String[] langdata = {
                "Change Language", "भाषा बदला", "भाषा बदलें"
        };

        private final int[] lang_type = {
                0, 1, 2
        };

        Context context;

        LanguageAdapter(Context con) {
            context = con;
        }

        @NonNull
        @Override
        public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_change_language, parent, false);
            return new InfoHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InfoHolder holder, final int position) {

            // Only the row equal to the stored index shows the tick; INVISIBLE rather than GONE
            // keeps every row the same width.
            if (Integer.parseInt(sharedPref.getString("selectedPostion")) == position) {
                holder.imgSelcted.setVisibility(View.VISIBLE);
            } else {
                holder.imgSelcted.setVisibility(View.INVISIBLE);
            }
            holder.tvLangName.setText(title[position]);

            holder.tvlanguagetxt.setText(langdata[position]);
            holder.clMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the third row stores "2", applies and stores "hi", and
                    // stores lang_type 2; submit later skips its English branch because the index
                    // is not 0.
                    selectedPostion = position;
                    sharedPref.putData("selectedPostion", String.valueOf(position));
                    Utilities.changeLang(ChangeLangActivity.this, lang[selectedPostion]);
                    sharedPref.putData("lang", lang[selectedPostion]);
                    sharedPref.putInteger("lang_type", lang_type[selectedPostion]);
                    // Restart the activity so the new locale is applied
                    finish();
                    // getIntent() reuses the intent that started this screen, so its extras carry
                    // over to the new instance.
                    startActivity(getIntent());
                }
            });
        }

        @Override
        public int getItemCount() {
            return title.length;
        }

        public class InfoHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvLangName)
            TextView tvLangName;
            @BindView(R.id.tvlanguagetxt)
            TextView tvlanguagetxt;
            @BindView(R.id.clMain)
            ConstraintLayout clMain;
            @BindView(R.id.imgSelcted)
            ImageView imgSelcted;

            public InfoHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
