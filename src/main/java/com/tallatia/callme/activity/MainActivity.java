/*
 * Builds the main screen. It binds the layout and puts the home fragment into the fragment
 * container. On first launch it seeds a private preferences file with a default list of call
 * groups as one JSON string. It then wires two tab layouts that swap fragments in the same
 * container, and a floating button that opens the add screen. Seeding happens inside onCreate,
 * before any click listener exists, so the stored list is in place before the user can move to
 * another screen.
 */
package com.tallatia.callme.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tallatia.callme.R;
import com.tallatia.callme.databinding.ActivityMainBinding;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {



    /**
     * View binding generated from the layout; every view touched below, such as the tab layouts,
     * icons and fab, is reached through its fields.
     */
    private ActivityMainBinding binding;

    /**
     * Created once per onCreate and reused on every home-tab click, so switching tabs puts back
     * the same instance instead of building a new one.
     */
    private HomeFragment homeFragment;
    private ContactFragment contactFragment;
    /**
     * Name of the preferences file that holds the JSON list. It is public, so other classes can
     * open the same store by this constant.
     */
    public static final String namePreference = "hitachiCheckStock";
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // After recreation the manager restores its own fragment, so this new instance is not the
        // one on screen until the home tab is clicked.
        homeFragment = new HomeFragment();
        contactFragment = new ContactFragment();
        // The home fragment is added without a tag, unlike the tags used on replace below. A
        // recreated activity gets its fragment back from the saved state, so none is added then.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentLayout, homeFragment)
                    .commit();
        }
        sharedPreferences =
                getSharedPreferences(namePreference, MODE_PRIVATE);
        // A null default separates a store that was never seeded from one that was. Any stored
        // string, even the JSON of an empty list, skips seeding and is kept as is.
        String jsonArrayList = sharedPreferences.getString("jsonArrayList", null);
        if (jsonArrayList == null) {

            // The int argument of each entry matches its group's position in groupArrayList. For
            // example, the 1130 entry carries 1 and sits in the second group, at index 1. The
            // sixth group has no entries, so index 5 never appears.
            ArrayList<Group> groupArrayList = new ArrayList<>();
            ArrayList<EmergencyCall> emergencyCallArrayList = new ArrayList<>();
            // Each entry calls Calendar.getInstance().getTime() on its own, so the timestamps are
            // the current moment and can differ slightly from one entry to the next.
            emergencyCallArrayList.add(new EmergencyCall("เหตุด่วนเหตุร้าย", "191",
                    true, 0, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList.add(new EmergencyCall("หน่วยแพทย์ฉุกเฉิน(ทั่วไทย)", "1669"
                    , true, 0, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList.add(new EmergencyCall("ตำรวจท่องเที่ยว", "1155"
                    , true, 0, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList.add(new EmergencyCall("หน่วยแพทย์ฉุกเฉิน(กทม.)", "1646"
                    , false, 0, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList.add(new EmergencyCall("หน่วยกู้ชีพ วชิรพยาบาล", "1554"
                    , false, 0, Calendar.getInstance().getTime(), false));

            emergencyCallArrayList.add(new EmergencyCall("การทางพิเศษแห่งประเทศไทย", "1543"
                    , false, 0, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList.add(new EmergencyCall("กรมทางหลวงชนบท", "1146"
                    , false, 0, Calendar.getInstance().getTime(), false));
            groupArrayList.add(new Group("ฉุกเฉิน", emergencyCallArrayList));

            ArrayList<EmergencyCall> emergencyCallArrayList2 = new ArrayList<>();
            emergencyCallArrayList2.add(new EmergencyCall("การไฟฟ้าส่วนนครหลวง", "1130"
                    , false, 1, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList2.add(new EmergencyCall("การไฟฟ้าส่วนภูมิภาค", "1129"
                    , false, 1, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList2.add(new EmergencyCall("การประปานครหลวง", "1125"
                    , false, 1, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList2.add(new EmergencyCall("การประปาส่วนภูมิภาค", "1662"
                    , false, 1, Calendar.getInstance().getTime(), false));

            groupArrayList.add(new Group("บ้าน", emergencyCallArrayList2));

            ArrayList<EmergencyCall> emergencyCallArrayList3 = new ArrayList<>();
            emergencyCallArrayList3.add(new EmergencyCall("Taxi Radio", "1681"
                    , false, 2, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList3.add(new EmergencyCall("สายด่วนกรมทางหลวง", "1586"
                    , false, 2, Calendar.getInstance().getTime(), false));
            // The same name and number also appear in the first group. They are separate objects,
            // so each is serialized as its own JSON element.
            emergencyCallArrayList3.add(new EmergencyCall("กรมทางหลวงชนบท", "1146"
                    , false, 2, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList3.add(new EmergencyCall("กรุงเทพประกันภัย", "1620"
                    , false, 2, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList3.add(new EmergencyCall("สินมั่นคงประกันภัย", "1596"
                    , false, 2, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList3.add(new EmergencyCall("วิริยะประกันภัย", "1557"
                    , false, 2, Calendar.getInstance().getTime(), false));

            groupArrayList.add(new Group("รถ", emergencyCallArrayList3));

            ArrayList<EmergencyCall> emergencyCallArrayList4 = new ArrayList<>();

            emergencyCallArrayList4.add(new EmergencyCall("AIS", "1175"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("True", "1242"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("Dtac", "1678"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("3bb", "1530"
                    , false, 3, Calendar.getInstance().getTime(), false));

            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารออมสิน", "1115"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารกรุงเทพ", "1333"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารทหารไทย", "1558"
                    , false, 3, Calendar.getInstance().getTime(), false));
            // Numbers are strings, so full nine-digit numbers keep their leading zero and sit
            // beside the short codes.
            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารกรุงไทย", "021111111"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารไทยพาณิชย์", "027777777"
                    , false, 3, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList4.add(new EmergencyCall("ธนาคารกสิกรไทย", "028888888"
                    , false, 3, Calendar.getInstance().getTime(), false));

            groupArrayList.add(new Group("ธนาคาร โทรศัพท์", emergencyCallArrayList4));

            ArrayList<EmergencyCall> emergencyCallArrayList5 = new ArrayList<>();

            emergencyCallArrayList5.add(new EmergencyCall("กรมควบคุมโรค", "1422"
                    , true, 4, Calendar.getInstance().getTime(), false));
            emergencyCallArrayList5.add(new EmergencyCall("สถานีวิทยุ จส.100", "1808"
                    , false, 4, Calendar.getInstance().getTime(), false));

            groupArrayList.add(new Group("อื่นๆ", emergencyCallArrayList5));

            ArrayList<EmergencyCall> emergencyCallArrayList6 = new ArrayList<>();


            // This group starts with an empty list, which is serialized as an empty JSON array
            // rather than left out.
            groupArrayList.add(new Group("รายชื่อ", emergencyCallArrayList6));


            //set value to share preference if its null, add pre-define data into shared preference
            Gson gson = new Gson();

            // The whole list of groups, with their nested entries, becomes one JSON string stored
            // under the key jsonArrayList. Any reader must deserialize it back with the same
            // structure.
            String json = gson.toJson(groupArrayList);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("jsonArrayList", json);
            // commit() writes synchronously and returns before onCreate continues, so the seed is
            // on disk by the time the listeners below are set up.
            editor.commit();
        }

        binding.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes whatever fragment is in the container and shows the contact
                // fragment. Any lookup of it by tag must use the exact string given here.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentLayout, contactFragment, "contachFragment")
                        .commit();
                // Which tab looks selected is shown only by these drawables: the contact icon gets
                // its selected variant and the home icon its plain one.
                binding.imageView2.setImageResource(R.drawable.ic_user_selected);
                binding.imageView.setImageResource(R.drawable.ic_home);
            }
        });
        binding.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the contact listener: the home icon is marked selected and the contact
                // icon reset before the home fragment is put back.
                binding.imageView.setImageResource(R.drawable.ic_home_selected);
                binding.imageView2.setImageResource(R.drawable.ic_user);
                // Puts the reused homeFragment back under the tag homeFragment. The first add in
                // onCreate gave it no tag.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragmentLayout, homeFragment, "homeFragment")
                        .commit();

            }
        });

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built with the application context but started from the activity,
                // so it runs in the current task and needs no new-task flag.
                Intent intent = new Intent(getApplicationContext(), AddActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
    }

}
