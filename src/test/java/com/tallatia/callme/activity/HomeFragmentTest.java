/*
 * Checks the pinned grid on the home tab. The grid lists liked entries from every group ordered by
 * ts, a tap dials, and the like control unpins by clearing the stored flag. The ordering test
 * rewrites the stored JSON through Fixtures.store and resumes the activity so the grid is rebuilt
 * from it.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.row;
import static com.tallatia.callme.Fixtures.store;
import static com.tallatia.callme.Fixtures.stored;
import static com.tallatia.callme.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.callme.R;
import com.tallatia.callme.model.EmergencyCall;
import com.tallatia.callme.model.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    private RecyclerView pins() {
        return main.get().findViewById(R.id.pinRecyclerView);
    }

    @Test
    public void tappingAPinnedEntryDialsItsNumber() {
        // The seeded pinned order is 191, 1669, 1155, 1422, so row 1 is 1669.
        row(pins(), 1).findViewById(R.id.constraintLayout).performClick();

        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1669", dial.getDataString());
    }

    @Test
    public void unpinningUnlikesTheEntryAndDropsItFromTheGrid() {
        row(pins(), 1).findViewById(R.id.likeLayout).performClick();

        // The unpinned entry is stored at index 1 of group 0. The other three keep their order.
        assertFalse(stored().get(0).getEmergencyCall().get(1).getLiked());
        assertEquals(Arrays.asList("191", "1155", "1422"), texts(pins(), R.id.phoneTextView));
    }

    @Test
    public void pinnedGridIsOrderedByTimeAcrossGroups() {
        ArrayList<Group> groups = stored();
        // The five stamps are 30, 10 and 30 seconds in group 0, 20 in group 4 and 5 in group 2.
        // Group 2's entry was not pinned before this.
        stamp(groups.get(0).getEmergencyCall().get(0), 30);
        stamp(groups.get(0).getEmergencyCall().get(1), 10);
        stamp(groups.get(0).getEmergencyCall().get(2), 30);
        stamp(groups.get(4).getEmergencyCall().get(0), 20);
        stamp(groups.get(2).getEmergencyCall().get(0), 5);
        store(groups);

        // Resuming makes the grid read the rewritten JSON.
        main.pause().resume();

        // Ascending ts gives 1681 at 5s, 1669 at 10s and 1422 at 20s. The two entries at 30s keep
        // their stored order, 191 at index 0 before 1155 at index 2.
        assertEquals(Arrays.asList("1681", "1669", "1422", "191", "1155"), texts(pins(), R.id.phoneTextView));
    }

    /** Likes the entry, stamped the given seconds after one fixed time. */
    private static void stamp(EmergencyCall entry, int second) {
        entry.setLiked(true);
        // Multiplying by 1000L keeps the arithmetic in long before it is added to the millisecond
        // base.
        entry.setTs(new Date(1_700_000_000_000L + second * 1000L));
    }
}
