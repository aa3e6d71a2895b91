/*
 * Checks MainActivity's first start and its tab container. A fresh start stores six groups and
 * shows the first five as home cards, along with the seeded pinned entries. The two tabs swap the
 * fragment in fragmentLayout and switch their icons between plain and selected. Recreating the
 * activity leaves a single fragment in the container. tabIcon reads back, through Robolectric's
 * shadow, which drawable resource an icon was created from.
 */
package com.tallatia.callme.activity;

import static com.tallatia.callme.Fixtures.stored;
import static com.tallatia.callme.Fixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.callme.R;
import com.tallatia.callme.model.Group;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartSeedsSixGroupsAndShowsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> names = new ArrayList<>();
        // The names are read from the stored JSON, in stored order.
        for (Group group : stored()) {
            names.add(group.getName());
        }
        assertEquals(Arrays.asList("ฉุกเฉิน", "บ้าน", "รถ", "ธนาคาร โทรศัพท์", "อื่นๆ", "รายชื่อ"), names);
        // The home cards leave out the last group, the contact list.
        assertEquals(Arrays.asList("ฉุกเฉิน", "บ้าน", "รถ", "ธนาคาร โทรศัพท์", "อื่นๆ"),
                texts(activity.findViewById(R.id.recyclerView), R.id.textView));
        // These four are the entries seeded as liked, in grid order.
        assertEquals(Arrays.asList("191", "1669", "1155", "1422"),
                texts(activity.findViewById(R.id.pinRecyclerView), R.id.phoneTextView));
    }

    @Test
    public void tabsSwitchBetweenContactsAndHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.contactLayout).performClick();
        // Commits the fragment transaction the tab tap started before the container is queried.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)
                instanceof ContactFragment);
        // Only the chosen tab shows its selected icon; the other reverts to the plain one.
        assertEquals(R.drawable.ic_user_selected, tabIcon(activity, R.id.contactLayout, R.id.imageView2));
        assertEquals(R.drawable.ic_home, tabIcon(activity, R.id.homeLayout, R.id.imageView));

        activity.findViewById(R.id.homeLayout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)
                instanceof HomeFragment);
        assertEquals(R.drawable.ic_home_selected, tabIcon(activity, R.id.homeLayout, R.id.imageView));
        assertEquals(R.drawable.ic_user, tabIcon(activity, R.id.contactLayout, R.id.imageView2));
        // Returning home builds a new home screen whose pinned grid again has the four seeded
        // rows.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.pinRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void recreatingKeepsOneHomeScreenInTheContainer() {
        // Recreate restores the saved fragment, so exactly one fragment in the container shows
        // that startup does not add a second one on top of it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();

        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragmentLayout) shown++;
        }
        assertEquals(1, shown);
    }

    /** The resource of the icon in a tab; the pinned rows reuse the id imageView. */
    private static int tabIcon(MainActivity activity, int tab, int icon) {
        // The icon is looked up inside the tab's own layout.
        ImageView view = activity.findViewById(tab).findViewById(icon);
        // getCreatedFromResId gives the resource id the drawable was loaded from, which the tests
        // compare with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
