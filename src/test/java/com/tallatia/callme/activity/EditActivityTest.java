/*
 * Covers EditActivity reached two ways: by long-pressing an added entry in a GroupActivity, and
 * from a contact row's edit control. Save rewrites the entry in place, and an empty field is
 * refused with a toast and no write. Delete goes through an AlertDialog, where the negative button
 * keeps the entry and the positive button removes it and closes the screen. All results are read
 * from the stored JSON.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.preferences;
import static com.tallatia.callme.Fixtures.row;
import static com.tallatia.callme.Fixtures.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.tallatia.callme.R;
import com.tallatia.callme.model.EmergencyCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Adds an entry to the home group, opens that group and long-presses the entry. */
    private EditActivity editAddedEntry() {
        // Spinner position 2 stores into group 1, which is the home card at position 1.
        AddActivityTest.add(main, "Plumber", "0811111111", 2);
        row(main.findViewById(R.id.recyclerView), 1).performClick();
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Group 1 holds four seeded entries, so the added one is row 4. The long press goes to the
        // inner constraintLayout, which carries the handler.
        row(group.findViewById(R.id.recyclerView), 4).findViewById(R.id.constraintLayout).performLongClick();
        // The intent the group screen started carries the entry that EditActivity is built with.
        return Robolectric.buildActivity(EditActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
    }

    private static EditText field(EditActivity edit, int id) {
        return edit.findViewById(id);
    }

    private static void delete(EditActivity edit, int button) {
        edit.findViewById(R.id.deleteLayout).performClick();
        // Robolectric keeps the most recently created dialog, which is the confirmation that the
        // delete tap opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs any work the dialog button posted before the test reads storage.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void saveReplacesTheAddedEntryItWasOpenedWith() {
        EditActivity edit = editAddedEntry();
        assertEquals("Plumber", field(edit, R.id.nameEditText).getText().toString());
        assertEquals("0811111111", field(edit, R.id.phoneEditText).getText().toString());

        field(edit, R.id.nameEditText).setText("Plumber Joe");
        edit.findViewById(R.id.saveLayout).performClick();

        assertTrue(edit.isFinishing());
        ArrayList<EmergencyCall> home = stored().get(1).getEmergencyCall();
        // The size stays at 5, so save replaced the entry rather than appending a new one.
        assertEquals(5, home.size());
        assertEquals("Plumber Joe", home.get(4).getName());
        assertEquals("0811111111", home.get(4).getPhone());
        // The liked flag set when the entry was added survives the edit.
        assertTrue(home.get(4).getLiked());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        EditActivity edit = editAddedEntry();
        // The snapshot is taken after the screen has opened, so only the refused save could change
        // it.
        String before = preferences().getString("jsonArrayList", null);

        field(edit, R.id.phoneEditText).setText("");
        edit.findViewById(R.id.saveLayout).performClick();

        assertEquals("กรุณากรอกข้อมูล", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(before, preferences().getString("jsonArrayList", null));
    }

    @Test
    public void deleteAsksFirstAndOnlyYesRemovesTheEntry() {
        EditActivity edit = editAddedEntry();

        // Declining leaves all five entries and keeps the screen open.
        delete(edit, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(5, stored().get(1).getEmergencyCall().size());
        assertFalse(edit.isFinishing());

        delete(edit, AlertDialog.BUTTON_POSITIVE);
        assertEquals(4, stored().get(1).getEmergencyCall().size());
        // The last seeded entry is still at index 3, so the entry removed was the appended one at
        // index 4.
        assertEquals("การประปาส่วนภูมิภาค", stored().get(1).getEmergencyCall().get(3).getName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deletingAContactRemovesThatContact() {
        // Both go to the contact group. Amy is stored second but sorts first.
        AddActivityTest.add(main, "Zed", "0899999999", 0);
        AddActivityTest.add(main, "Amy", "0822222222", 0);
        main.findViewById(R.id.contactLayout).performClick();
        ShadowLooper.idleMainLooper();
        // Row 0 of the sorted list is Amy, so the edit intent must name her.
        row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.editLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Amy", intent.getStringExtra("name"));

        delete(Robolectric.buildActivity(EditActivity.class, intent).setup().get(), AlertDialog.BUTTON_POSITIVE);

        ArrayList<EmergencyCall> contacts = stored().get(5).getEmergencyCall();
        // Two were added and one remains, so the contact group started empty and Amy was stored at
        // index 1. Zed surviving shows that the removal followed the opened contact, not sorted
        // row 0 applied to the stored list.
        assertEquals(1, contacts.size());
        assertEquals("Zed", contacts.get(0).getName());
    }
}
