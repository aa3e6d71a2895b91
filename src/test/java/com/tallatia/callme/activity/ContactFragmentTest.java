/*
 * Checks the contact tab of MainActivity. Contacts added at spinner position 0 land in stored
 * group 5 and show sorted by name. Each contact's first letter appears in a tinted badge, and at
 * most one number row is open at a time. Each row's like, call and edit controls must act on the
 * contact shown in that row, checked against the stored JSON and the intents Robolectric captures.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.row;
import static com.tallatia.callme.Fixtures.stored;
import static com.tallatia.callme.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallatia.callme.R;
import com.tallatia.callme.model.EmergencyCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Adds three contacts through the + button and opens the contact tab. */
    @Before
    public void openContacts() {
        // Added out of name order, so the order on screen can only come from sorting.
        AddActivityTest.add(main, "bob", "0811111111", 0);
        AddActivityTest.add(main, "Amy", "0822222222", 0);
        AddActivityTest.add(main, "carl", "0833333333", 0);
        // The tab tap swaps the fragment; idling commits that transaction before rows are read.
        main.findViewById(R.id.contactLayout).performClick();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView contacts() {
        return main.findViewById(R.id.recyclerView);
    }

    /**
     * phoneLayout is the number row that opens and closes when its contact row is tapped.
     */
    private View phoneRow(int position) {
        return row(contacts(), position).findViewById(R.id.phoneLayout);
    }

    @Test
    public void contactsAreSortedByNameWithATintedBadgeAndOneNumberRowOpen() {
        assertEquals(Arrays.asList("Amy", "bob", "carl"), texts(contacts(), R.id.nameTextView));
        // The badge keeps the first character as typed, so "bob" shows a lowercase b.
        assertEquals(Arrays.asList("A", "b", "c"), texts(contacts(), R.id.firstTextView));
        FloatingActionButton badge = row(contacts(), 1).findViewById(R.id.fab);
        assertEquals(Color.parseColor("#289ee8"), badge.getBackgroundTintList().getDefaultColor());
        // Rows start collapsed.
        assertEquals(View.GONE, phoneRow(0).getVisibility());

        // This sequence proves one-open-at-a-time: tapping row 0 opens it, tapping row 1 closes
        // row 0 and opens row 1, and tapping row 1 again closes it.
        row(contacts(), 0).performClick();
        assertEquals(View.VISIBLE, phoneRow(0).getVisibility());
        // The open row shows the number after a fixed prefix.
        assertEquals("มือถือ: 0822222222", texts(contacts(), R.id.phoneTextView).get(0));
        row(contacts(), 1).performClick();
        assertEquals(View.GONE, phoneRow(0).getVisibility());
        assertEquals(View.VISIBLE, phoneRow(1).getVisibility());
        row(contacts(), 1).performClick();
        assertEquals(View.GONE, phoneRow(1).getVisibility());
    }

    @Test
    public void likeCallAndEditActOnThatContact() {
        row(contacts(), 1).findViewById(R.id.likeLayout).performClick();
        // Row 1 is bob. Every added entry starts liked, so after the toggle only bob should be
        // unliked. The name is the failure message, so a failure shows which contact was wrong.
        for (EmergencyCall contact : stored().get(5).getEmergencyCall()) {
            assertEquals(contact.getName(), !contact.getName().equals("bob"), contact.getLiked());
        }

        row(contacts(), 1).findViewById(R.id.callLayout).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is built from bob's number, not from the number of the contact stored at
        // the same index.
        assertEquals("tel:0811111111", dial.getDataString());

        row(contacts(), 1).findViewById(R.id.editLayout).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("bob", edit.getStringExtra("name"));
        assertEquals("0811111111", edit.getStringExtra("phone"));
        // positionIndex travels as a String; "1" is bob's row in the sorted list.
        assertEquals("1", edit.getStringExtra("positionIndex"));
        // The default is true, so this assertion proves the extra is present and carries bob's
        // unliked state.
        assertFalse(edit.getBooleanExtra("liked", true));
    }
}
