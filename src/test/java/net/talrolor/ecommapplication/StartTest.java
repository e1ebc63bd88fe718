/*
 * Checks the launch path: the splash screen stores the device's Android ID, finishes after three
 * seconds and opens the home screen. The home screen shows the server's six categories and a
 * twelve-entry drawer.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import net.talrolor.ecommapplication.Activity.HomePageActivity;
import net.talrolor.ecommapplication.Activity.LandingActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends JobTestBase {

    @Test
    public void splashStoresTheDeviceAndOpensHomeWithTheServersCategories() {
        // The Android ID is set before launch so that the stored value can be compared with it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        LandingActivity landing = launch(LandingActivity.class);
        assertEquals("device-42", PreferenceHandler.getPreferenceFromString(context, Myconstants.deviceId));
        advance(Duration.ofSeconds(3));
        assertTrue(landing.isFinishing());

        HomePageActivity home = next(landing, HomePageActivity.class);
        RecyclerView grid = home.findViewById(R.id.recyclerview_category);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("Fashion", text(row(grid, 0), R.id.list_name));
        assertEquals("Home", home.getSupportActionBar().getTitle());
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // The drawer lists the six categories first, so index 5 is the last category and index 6
        // is the first entry after them.
        assertEquals(12, drawer.getAdapter().getCount());
        assertEquals("Books", text(drawer.getAdapter().getView(5, null, drawer), R.id.tv_title));
        assertEquals("My Account", text(drawer.getAdapter().getView(6, null, drawer), R.id.tv_title));
    }
}
