/*
 * Builds the home screen from the JSON group list in shared preferences. A horizontal strip shows
 * groups 0 to 4, with group 5 left out, and is built once per view in onCreateView. A two-column
 * grid shows liked entries from all groups and is rebuilt on every onResume. Liked entries are
 * ordered by getTs using an insertion sort.
 */
package com.tallatia.callme.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.adapter.GroupAdapter;
import com.tallatia.callme.adapter.PinAdapter;
import com.tallatia.callme.databinding.FragmentHomeBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;
import com.tallatia.callme.util.PaddingItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private SharedPreferences sharedPreferences;
    private GroupAdapter adapter;
    private PinAdapter pinAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        sharedPreferences = getActivity().getSharedPreferences("hitachiCheckStock", Context.MODE_PRIVATE);
        // The pin layout manager is set once here, and setPin only replaces the adapter.
        binding.pinRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        setGroup();
        return view;
    }
    private void setGroup(){
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);
        // This removes group 5 from the parsed copy only, and it needs at least six stored groups.
        arrayList.remove(5);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The strip gets its spacing and animator once for each created view.
        binding.recyclerView.addItemDecoration(new PaddingItemDecoration(52));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new GroupAdapter(getActivity(),arrayList);
        binding.recyclerView.setAdapter(adapter);
    }
    private void setPin(){
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);

        // Collect liked entries from all groups, ordered by timestamp.
        ArrayList<EmergencyCall> emergencyCalls = new ArrayList<>();
        // Every group, including group 5, is scanned here, so liked contacts are pinned too.
        for (Group group : arrayList){
            ArrayList<EmergencyCall> groups = group.getEmergencyCall();
                for (EmergencyCall emergencyCall : groups){
                        if (emergencyCall.getLiked()) {
                            // i counts the existing entries that the new one is not earlier than.
                            int i = 0;
                            if (emergencyCalls.size()==0){
                                emergencyCalls.add(emergencyCall);
                            }
                            else{
                                for (EmergencyCall emergencyCall1 : emergencyCalls){
                                    // The new entry goes before the first entry with a later time,
                                    // and ties go after, since before is strict. With times [1,3],
                                    // a new 2 is inserted at i = 1. The break right after add
                                    // stops the loop before the iterator advances over the changed
                                    // list.
                                    if (emergencyCall.getTs().before(emergencyCall1.getTs())){
                                        emergencyCalls.add(i,emergencyCall);
                                        break;
                                    }
                                    i=i+1;
                                }
                                // i equals the size only when the loop ended without inserting. In
                                // that case the entry is the latest so far, for example a new 3
                                // after [1,3], and it is appended.
                                if (emergencyCalls.size()==i){
                                    emergencyCalls.add(emergencyCall);
                                }
                            }
                        }
                }
            }
        pinAdapter = new PinAdapter(getActivity(),emergencyCalls);
        binding.pinRecyclerView.setAdapter(pinAdapter);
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
        // Pins refresh on every resume, unlike the group strip.
        setPin();
    }
}
