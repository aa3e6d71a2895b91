/*
 * Shows the liked call entries as rows that dial on tap and unpin from the heart. Unpinning clears
 * the like on every stored entry in the same group with the same phone number, removes the row
 * from the list passed in, and rewrites the group list kept as JSON in shared preferences. Rows
 * use the same layout as the group list, with the same name and phone swap for added entries.
 */
package com.tallatia.callme.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.R;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PinAdapter extends RecyclerView.Adapter<PinAdapter.MyViewHolder> {

    /**
     * Pinned entries being shown, owned by the caller; rows are removed from it when unpinned.
     */
    private ArrayList<EmergencyCall> databasesList;
    private Activity activity;
    private String index;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout layout;
        private TextView textView;
        private ConstraintLayout likeLayout;
        private ImageView imageView;
        private TextView phoneTextView;
        private ConstraintLayout constraintLayout;
        private ShineButton shineButton;
        private ConstraintLayout allLayout;
        private ImageView likeImageView;

        public MyViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.layout);
            textView = view.findViewById(R.id.textView);
            likeLayout = view.findViewById(R.id.likeLayout);
            imageView = view.findViewById(R.id.imageView);
            phoneTextView = view.findViewById(R.id.phoneTextView);
            constraintLayout = view.findViewById(R.id.constraintLayout);
            shineButton = view.findViewById(R.id.shineButton);
            allLayout = view.findViewById(R.id.allLayout);
        }
    }

    public PinAdapter(Activity activity, ArrayList<EmergencyCall> databasesList) {
        this.databasesList = databasesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EmergencyCall database = databasesList.get(position);
        // Direct touches on the heart are disabled; likeLayout drives it instead.
        holder.shineButton.setClickable(false);

        // This uses the same field swap as the group list: added entries show the name in the
        // large line, shrunk to 28dip at six or more characters, and back to the
        // layout's 36sp below that, for a recycled row.
        holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        if (database.getAdded()) {
            holder.textView.setText(database.getPhone());
            holder.phoneTextView.setText(database.getName());
            if (database.getName().length() >= 6) {
                holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }
        } else {
            holder.textView.setText(database.getName());
            holder.phoneTextView.setText(database.getPhone());
            if (database.getPhone().length() >= 6) {
                holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }
        }

        // Set on each bind, since recycled rows would otherwise keep the previous heart state.
        if (database.getLiked()) {
            holder.shineButton.setChecked(true);
        } else {
            holder.shineButton.setChecked(false);
        }

        // The heart here only unpins: whatever the current state, the entry ends unliked and its
        // row is dropped.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.shineButton.callOnClick();

                // The stored list must exist and contain the entry's group index.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("hitachiCheckStock", Context.MODE_PRIVATE);
                String getDataJsonList = sharedPreferences.getString("jsonArrayList", null);
                Type type = new TypeToken<ArrayList<Group>>() {
                }.getType();
                ArrayList<Group> displayData = new Gson().fromJson(getDataJsonList, type);

                // Stored entries are matched by phone number rather than by position, because
                // positions in this list do not line up with the group's. Every entry in that
                // group with the same number is unliked.
                for (EmergencyCall databaseGroup : displayData.get(database.getIndex()).getEmergencyCall()) {
                    if (databaseGroup.getPhone().equals(database.getPhone())) {
                        databaseGroup.setLiked(false);
                    }
                }

                database.setLiked(false);
                holder.shineButton.setChecked(false);

                // Removing by the position captured at bind relies on the full rebind that
                // follows: after row 1 of three is removed, the old row 2 is rebound as row 1 with
                // a fresh position.
                databasesList.remove(position);
                notifyDataSetChanged();

                // commit writes synchronously, so later reads of the same key see the cleared
                // likes.
                String jsonHitachi = new Gson().toJson(displayData);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("jsonArrayList", jsonHitachi);
                editor.commit();
            }
        });


        // A tap dials through ACTION_DIAL, which fills in the dialer without placing the call.
        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + database.getPhone()));
                activity.startActivity(phoneIntent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return databasesList.size();
    }
}
