/*
 * Edits or deletes one stored entry, found by the groupIndex and positionIndex string extras, with
 * the fields prefilled from the name and phone extras. Save and delete follow the same steps:
 * parse the full JSON list, apply sortContacts, change the group's list at the given position,
 * write the whole list back with commit and close the screen. A saved entry keeps the liked value
 * from the extras and gets the current time.
 */
package com.tallatia.callme.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallatia.callme.databinding.ActivityEditBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class EditActivity extends AppCompatActivity {

    private ActivityEditBinding binding;

    private String fromContact = "false";
    private String name;
    private String phone;
    private String groupIndex;
    private String positionIndex;
    private boolean liked;
    private boolean fromPin = false;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        sharedPreferences = getSharedPreferences("hitachiCheckStock", MODE_PRIVATE);

        Intent intent = getIntent();
        // getStringExtra gives null when the caller did not supply this extra.
        fromContact = intent.getStringExtra("fromContact");

        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        groupIndex = intent.getStringExtra("groupIndex");
        positionIndex = intent.getStringExtra("positionIndex");
        // The value defaults to false when the caller sends no liked extra.
        liked = intent.getBooleanExtra("liked",false);
        binding.nameEditText.setText(name);
        binding.phoneEditText.setText(phone);
        binding.phoneEditText.requestFocus();
        // This request runs last, so the cursor starts in the name field.
        binding.nameEditText.requestFocus();

        setOnClickListener();
    }
    private void saveTo(){
        String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
        Type type = new TypeToken<ArrayList<Group>>() {}.getType();
        ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);

        // For group 5 this rewrites the stored order into name order, because the sorted list is
        // the one saved below.
        sortContacts(arrayList);
        Log.e("try","group="+groupIndex+",position="+positionIndex);
        // Both indexes are decimal strings; parseInt throws NumberFormatException on null or
        // non-numeric text.
        ArrayList<EmergencyCall> emergencyCalls =  arrayList.get(Integer.parseInt(groupIndex)).getEmergencyCall();
        // set replaces the entry in place, so its position stays the same. The text is not trimmed
        // here, unlike in AddActivity.
        emergencyCalls.set(Integer.parseInt(positionIndex),new EmergencyCall(binding.nameEditText.getText().toString(),binding.phoneEditText.getText().toString(),liked,Integer.parseInt(groupIndex), Calendar.getInstance().getTime(),true));

        Toast.makeText(EditActivity.this, "บันทึกเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();

        String jsonText = new Gson().toJson(arrayList);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("jsonArrayList", jsonText);
        // The synchronous commit lets the caller's onResume reload see the change.
        editor.commit();
        onBackPressed();
    }
    // Positions for group 5 come from the name-sorted list in ContactFragment. The stored list
    // is sorted the same way first, for a save and a delete alike, so that positionIndex points at
    // the same entry. Other groups are used in stored order.
    private void sortContacts(ArrayList<Group> arrayList){
        // For any other group, for example group 2, positionIndex indexes the list in stored
        // order.
        if (Integer.parseInt(groupIndex)==5){
            Collections.sort(arrayList.get(5).getEmergencyCall(), new Comparator<EmergencyCall>() {
                @Override
                public int compare(EmergencyCall o1, EmergencyCall o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            });
        }
    }
    private void setOnClickListener(){
        binding.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show() returns the dialog; its buttons can be fetched and styled only after it
                // is shown.
                AlertDialog dialog = new AlertDialog.Builder(EditActivity.this)
                    .setTitle("ลบชื่อนี้ออกจากรายชื่อหรือไม่")
                    .setMessage("ระบบจะทำการลบชื่อนี้ออกจากรายชื่อของคุณ")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Continue with delete operation

                            String arrayListJSON = sharedPreferences.getString("jsonArrayList", null);
                            Type type = new TypeToken<ArrayList<Group>>() {}.getType();
                            ArrayList<Group> arrayList = new Gson().fromJson(arrayListJSON, type);
                            sortContacts(arrayList);

                            ArrayList<EmergencyCall> emergencyCalls =  arrayList.get(Integer.parseInt(groupIndex)).getEmergencyCall();
                            // parseInt returns a primitive int, so remove(int) removes by position
                            // rather than by matching an object.
                            emergencyCalls.remove(Integer.parseInt(positionIndex));

                            Toast.makeText(EditActivity.this, "ลบรายชื่อเรียบร้อยแล้ว", Toast.LENGTH_SHORT).show();
                            String jsonText = new Gson().toJson(arrayList);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("jsonArrayList", jsonText);
                            editor.commit();
                            onBackPressed();
                        }
                    })

                    // A null listener allows the button to dismiss the dialog and take no further action.
                    .setNegativeButton(android.R.string.no, null)
                    .show();


                // Both button labels are set to black after the dialog is shown.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            }
        });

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

                // No trim is applied, so text made only of spaces passes this check here.
                if(binding.nameEditText.getText().toString().equals("") || binding.phoneEditText.getText().toString().equals("")){
                    Toast.makeText(EditActivity.this, "กรุณากรอกข้อมูล", Toast.LENGTH_SHORT).show();
                }
                else{
                    saveTo();
                }
            }
        });


    }
}
