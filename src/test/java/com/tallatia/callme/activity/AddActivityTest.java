/*
 * Drives the add screen end to end from MainActivity and reads the result back from the stored
 * JSON. The add helper, which other tests reuse, taps the + button and takes the Intent
 * Robolectric captured. It then builds AddActivity from that Intent, picks a spinner position,
 * fills both fields and taps save. The caller checks isFinishing to see whether save was accepted.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.preferences;
import static com.tallatia.callme.Fixtures.stored;
import static com.tallatia.callme.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.tallatia.callme.R;
import com.tallatia.callme.model.EmergencyCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    /** Taps the + button, fills in the screen it opens and taps save. */
    static AddActivity add(MainActivity main, String name, String phone, int spinnerPosition) {
        main.findViewById(R.id.fab).performClick();
        // getNextStartedActivity removes the intent it returns, so each call to add uses the
        // intent started by its own tap.
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(spinnerPosition);
        // Lets the spinner's posted selection callback run before save reads the chosen group.
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) add.findViewById(R.id.phoneEditText)).setText(phone);
        add.findViewById(R.id.saveLayout).performClick();
        return add;
    }

    @Test
    public void saveAddsALikedEntryToTheChosenGroupAndCloses() {
        // The spaces around the name test trimming, since the stored name is "Garage". Spinner
        // position 3 stores into group 2, per the mapping below.
        AddActivity add = add(main.get(), " Garage ", "021234567", 3);

        assertTrue(add.isFinishing());
        // Index 6 means the new entry was appended after the six entries group 2 already held.
        EmergencyCall entry = stored().get(2).getEmergencyCall().get(6);
        assertEquals("Garage", entry.getName());
        assertEquals("021234567", entry.getPhone());
        assertTrue(entry.getLiked());
        assertTrue(entry.getAdded());
        // index records the stored group slot, 2, not the spinner position 3.
        assertEquals(2, entry.getIndex());
        // Pausing and resuming makes the home screen rebuild its pinned grid from storage. The
        // added entry is liked, so it is pinned.
        main.pause().resume();
        // The pinned row shows the entry's name in its phoneTextView.
        assertTrue(texts(main.get().findViewById(R.id.pinRecyclerView), R.id.phoneTextView).contains("Garage"));
    }

    @Test
    public void spinnerPositionsMapToTheStoredGroups() {
        // groups[p] is the stored group for spinner position p: position 0 is the contact list at
        // 5, and positions 1 to 5 are groups 0 to 4.
        int[] groups = {5, 0, 1, 2, 3, 4};
        for (int position = 0; position < groups.length; position++) {
            add(main.get(), "n" + position, "1" + position, position);
            ArrayList<EmergencyCall> group = stored().get(groups[position]).getEmergencyCall();
            assertEquals("n" + position, group.get(group.size() - 1).getName());
        }
    }

    @Test
    public void aBlankFieldShowsAMessageAndSavesNothing() {
        // Comparing the raw JSON string proves that nothing at all was written, not just that no
        // entry was appended.
        String before = preferences().getString("jsonArrayList", null);

        // A name made only of spaces counts as blank, so the screen stays open.
        assertFalse(add(main.get(), "   ", "1234", 0).isFinishing());
        assertEquals("กรุณากรอกข้อมูล", ShadowToast.getTextOfLatestToast());
        assertFalse(add(main.get(), "Name", "", 0).isFinishing());

        assertEquals(before, preferences().getString("jsonArrayList", null));
    }
}
