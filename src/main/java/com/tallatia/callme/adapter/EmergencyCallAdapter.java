/*
 * Lists one group's call entries, possibly a filtered subset, as rows with a like toggle, tap to
 * dial and press-and-hold to edit. Each row is bound from databasesList, but its listeners use the
 * entry's index in groupEmergencyCalls, the group's full list, to address the stored copy. Liking
 * rewrites the group list kept as JSON in shared preferences and updates the shown entry in place.
 * Only entries marked as added open in the editor; the rest show a short message.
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.R;
import com.tallatia.callme.activity.EditActivity;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class EmergencyCallAdapter extends RecyclerView.Adapter<EmergencyCallAdapter.MyViewHolder> {

    /**
     * Rows actually shown, one per entry; this may be a filtered view of groupEmergencyCalls.
     */
    private ArrayList<EmergencyCall> databasesList;
    /**
     * The group's complete entry list, used only to turn a shown entry into its index within the
     * stored group.
     */
    private ArrayList<EmergencyCall> groupEmergencyCalls;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ShineButton shineButton;
        private TextView textView;
        private ImageView imageView;
        private TextView phoneTextView;
        private ConstraintLayout likeLayout;
        private ConstraintLayout allLayout;
        private ConstraintLayout constraintLayout;

        public MyViewHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.textView);
            allLayout = view.findViewById(R.id.allLayout);
            likeLayout = view.findViewById(R.id.likeLayout);
            imageView = view.findViewById(R.id.imageView);
            phoneTextView = view.findViewById(R.id.phoneTextView);
            constraintLayout = view.findViewById(R.id.constraintLayout);
            shineButton = view.findViewById(R.id.shineButton);
        }
    }

    /**
     * groupEmergencyCalls is expected to contain every entry of databasesList, because binding
     * looks each shown entry up in it.
     */
    public EmergencyCallAdapter(Activity activity, ArrayList<EmergencyCall> databasesList, ArrayList<EmergencyCall> groupEmergencyCalls) {
        this.databasesList = databasesList;
        this.groupEmergencyCalls = groupEmergencyCalls;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int listPosition) {
        // The listeners capture the entry's position in the whole stored group, which a search
        // does not change, and it is also sent to the editor as the row index.
        final EmergencyCall database = databasesList.get(listPosition);
        // indexOf compares with equals and gives -1 when the entry is not in the full list. For
        // example, if a search leaves two rows and the second is the group's fifth entry, position
        // is 4.
        final int position = groupEmergencyCalls.indexOf(database);
        // The heart ignores direct touches and is driven from likeLayout below.
        holder.shineButton.setClickable(false);

        // The same long-press handler goes on three overlapping views so a press anywhere on the
        // row reaches it. It returns true, so a press-and-hold does not also dial.
        holder.constraintLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only added entries are editable. The editor gets the entry's fields, its group
                // index and its full-list position, but no fromContact flag.
                if (database.getAdded()) {
                    Intent intent = new Intent(activity, EditActivity.class);
                    intent.putExtra("name", database.getName());
                    intent.putExtra("phone", database.getPhone());
                    intent.putExtra("groupIndex", String.valueOf(database.getIndex()));
                    intent.putExtra("positionIndex", String.valueOf(position));
                    intent.putExtra("liked", database.getLiked());
                    activity.startActivity(intent);
                } else {
                    // Built-in entries only get a fixed toast, and the press is still consumed.
                    Toast.makeText(activity, "ไม่สามารถแก้ไขค่าเริ่มต้นได้ค่ะ", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });


        holder.likeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (database.getAdded()) {
                    Intent intent = new Intent(activity, EditActivity.class);
                    intent.putExtra("name", database.getName());
                    intent.putExtra("phone", database.getPhone());
                    intent.putExtra("groupIndex", String.valueOf(database.getIndex()));
                    intent.putExtra("positionIndex", String.valueOf(position));
                    intent.putExtra("liked", database.getLiked());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "ไม่สามารถแก้ไขค่าเริ่มต้นได้ค่ะ", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        holder.allLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (database.getAdded()) {
                    Intent intent = new Intent(activity, EditActivity.class);
                    intent.putExtra("name", database.getName());
                    intent.putExtra("phone", database.getPhone());
                    intent.putExtra("groupIndex", String.valueOf(database.getIndex()));
                    intent.putExtra("positionIndex", String.valueOf(position));
                    intent.putExtra("liked", database.getLiked());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "ไม่สามารถแก้ไขค่าเริ่มต้นได้ค่ะ", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });


        // Added entries swap the fields: the phone goes in textView and the name in the large
        // phoneTextView. At six or more characters, the large line is set to 28dip, and back to the
        // layout's 36sp below that, for a recycled row.
        holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        if (database.getAdded()) {
            holder.textView.setText(database.getPhone());
            holder.phoneTextView.setText(database.getName());
            // For example, a six-letter name drops to 28dip, while a five-letter name keeps 36sp.
            if (database.getName().length() >= 6) {
                holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }
        } else {
            holder.textView.setText(database.getName());
            holder.phoneTextView.setText(database.getPhone());
            // For built-in entries the phone number's length decides: a ten-digit number is shown
            // at 28dip, a three-digit one at 36sp.
            if (database.getPhone().length() >= 6) {
                holder.phoneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            }
        }

        // Liked rows also get the filled heart shape before being checked. The checked state is
        // set on every bind, so recycled rows do not keep the last entry's state.
        if (database.getLiked()) {
            holder.shineButton.setShapeResource(R.drawable.ic_love_full);
            holder.shineButton.setChecked(true);
        } else {
            holder.shineButton.setChecked(false);
        }

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Triggers the heart's own click handling from the larger touch area, since the
                // heart itself does not take touches.
                holder.shineButton.callOnClick();
                // Reads the stored group list; it must already exist, and the entry's group index
                // and full-list position must both be valid in it.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("hitachiCheckStock", Context.MODE_PRIVATE);
                String getDataJsonList = sharedPreferences.getString("jsonArrayList", null);
                Type type = new TypeToken<ArrayList<Group>>() {
                }.getType();
                ArrayList<Group> displayData = new Gson().fromJson(getDataJsonList, type);

                // Flips the like on the stored entry at the full-list position and on the shown
                // entry. Unliking stamps the time only on the shown entry; liking stamps both. No
                // sort happens here, so the stored group's order must match groupEmergencyCalls
                // for the position to reach the same entry.
                if (database.getLiked()) {
                    displayData.get(database.getIndex()).getEmergencyCall().get(position).setLiked(false);
                    database.setLiked(false);
                    database.setTs(Calendar.getInstance().getTime());
                    holder.shineButton.setChecked(false);
                } else {
                    displayData.get(database.getIndex()).getEmergencyCall().get(position).setLiked(true);
                    displayData.get(database.getIndex()).getEmergencyCall().get(position).setTs(Calendar.getInstance().getTime());
                    database.setLiked(true);
                    database.setTs(Calendar.getInstance().getTime());
                    holder.shineButton.setChecked(true);
                }

                // Writing the whole list back with commit makes the change visible to the next
                // read of the same key, such as another adapter's like handler.
                String jsonHitachi = new Gson().toJson(displayData);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("jsonArrayList", jsonHitachi);
                editor.commit();
            }
        });

        // A plain tap dials through ACTION_DIAL, which opens the dialer with the number filled in
        // without placing the call.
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
