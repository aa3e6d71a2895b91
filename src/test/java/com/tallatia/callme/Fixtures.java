package com.tallatia.callme;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.activity.MainActivity;
import com.tallatia.callme.model.Group;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored list as the app keeps it, and the rows of a list on screen.
 */
public final class Fixtures {

    private Fixtures() {
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(MainActivity.namePreference, Context.MODE_PRIVATE);
    }

    public static ArrayList<Group> stored() {
        return new Gson().fromJson(preferences().getString("jsonArrayList", null),
                new TypeToken<ArrayList<Group>>() {}.getType());
    }

    public static void store(ArrayList<Group> groups) {
        preferences().edit().putString("jsonArrayList", new Gson().toJson(groups)).commit();
    }

    /** The view of the row at position, once the list has been laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text that the view with the given id shows in each row, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
