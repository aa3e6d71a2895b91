/*
 * Opens a GroupActivity from a card of the home grid and checks its list. The list is a two-column
 * grid, searchable by name or number, with a cancel control that clears the search. A tap dials,
 * the like toggle is written to storage and followed by the pinned grid, and built-in entries
 * refuse editing. One test also checks that a filtered row maps back to the stored entry it shows.
 * openGroup asserts that the captured intent targets GroupActivity before building that screen
 * from it.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.row;
import static com.tallatia.callme.Fixtures.stored;
import static com.tallatia.callme.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.callme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GroupActivityTest {

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    /** Taps the home screen's card of the group at position and opens the screen it starts. */
    private GroupActivity openGroup(int position) {
        row(main.get().findViewById(R.id.recyclerView), position).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
    }

    private static RecyclerView list(GroupActivity group) {
        return group.findViewById(R.id.recyclerView);
    }

    @Test
    public void cardOpensItsGroupInTwoColumns() {
        GroupActivity group = openGroup(1);

        // The span count of 2 is the two columns.
        assertEquals(2, ((GridLayoutManager) list(group).getLayoutManager()).getSpanCount());
        // Card 1 lists the four seeded entries of stored group 1, in stored order.
        assertEquals(Arrays.asList("การไฟฟ้าส่วนนครหลวง", "การไฟฟ้าส่วนภูมิภาค", "การประปานครหลวง",
                "การประปาส่วนภูมิภาค"), texts(list(group), R.id.textView));
    }

    @Test
    public void searchFiltersByNameOrNumberAndCancelClearsIt() {
        GroupActivity group = openGroup(0);
        EditText search = group.findViewById(R.id.searchEditText);
        View cancel = group.findViewById(R.id.cancelLayout);
        // The cancel control is hidden while the search text is empty.
        assertEquals(View.GONE, cancel.getVisibility());

        // "66" matches by number; of group 0's entries only 1669 contains it.
        search.setText("66");
        assertEquals(Arrays.asList("1669"), texts(list(group), R.id.phoneTextView));
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Searching by name also leaves one entry, 1146.
        search.setText("กรม");
        assertEquals(Arrays.asList("1146"), texts(list(group), R.id.phoneTextView));

        cancel.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
        // Clearing the search restores all seven entries of group 0.
        assertEquals(7, list(group).getAdapter().getItemCount());

        group.findViewById(R.id.backLayout).performClick();
        assertTrue(group.isFinishing());
    }

    @Test
    public void tappingAnEntryDialsItsNumber() {
        GroupActivity group = openGroup(1);

        // Row 2 of group 1 is the entry with number 1125.
        row(list(group), 2).findViewById(R.id.constraintLayout).performClick();

        Intent dial = shadowOf(group).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1125", dial.getDataString());
    }

    @Test
    public void likeTogglesTheStoredFlagAndThePinnedGridFollows() {
        GroupActivity group = openGroup(0);
        // The same like view is clicked twice, first to like and then to unlike. Row 3 of group 0
        // (1646) starts unliked.
        View like = row(list(group), 3).findViewById(R.id.likeLayout);

        like.performClick();
        assertTrue(stored().get(0).getEmergencyCall().get(3).getLiked());
        // The home screen rebuilds the pinned grid from storage only when it resumes.
        main.pause().resume();
        assertTrue(texts(main.get().findViewById(R.id.pinRecyclerView), R.id.phoneTextView).contains("1646"));

        like.performClick();
        assertFalse(stored().get(0).getEmergencyCall().get(3).getLiked());
    }

    @Test
    public void aSearchedRowLikesAndEditsTheEntryItShows() {
        // Spinner position 1 stores into group 0, so the entry is appended at index 7 after seven
        // seeded ones.
        AddActivityTest.add(main.get(), "Clinic", "021234567", 1);
        GroupActivity group = openGroup(0);
        EditText search = group.findViewById(R.id.searchEditText);

        // With only one row left, position 0 must still point at stored index 4.
        search.setText("1554");
        row(list(group), 0).findViewById(R.id.likeLayout).performClick();
        assertTrue(stored().get(0).getEmergencyCall().get(4).getLiked());

        search.setText("Clinic");
        row(list(group), 0).findViewById(R.id.constraintLayout).performLongClick();
        // positionIndex is "7", the stored index of Clinic, not its filtered position 0.
        assertEquals("7", shadowOf(group).getNextStartedActivity().getStringExtra("positionIndex"));
    }

    @Test
    public void pressAndHoldOnABuiltInEntryIsRefusedAndDoesNotDial() {
        GroupActivity group = openGroup(0);
        // Row 1 of group 0 is a seeded entry, not one the user added.
        View row = row(list(group), 1);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();

        // A real touch sequence is used instead of performLongClick so that the release can also
        // trigger a click if the long press is not consumed.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Waiting for the tap timeout plus the long-press timeout lets the long press fire while
        // the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();

        assertEquals("ไม่สามารถแก้ไขค่าเริ่มต้นได้ค่ะ", ShadowToast.getTextOfLatestToast());
        // Null means the release neither opened the editor nor dialled.
        assertNull(shadowOf(group).getNextStartedActivity());
    }
}
