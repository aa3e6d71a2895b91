/*
 * Adds a name and phone number as a new EmergencyCall in one group of the group list that is
 * stored as JSON in shared preferences. Choosing a spinner entry sets the index field through
 * onItemSelected, and saveTo later reads that field. The save button runs saveTo only when both
 * text fields are non-blank. saveTo parses the whole list, appends to the chosen group, writes the
 * whole list back with commit and then leaves the screen.
 */
package com.tallatia.callme.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.R;
import com.tallatia.callme.databinding.ActivityAddBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

public class AddActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private ActivityAddBinding binding;
    private SharedPreferences sharedPreferences;
    /**
     * Spinner labels are in display order, which differs from the stored group order;
     * onItemSelected maps between the two.
     */
    private String[] groupNames = {"รายชื่อ","ฉุกเฉิน","บ้าน","รถ","ธนาคาร","อื่น ๆ"};
    /**
     * The default of 5 matches spinner position 0, so a save made before any selection goes to
     * group 5.
     */
    private int index = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setOnClickListener();
    }

    private void saveTo(){
        sharedPreferences = getSharedPreferences("hitachiCheckStock", MODE_PRIVATE);

        // The call to get(index) below needs a stored list that holds at least index + 1 groups.
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds Group objects
        // rather than generic maps.
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);

        ArrayList<EmergencyCall> emergencyCalls =  arrayList.get(index).getEmergencyCall();
        // The name and phone are trimmed before storing, and the entry is stamped with the current
        // time.
        emergencyCalls.add(new EmergencyCall(binding.nameEditText.getText().toString().trim(),binding.phoneEditText.getText().toString().trim(),true,index, Calendar.getInstance().getTime(),true));

        Toast.makeText(AddActivity.this, "บันทึกเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();

        // The whole list is serialized again, so every other group is written back as it was read.
        String jsonText = new Gson().toJson(arrayList);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("jsonArrayList", jsonText);
        // commit writes synchronously, so screens that reload from preferences in onResume see the
        // new entry when this screen closes.
        editor.commit();
        onBackPressed();
    }
    private void setOnClickListener(){
        binding.spinner.setOnItemSelectedListener (this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String> (this,R.layout.spinner_item,groupNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);

        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.nameEditText.requestFocus();
        binding.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Because of the trim, input made only of spaces counts as empty and shows the
                // prompt instead of saving.
                if(binding.nameEditText.getText().toString().trim().equals("") || binding.phoneEditText.getText().toString().trim().equals("")){
                    Toast.makeText(AddActivity.this, "กรุณากรอกข้อมูล", Toast.LENGTH_SHORT).show();
                }
                else{
                    saveTo();
                }
            }
        });
    }

    // The first spinner entry is the contact list, stored as the last group (index 5).
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 maps to group 5, and positions 1 to 5 map to groups 0 to 4. For example,
        // position 3 gives index 2.
        switch (i){
            case 0:
                index = 5;
                break;
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            case 4:
                index = 3;
                break;
            case 5:
                index = 4;
                break;
        }
    }

    /**
     * If nothing is selected, index keeps its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
