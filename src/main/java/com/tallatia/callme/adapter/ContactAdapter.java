/*
 * Shows a flat list of call entries as expandable rows, each with a tinted initial badge, a like
 * toggle, a dial action and an edit action. The adapter binds from the list passed to the
 * constructor and changes its entries' expand and like flags in place. Liking also rewrites the
 * group list kept as JSON in shared preferences, so the shown entry and the stored copy stay in
 * step. Tapping a row expands it, collapses every other row, then rebinds the whole list.
 */
package com.tallatia.callme.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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
import java.util.Collections;
import java.util.Comparator;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> {

    /**
     * Backing list owned by the caller; entries get their expand and like flags changed here, and
     * getItemCount follows its size.
     */
    private ArrayList<EmergencyCall> databasesList;
    private Activity activity;

    /**
     * Holds the row's views, looked up once per inflated row so binding does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton fab;
        private ConstraintLayout phoneLayout;
        private ConstraintLayout layout;
        private ConstraintLayout likeLayout;
        private TextView phoneTextView;
        private ShineButton shineButton;
        private TextView nameTextView;
        private TextView firstTextView;
        private ConstraintLayout callLayout;
        private ConstraintLayout editLayout;

        public MyViewHolder(View view) {
            super(view);

            fab = view.findViewById(R.id.fab);
            phoneLayout = view.findViewById(R.id.phoneLayout);
            layout = view.findViewById(R.id.layout);
            likeLayout = view.findViewById(R.id.likeLayout);
            phoneTextView = view.findViewById(R.id.phoneTextView);
            shineButton = view.findViewById(R.id.shineButton);
            nameTextView = view.findViewById(R.id.nameTextView);
            firstTextView = view.findViewById(R.id.firstTextView);
            callLayout = view.findViewById(R.id.callLayout);
            editLayout = view.findViewById(R.id.editLayout);
        }
    }


    public ContactAdapter(Activity activity, ArrayList<EmergencyCall> databasesList) {
        this.databasesList = databasesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_contact, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final EmergencyCall database = databasesList.get(position);

        // Opens the editor with the entry's fields as extras, the row position in this list as
        // positionIndex, and a fromContact flag that the group list's editor launch does not send.
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("name", database.getName());
                intent.putExtra("phone", database.getPhone());
                intent.putExtra("groupIndex", String.valueOf(database.getIndex()));
                intent.putExtra("positionIndex", String.valueOf(position));
                intent.putExtra("liked", database.getLiked());
                intent.putExtra("fromContact", "true");
                activity.startActivity(intent);
            }
        });

        // Direct touches on the heart are disabled; it changes only through the likeLayout handler
        // below.
        holder.shineButton.setClickable(false);
        holder.nameTextView.setText(database.getName());
        holder.phoneTextView.setText("มือถือ: " + database.getPhone());
        // The badge shows the name's first character, so a name must not be empty when it is
        // bound.
        holder.firstTextView.setText(String.valueOf(database.getName().charAt(0)));

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("#68c098");
        arrayList.add("#289ee8");
        arrayList.add("#b7bb43");
        arrayList.add("#d99dbf");
        arrayList.add("#fa9859");
        arrayList.add("#6990df");
        // The badge tint cycles through six colours by row position: row 7 gives 7 % 6 = 1, the
        // second colour, so a colour belongs to the slot, not to the contact.
        holder.fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(arrayList.get(position % 6))));

        // Set on every bind because rows are recycled and would otherwise keep the previous
        // entry's heart state.
        if (database.getLiked()) {
            holder.shineButton.setChecked(true);
        } else {
            holder.shineButton.setChecked(false);
        }

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the heart's own click handling from the larger touch area, since the heart
                // itself does not take touches.
                holder.shineButton.callOnClick();

                // Loads the full group list from preferences; it must already be stored and hold
                // at least six groups, because index 5 is read next.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("hitachiCheckStock", Context.MODE_PRIVATE);
                String getDataJsonList = sharedPreferences.getString("jsonArrayList", null);
                Type type = new TypeToken<ArrayList<Group>>() {
                }.getType();
                ArrayList<Group> displayData = new Gson().fromJson(getDataJsonList, type);
                // Group 5's entries are sorted by name, ignoring case, before the lookup below,
                // and this sorted order is what gets written back.
                Collections.sort(displayData.get(5).getEmergencyCall(), new Comparator<EmergencyCall>() {
                    @Override
                    public int compare(EmergencyCall o1, EmergencyCall o2) {
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    }
                });


                // Flips the like in both the stored copy, found by the entry's group index and
                // this row's position, and the shown entry. Unliking stamps the time only on the
                // shown entry; liking stamps both.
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

                // commit writes synchronously, so the stored list is updated before the handler
                // returns.
                String jsonHitachi = new Gson().toJson(displayData);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("jsonArrayList", jsonHitachi);
                editor.commit();
            }
        });

        holder.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + database.getPhone()));
                activity.startActivity(phoneIntent);
            }
        });


        // A null expand flag counts as collapsed. An expanded row fades in from transparent over
        // 250 ms each time it is bound, including after the full rebind below.
        if (database.getExpand() != null && database.getExpand()) {
            holder.phoneLayout.setVisibility(View.VISIBLE);
            holder.phoneLayout.setAlpha(0.0f);
            holder.phoneLayout.animate().alpha(1.0f).setDuration(250).setListener(null);
        } else {
            holder.phoneLayout.setVisibility(View.GONE);
        }

        // Only one item stays expanded at a time
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's visibility decides the toggle: a visible panel collapses only this
                // row; otherwise every entry is cleared first, so this one is the only one set.
                if (holder.phoneLayout.getVisibility() == View.VISIBLE) {
                    database.setExpand(false);
                } else {
                    for (EmergencyCall databaseClass : databasesList) {
                        databaseClass.setExpand(false);
                    }
                    database.setExpand(true);
                }
                // A full rebind is needed because other rows may have just collapsed.
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        return databasesList.size();
    }
}
