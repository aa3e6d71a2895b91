/*
 * Shows the list of groups as tiles, each with its name and a pair of icons chosen by tile
 * position. Tapping a tile opens the group screen with that group's entries serialized to JSON and
 * the tile position passed as the group index. The tile at position 5 is hidden, so that group
 * cannot be opened from here.
 */
package com.tallatia.callme.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tallatia.callme.R;
import com.tallatia.callme.activity.GroupActivity;
import com.tallatia.callme.model.Group;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyViewHolder> {

    /**
     * Groups in display order; each group's position doubles as the group index sent on click.
     */
    private ArrayList<Group> databasesList;
    private Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ImageView;
        private ImageView imageView3;
        private TextView textView;
        private ConstraintLayout layout;

        public MyViewHolder(View view) {
            super(view);

            ImageView = view.findViewById(R.id.ImageView);
            imageView3 = view.findViewById(R.id.imageView3);
            textView = view.findViewById(R.id.textView);
            layout = view.findViewById(R.id.layout);

        }
    }

    public GroupAdapter(Activity activity, ArrayList<Group> databasesList) {
        this.databasesList = databasesList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_group, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Group database = databasesList.get(position);
        holder.textView.setText(database.getName());


        // Icons follow position, not any group field, so reordering the list changes which icon a
        // group gets. A recycled row is shown again unless its new position is 5.
        holder.layout.setVisibility(View.VISIBLE);
        // Positions 0 to 4 get fixed icon pairs; position 1 alone uses a separate background image
        // for imageView3.
        switch (position) {
            case 0:
                holder.ImageView.setImageResource(R.drawable.siren);
                holder.imageView3.setImageResource(R.drawable.siren);

                break;
            case 1:
                holder.ImageView.setImageResource(R.drawable.home);
                holder.imageView3.setImageResource(R.drawable.home_background);

                break;
            case 2:
                holder.ImageView.setImageResource(R.drawable.car);
                holder.imageView3.setImageResource(R.drawable.car);

                break;
            case 3:
                holder.ImageView.setImageResource(R.drawable.bank);
                holder.imageView3.setImageResource(R.drawable.bank);

                break;
            case 4:
                holder.ImageView.setImageResource(R.drawable.other);
                holder.imageView3.setImageResource(R.drawable.other);
                break;
            // GONE collapses the tile so it takes no space in the list, rather than leaving a
            // blank gap.
            case 5:
                holder.layout.setVisibility(View.GONE);
                break;
        }


        // The position is captured at bind time, so the click sends the index the tile had when it
        // was last bound.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GroupActivity.class);
                // The entries travel as a JSON string extra, so the next screen rebuilds its own
                // objects from the string; the index is also sent as a string.
                String jsonEmergencyCall = new Gson().toJson(database.getEmergencyCall());
                intent.putExtra("jsonEmergencyCall", jsonEmergencyCall);
                intent.putExtra("index", String.valueOf(position));
                activity.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return databasesList.size();
    }
}
