/*
 * Shows the entries of group 5 sorted by name in a single-column list. onResume reloads the list
 * from shared preferences each time, so changes saved by AddActivity or EditActivity appear on
 * return. EditActivity sorts group 5 with the same comparator before it uses a position, so
 * positions in this sorted list match the ones it resolves.
 */
package com.tallatia.callme.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.adapter.ContactAdapter;
import com.tallatia.callme.databinding.FragmentContactBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ContactFragment extends Fragment {

    private FragmentContactBinding binding;
    private SharedPreferences sharedPreferences;
    private ContactAdapter adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentContactBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        sharedPreferences = getActivity().getSharedPreferences("hitachiCheckStock", Context.MODE_PRIVATE);
        // A grid with a span count of 1 lays items out as a plain vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        return view;
    }
    private void setRecyclerView(){
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);
        // Group 5 is the contact-list group, the same one AddActivity assigns to spinner position
        // 0.
        ArrayList<EmergencyCall> emergencyCalls = arrayList.get(5).getEmergencyCall();

        // The sort ignores case, so "alice", "Bob" and "carl" keep that order. Only this parsed
        // copy is sorted; the stored order is left unchanged.
        Collections.sort(emergencyCalls, new Comparator<EmergencyCall>() {
            @Override
            public int compare(EmergencyCall o1, EmergencyCall o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        adapter = new ContactAdapter(getActivity(), emergencyCalls);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped once the view is gone, because the fragment can outlive its view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the list every time the fragment
        // comes back into view.
        setRecyclerView();
    }
}
