/*
 * Drives the app the way the README's start command does, under Robolectric, and prints what Home
 * shows. It sets the device's ANDROID_ID, opens LandingActivity and lets its three-second splash
 * run out. It then waits until Home's brand list has an adapter and prints the title, the user
 * line, each category, each banner URL and each brand. Nothing is asserted; the printed lines are
 * the result.
 */
package net.talrolor.ecommapplication;

import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

import net.talrolor.ecommapplication.Activity.HomePageActivity;
import net.talrolor.ecommapplication.Activity.LandingActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;

import java.time.Duration;

/** The start command (README): the app from its launcher screen to Home, printing what Home shows. */
public class AppStart extends JobTestBase {

    @Test
    public void start() {
        System.out.println("Backend replacement on http://127.0.0.1:" + server.getPort() + "/api/");
        // Set before the launcher screen starts, so the value is already in place when
        // LandingActivity is created; the device id printed next is read back from preferences.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4086");
        LandingActivity landing = launch(LandingActivity.class);
        System.out.println("LandingActivity shown, device id stored: "
                + PreferenceHandler.getPreferenceFromString(context, Myconstants.deviceId) + "; splash for 3 s");
        // The virtual clock moves forward by the splash's three seconds; only then can next() find
        // HomePageActivity started from the landing screen.
        advance(Duration.ofSeconds(3));
        HomePageActivity home = next(landing, HomePageActivity.class);
        RecyclerView categories = home.findViewById(R.id.recyclerview_category);
        RecyclerView brands = home.findViewById(R.id.recyclerview_brand);
        SliderLayout slider = home.findViewById(R.id.slider);
        // A brand adapter is the sign used here that Home's data has arrived; the category, banner
        // and brand reads below rely on it.
        waitFor(() -> brands.getAdapter() != null);
        System.out.println("Home: " + home.getSupportActionBar().getTitle()
                + " | " + text(home, R.id.textview_userName));
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            System.out.println("  category: " + ((TextView) row(categories, i).findViewById(R.id.list_name)).getText());
        }
        // Starts at the first banner and steps forward until a URL comes round a second time.
        // Because the slider wraps, three distinct banners give add() true three times and false
        // on the fourth step. Two banners with the same URL would end the loop early.
        slider.setCurrentPosition(0);
        java.util.Set<String> banners = new java.util.LinkedHashSet<>();
        while (banners.add(slider.getCurrentSlider().getUrl())) {
            slider.moveNextPosition(false);
        }
        for (String banner : banners) {
            System.out.println("  banner:   " + banner);
        }
        for (int i = 0; i < brands.getAdapter().getItemCount(); i++) {
            System.out.println("  brand:    " + ((TextView) row(brands, i).findViewById(R.id.list_name)).getText());
        }
    }
}
