package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Network.ServiceGenerator;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import server.ShopServer;

/** Starts the backend replacement for each test and drives screens as a user and the host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final String DEVICE = "robolectric-device";
    protected ShopServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        FirebaseApp.clearInstancesForTest();
        server = ShopServer.start(0);
        System.setProperty("shop.api.url", "http://127.0.0.1:" + server.getPort() + "/api/");
        context = RuntimeEnvironment.getApplication();
        PreferenceHandler.storePreference(context, Myconstants.deviceId, DEVICE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting replies arrive, until the condition holds (fails after 10 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Takes a step (e.g. a click) once while the server answers 404 and once while the device is offline, then back
     * online: each time the screen must hide its progress overlay again and tell the user.
     */
    protected void failsOpenly(Supplier<? extends Activity> step) {
        String online = System.getProperty("shop.api.url");
        System.setProperty("shop.api.url", "http://127.0.0.1:" + server.getPort() + "/down/");
        loaded(step.get());
        settled();
        assertEquals("Server error 404, please try again", toast());
        System.setProperty("shop.api.url", "http://127.0.0.1:1/api/");
        loaded(step.get());
        settled();
        assertEquals("this is an actual network failure :( inform the user and possibly retry", toast());
        System.setProperty("shop.api.url", online);
    }

    /** failsOpenly for a click on one of the screen's views. */
    protected void failsOpenly(Activity activity, int id) {
        failsOpenly(() -> {
            click(activity, id);
            return activity;
        });
    }

    /** Waits until every call the app made has been answered and handled (a screen may send two, e.g. in onCreate and onResume). */
    private void settled() {
        OkHttpClient client = ReflectionHelpers.getStaticField(ServiceGenerator.class, "httpClient");
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run, e.g. for a splash delay. */
    protected void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(context, type));
    }

    /** The screen the given one started last, built from that intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but got " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return launch(type, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays out a list so that its rows are bound, and returns row i. */
    protected static View row(RecyclerView recyclerView, int i) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 20000);
        return recyclerView.getLayoutManager().findViewByPosition(i);
    }

    /** Registers and verifies a customer on the server and logs them in on this device; returns the user id. */
    protected int signUp(String name, String email, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("Customername", name);
        body.addProperty("EmailId", email);
        body.addProperty("Password", password);
        body.addProperty("ContactNo", "9876543210");
        body.addProperty("Address1", "12 Lake Road");
        body.addProperty("Address2", "Indiranagar");
        body.addProperty("Address3", "Bengaluru");
        body.addProperty("CountryId", "1");
        body.addProperty("StateId", "1");
        body.addProperty("Pincode", "560038");
        body.addProperty("AppId", DEVICE);
        JsonObject registered = call("RegisterCustomer", body).getAsJsonObject();
        JsonObject otp = new JsonObject();
        otp.addProperty("UserId", registered.get("userid").getAsInt());
        otp.addProperty("OTP", registered.get("OTP").getAsString());
        assertTrue(call("SubmitRegisterotp", otp).getAsJsonObject().get("code").getAsString().equals("1"));
        int userId = registered.get("userid").getAsInt();
        PreferenceHandler.storePreference(context, Myconstants.userId, userId);
        PreferenceHandler.storePreference(context, Myconstants.userName, name);
        return userId;
    }

    /** Calls the server directly, as another client would, for the state a job starts from. */
    protected JsonElement call(String route, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/" + route).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the screen hides its progress overlay again, i.e. its replies arrived. */
    protected <T extends Activity> T loaded(T activity) {
        waitFor(() -> activity.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        return activity;
    }

    /** Hands the result a finished screen set back to the screen that started it, as the host does. */
    protected static void handBack(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Picks item i of a spinner or a list on the screen, as the user does, and waits for the replies it leads to. */
    protected void choose(Activity activity, int list, int i) {
        View view = activity.findViewById(list);
        if (view instanceof Spinner) {
            ((Spinner) view).setSelection(i, false);
            advance(Duration.ofMillis(100));
        } else {
            row((RecyclerView) view, i).performClick();
        }
        loaded(activity);
    }

    protected static Intent assertStarted(Activity from, Class<?> type, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    protected static String cartBadge(Activity activity) {
        View cart = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.notification).getActionView();
        return ((TextView) ((ViewGroup) cart).getChildAt(1)).getText().toString();
    }

    protected static JsonObject json(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    /** Puts a {productId, productColorId, productSizeId, productWeightId, count} line in the cart as the app sends it; returns the server's cart count. */
    protected int putInCart(int userId, int... line) {
        return call("Insertaddtempcartproduct", json("UserID", userId, "UniqueId", DEVICE, "ProductId", line[0], "ProductColorId", line[1],
                "ProductSizeId", line[2], "ProductWeightId", line[3], "ProductCount", line[4])).getAsJsonObject().get("cartproductcount").getAsInt();
    }

    /** Puts the lines in the user's cart and books them cash on delivery. */
    protected void order(int userId, int addressId, int[]... lines) {
        for (int[] line : lines) {
            putInCart(userId, line);
        }
        assertEquals("1", call("CompleteBookingByHGIT", json("UserId", userId, "Addressid", addressId, "BookingStatus", "C"))
                .getAsJsonObject().get("code").getAsString());
    }
}
