/*
 * Lists the entries of the group whose index arrives as the "index" string extra, in a two-column
 * grid filtered by a search box. Each text change stores the query in search, shows or hides the
 * clear button and calls getData. getData reads the stored JSON again every time. onResume also
 * calls getData, so returning from another screen shows fresh data. The adapter receives both the
 * filtered entries and the full group list.
 */
package com.tallatia.callme.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.adapter.EmergencyCallAdapter;
import com.tallatia.callme.databinding.ActivityGroupBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GroupActivity extends AppCompatActivity {

    private EmergencyCallAdapter adapter;
    private String index;
    private ActivityGroupBinding binding;
    /**
     * An empty string means no filter is applied.
     */
    private String search = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        index = intent.getStringExtra("index");

        binding.searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                search = s.toString();
                // The clear button is visible only while there is search text.
                if (!search.equals(""))
                    binding.cancelLayout.setVisibility(View.VISIBLE);
                else
                    binding.cancelLayout.setVisibility(View.GONE);
                // Every keystroke reads and parses the whole stored JSON again.
                getData();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText triggers onTextChanged, which hides the clear button and reloads the
                // unfiltered list.
                search = "";
                binding.searchEditText.setText(search);
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    private void getData(){
        SharedPreferences sharedPreferences = getSharedPreferences("hitachiCheckStock", MODE_PRIVATE);
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);
        ArrayList<EmergencyCall> emergencyCalls =  arrayList.get(Integer.parseInt(index)).getEmergencyCall();

        // Matching is a case-sensitive substring test on the name or the phone. Because && binds
        // tighter than ||, each null check guards its own contains call. For example, "08" matches
        // the phone "0812345678".
        if (!search.isEmpty()){
            ArrayList<EmergencyCall> searchEmergencyCalls = new ArrayList<>();
            for (EmergencyCall emergencyCall : emergencyCalls){
                if (emergencyCall.getName()!=null && emergencyCall.getName().contains(search)
                        || emergencyCall.getPhone()!=null && emergencyCall.getPhone().contains(search)){
                    searchEmergencyCalls.add(emergencyCall);
                }
            }
            // The filtered list is a new list that holds the same entry objects.
            emergencyCalls = searchEmergencyCalls;
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The second list comes from the same parse and is the group's full, unfiltered list.
        adapter = new EmergencyCallAdapter(this,emergencyCalls,arrayList.get(Integer.parseInt(index)).getEmergencyCall());
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        // getData runs before super.onResume, so the list is filled again on every resume.
        getData();
        super.onResume();
    }
}
