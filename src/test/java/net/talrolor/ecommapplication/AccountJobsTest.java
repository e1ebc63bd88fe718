/*
 * Robolectric tests for the account screens: login, registration with OTP, referral credit,
 * forgotten and changed passwords, profile and logout. The tests drive the real activities by
 * typing, choosing spinner items and clicking. They then check the toast shown, the screen opened
 * next, the stored preferences and, where needed, data fetched back from the test server with
 * call. The answer helper also records in sent whether the progress overlay showed right after a
 * click, which tells a local input check with no request apart from a refusal sent back by the
 * server.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;

import net.talrolor.ecommapplication.Activity.ChangePasswordActivity;
import net.talrolor.ecommapplication.Activity.ForgotPasswordActivity;
import net.talrolor.ecommapplication.Activity.HomePageActivity;
import net.talrolor.ecommapplication.Activity.ProfileSettingsActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Login.OTPVerificationActivity;
import net.talrolor.ecommapplication.Login.RegisterActivity;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.TestCatalog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.Locale;

public class AccountJobsTest extends JobTestBase {
    /**
     * Set by openHome and kept so that a test can pause and resume the home screen around another
     * activity.
     */
    private ActivityController<HomePageActivity> homeController;
    /**
     * Set by answer: true when the progress layout was visible straight after the click, meaning a
     * request was under way rather than a local check failing.
     */
    private boolean sent;

    /**
     * Two accounts exist and the user is logged out, yet after Ravi logs in the stored cart count
     * must be 2, matching the two putInCart calls made beforehand; home re-reads the stored name
     * once the login result is handed back.
     */
    @Test
    public void loginFromHomeStoresTheUserAndCartCountAndHomeShowsTheName() {
        signUp("Asha Rao", "asha@example.com", "asha123");
        int ravi = signUp("Ravi Kumar", "ravi@example.com", "ravi456");
        // logOut removes only userId and userName, so home starts in its logged-out state and
        // shows Login.
        logOut();
        putInCart(0, 7, 0, 0, 0, 1);
        putInCart(0, 11, 0, 0, 0, 1);
        HomePageActivity home = openHome();
        assertEquals("Login", text(home, R.id.textview_userName));
        click(home, R.id.layout_profile);
        LoginActivity login = next(home, LoginActivity.class);
        fill(login, R.id.edittext_emailId, "ravi@example.com", R.id.edittext_password, "ravi456");
        assertEquals("Login successful", answer(login, R.id.button_login));
        assertEquals(ravi, pref(Myconstants.userId));
        assertEquals("Ravi Kumar", PreferenceHandler.getPreferenceFromString(context, Myconstants.userName));
        assertEquals(2, pref(Myconstants.cartCount));
        // handBack delivers the login screen's result to home, which must then show the name saved
        // in preferences.
        handBack(login, home);
        assertEquals("Ravi Kumar", text(home, R.id.textview_userName));
    }

    /**
     * Each case fills both fields on the same login screen. The first three fail locally, so no
     * request is sent; only the fourth, a wrong password, reaches the server, so i = 3 gives sent
     * true.
     */
    @Test
    public void loginShowsEachInputCheckAndTheServersRefusal() {
        signUp("Asha Rao", "asha@example.com", "asha123");
        logOut();
        LoginActivity login = launch(LoginActivity.class);
        String[][] cases = {
                {"", "asha123", "Please enter your email id"},
                {"asha@example", "asha123", "Please enter the valid email id"},
                {"asha@example.com", "", "Please enter your password"},
                {"asha@example.com", "ravi456", "Incorrect password"}};
        for (int i = 0; i < cases.length; i++) {
            fill(login, R.id.edittext_emailId, cases[i][0], R.id.edittext_password, cases[i][1]);
            assertEquals(cases[i][2], answer(login, R.id.button_login));
            assertEquals(i >= 3, sent);
            assertFalse(login.isFinishing());
        }
        failsOpenly(login, R.id.button_login);
        // No refused attempt may store a user id; 0 is also what a missing key reads as.
        assertEquals(0, pref(Myconstants.userId));
    }

    /**
     * Follows a full sign-up from home: the form, the OTP screen with its two-minute window, one
     * wrong code, the right code, and the results passed back down the activity chain to home.
     */
    @Test
    public void registerWithOtpLogsTheUserInAndTheResultTravelsBackToHome() throws Exception {
        HomePageActivity home = openHome();
        click(home, R.id.layout_profile);
        LoginActivity login = next(home, LoginActivity.class);
        RegisterActivity register = registerForm(login, "Asha Rao", "asha@example.com", "");
        // Index 2 of the four-entry country list is Nepal, whose state list has three entries with
        // Gandaki at index 2.
        choose(register, R.id.spinner_country, 2);
        Spinner states = register.findViewById(R.id.spinner_state);
        assertEquals("Nepal", selected(register, R.id.spinner_country));
        assertEquals(3, states.getAdapter().getCount());
        assertEquals("Gandaki", ((TextView) states.getAdapter().getView(2, null, states)).getText().toString());
        choose(register, R.id.spinner_state, 2);
        OTPVerificationActivity otp = submitRegistration(register);
        Intent otpIntent = otp.getIntent();
        assertEquals("Asha Rao", otpIntent.getStringExtra("userName"));
        // Locale.US makes the AM/PM marker parse in English; expireTo minus expireFrom must be 120
        // 000 ms, a two-minute window.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        assertEquals(120_000, format.parse(otpIntent.getStringExtra("expireTo")).getTime()
                - format.parse(otpIntent.getStringExtra("expireFrom")).getTime());
        // secondsLeft reads the countdown text, and the delta of 1 allows one second either way;
        // after the clock moves 30 s, it must read about 90.
        assertEquals(120, secondsLeft(otp), 1);
        advance(Duration.ofSeconds(30));
        assertEquals(90, secondsLeft(otp), 1);

        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(otp, R.id.edittext_otp, otpIntent.getStringExtra("otp").equals("000000") ? "111111" : "000000");
        assertEquals("Invalid OTP", answer(otp, R.id.button_submit));
        assertFalse(otp.isFinishing());
        type(otp, R.id.edittext_otp, otpIntent.getStringExtra("otp"));
        assertEquals("Your account is verified", answer(otp, R.id.button_submit));
        // A verified OTP logs the user in and stores the id carried in the OTP screen's intent.
        assertEquals(otpIntent.getIntExtra("userId", 0), pref(Myconstants.userId));
        assertEquals("Asha Rao", PreferenceHandler.getPreferenceFromString(context, Myconstants.userName));
        // Results go back one screen at a time, from OTP to register to login to home, the reverse
        // of the order in which the screens were opened.
        handBack(otp, register);
        handBack(register, login);
        handBack(login, home);
        assertEquals("Asha Rao", text(home, R.id.textview_userName));
        // Asking the server for the profile confirms that the country picked in the spinner was
        // saved.
        assertEquals("Nepal", profile(otpIntent.getIntExtra("userId", 0)).get("CountryName").getAsString());
    }

    /**
     * The owner's wallet must already show 50 credited through Referral once the second user
     * registers with the code, before that user enters any OTP.
     */
    @Test
    public void aReferralCodeGivenAtRegistrationCreditsItsOwnersWallet() {
        JsonObject owner = json("UserId", signUp("Asha Rao", "asha@example.com", "secret1"));
        String code = call("GetReferralCode", owner).getAsJsonObject().get("ReferalCode").getAsString();

        OTPVerificationActivity second = registerInIndia(launch(LoginActivity.class), "Ravi Kumar", "ravi@example.com", code);
        assertEquals("Ravi Kumar", second.getIntent().getStringExtra("userName"));
        assertEquals(120, secondsLeft(second), 1);
        JsonObject wallet = call("GetWallet", owner).getAsJsonObject();
        assertEquals("50", wallet.get("WalletMoney").getAsString());
        assertEquals("Referral", wallet.getAsJsonArray("ls").get(0).getAsJsonObject().get("Through").getAsString());
    }

    @Test
    public void registerShowsEachInputCheckAndTheServersRefusal() {
        failsOpenly(() -> launch(RegisterActivity.class));
        RegisterActivity register = registerForm(launch(LoginActivity.class), "", "", "");
        Object[][] steps = {
                {R.id.edittext_name, "Ravi Kumar", "Please enter your Name"},
                {R.id.edittext_emailId, "demo@example.com", "Please enter your email id"},
                {R.id.edittext_password, "ravi456", "Please enter your password"},
                {R.id.edittext_contactNo, "9812345678", "Please enter your contact no"},
                {R.id.edittext_address1, "4 Hill View", "Please enter your address1"},
                {R.id.edittext_address2, "Lakeside", "Please enter your address2"},
                {R.id.edittext_city, "Pokhara", "Please enter your city"},
                {R.id.spinner_country, 2, "Please select your country"},
                {R.id.spinner_state, 1, "Please select your state"},
                {R.id.edittext_pincode, "33700", "Please enter your pincode"},
                {R.id.edittext_emailId, "ravi@example.com", "This e-mail id is already registered"}};
        for (int i = 0; i < steps.length; i++) {
            Object[] step = steps[i];
            // The check runs before the step's value is entered, so step i reports the field that
            // it then fills.
            assertEquals(step[2], answer(register, R.id.button_register));
            assertEquals("step " + i, i >= 10, sent);
            assertFalse(register.isFinishing());
            // A refused form must not open any next screen.
            assertEquals(null, shadowOf(register).getNextStartedActivity());
            // Spinner steps carry an Integer position and are chosen; text steps are typed.
            if (step[1] instanceof Integer) {
                choose(register, (Integer) step[0], (Integer) step[1]);
            } else {
                type(register, (Integer) step[0], (String) step[1]);
            }
        }
        failsOpenly(register, R.id.button_register);
        // Once the email is changed to an unused one, registration goes through and opens the OTP
        // screen with a user id above 1.
        assertTrue(submitRegistration(register).getIntent().getIntExtra("userId", 0) > 1);
    }

    /**
     * Covers the OTP screen's empty-entry check, expiry on both the app's countdown and the
     * server's clock, and resend opening a fresh 120-second window.
     */
    @Test
    public void otpScreenChecksTheEntryRefusesAnExpiredOtpAndResendGivesANewWindow() {
        OTPVerificationActivity otp = registerInIndia(launch(LoginActivity.class), "Ravi Kumar", "ravi@example.com", "");
        String issued = otp.getIntent().getStringExtra("otp");
        assertEquals("Please enter the otp", answer(otp, R.id.button_submit));
        type(otp, R.id.edittext_otp, issued);
        failsOpenly(otp, R.id.button_submit);
        // Moving the app's clock on two minutes ends the countdown shown on screen.
        advance(Duration.ofMinutes(2));
        assertEquals("TIME'S UP!!", text(otp, R.id.textview_countdown));
        // The server keeps its own clock, so it is moved 121 s, just past the 120 s window, before
        // the old code is tried again and refused.
        TestCatalog.advanceTime(server, 121);
        type(otp, R.id.edittext_otp, issued);
        assertEquals("The OTP has expired. Please resend the OTP", answer(otp, R.id.button_submit));

        assertEquals("A new OTP has been sent to your mobile number", answer(otp, R.id.textview_resendOtp));
        assertEquals(120, secondsLeft(otp), 1);
        advance(Duration.ofSeconds(45));
        assertEquals(75, secondsLeft(otp), 1);
        // Expiry and resend never log the user in, so userId still reads 0.
        assertEquals(0, pref(Myconstants.userId));
        failsOpenly(otp, R.id.textview_resendOtp);
    }

    /**
     * For a known email, the toast shows the server's reset message and the screen closes.
     */
    @Test
    public void forgotPasswordForAKnownEmailShowsTheServersMessageAndCloses() {
        signUp("Ravi Kumar", "ravi@example.com", "ravi456");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.textview_forgotPassword);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.edittext_emailId, "ravi@example.com");
        assertEquals("A link to reset your password has been sent to ravi@example.com", answer(forgot, R.id.button_submit));
        assertTrue(forgot.isFinishing());
    }

    /**
     * The first two entries fail locally; only the well-formed but unregistered address is sent,
     * so sent is true for it alone.
     */
    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersRefusal() {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class);
        String[][] cases = {{"", "Please enter your email id"}, {"ravi@example", "Please enter the valid email id"},
                {"ravi@example.com", "No account is registered with this e-mail id"}};
        for (String[] c : cases) {
            type(forgot, R.id.edittext_emailId, c[0]);
            assertEquals(c[1], answer(forgot, R.id.button_submit));
            assertEquals(c[0].equals("ravi@example.com"), sent);
            assertFalse(forgot.isFinishing());
        }
        failsOpenly(forgot, R.id.button_submit);
    }

    /**
     * Ravi, signed up last, is the logged-in user here; a stored cart count of 2 lets the test see
     * logout clear it.
     */
    @Test
    public void profileShowsTheServersDataAndLogoutMakesHomeShowLoginAgain() {
        signUp("Asha Rao", "asha@example.com", "asha123");
        signUp("Ravi Kumar", "ravi@example.com", "ravi456");
        PreferenceHandler.storePreference(context, Myconstants.cartCount, 2);
        HomePageActivity home = openHome();
        assertEquals("Ravi Kumar", text(home, R.id.textview_userName));
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // Clicks the drawer row at position 6, which opens the profile screen.
        drawer.performItemClick(drawer.getAdapter().getView(6, null, drawer), 6, 6);
        ProfileSettingsActivity profile = next(home, ProfileSettingsActivity.class);
        // Pausing home means that its later resume is what makes it re-read the cleared
        // preferences.
        homeController.pause();
        // The profile is loaded from the server in the background, so the test waits until the
        // name field is filled.
        waitFor(() -> text(profile, R.id.edittext_name).length() > 0);
        assertEquals("Ravi Kumar", text(profile, R.id.edittext_name));
        assertEquals("ravi@example.com", text(profile, R.id.edittext_emailId));
        assertEquals("9876543210", text(profile, R.id.editext_phoneNumber));
        // The address field joins the address lines and city with ", ", then puts the pincode and
        // a phone line on new lines.
        assertEquals("12 Lake Road, Indiranagar, Bengaluru, \n560038\nphone No: 9876543210", text(profile, R.id.editext_address));

        click(profile, R.id.textview_logout);
        assertTrue(profile.isFinishing());
        // Both keys must read 0 after logout, since a removed key reads 0 through
        // getPreferenceFromInt.
        assertEquals(0, pref(Myconstants.userId) + pref(Myconstants.cartCount));
        assertEquals(null, PreferenceHandler.getPreferenceFromString(context, Myconstants.userName));
        homeController.resume();
        assertEquals("Login", text(home, R.id.textview_userName));
        failsOpenly(() -> launch(ProfileSettingsActivity.class));
    }

    /**
     * Changes the password from the profile screen; after logging out, the old password is refused
     * and the new one is accepted.
     */
    @Test
    public void changePasswordThenLoginWorksWithTheNewPasswordOnly() {
        signUp("Ravi Kumar", "ravi@example.com", "ravi456");
        ProfileSettingsActivity profile = launch(ProfileSettingsActivity.class);
        click(profile, R.id.textxview_changePassword);
        ChangePasswordActivity change = next(profile, ChangePasswordActivity.class);
        fill(change, R.id.edittext_oldpassword, "ravi456", R.id.edittext_newPassword, "Ravi789");
        type(change, R.id.edittext_confirmPassword, "Ravi789");
        assertEquals("Your password has been changed", answer(change, R.id.button_submit));
        assertTrue(change.isFinishing());

        logOut();
        LoginActivity login = launch(LoginActivity.class);
        fill(login, R.id.edittext_emailId, "ravi@example.com", R.id.edittext_password, "ravi456");
        assertEquals("Incorrect password", answer(login, R.id.button_login));
        type(login, R.id.edittext_password, "Ravi789");
        assertEquals("Login successful", answer(login, R.id.button_login));
        assertEquals("Ravi Kumar", PreferenceHandler.getPreferenceFromString(context, Myconstants.userName));
    }

    /**
     * Each press is checked before the next value is entered. The confirm value ravi789 differs
     * from Ravi789 only in case and still counts as a mismatch. The old password ravi999 is not
     * Ravi's, so once all local checks pass, the server refuses it.
     */
    @Test
    public void changePasswordShowsEachInputCheckAndTheServersRefusal() {
        signUp("Ravi Kumar", "ravi@example.com", "ravi456");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        Object[][] steps = {
                {R.id.edittext_oldpassword, "ravi999", "Please enter your old password"},
                {R.id.edittext_newPassword, "Ravi789", "Please enter your new password"},
                {R.id.edittext_confirmPassword, "ravi789", "Pease enter your confirm password"},
                {R.id.edittext_confirmPassword, "Ravi789", "Confirm password misatch"}};
        for (Object[] step : steps) {
            assertEquals(step[2], answer(change, R.id.button_submit));
            assertFalse(sent);
            type(change, (Integer) step[0], (String) step[1]);
        }
        assertEquals("Your current password is incorrect", answer(change, R.id.button_submit));
        assertTrue(sent);
        assertFalse(change.isFinishing());
        failsOpenly(change, R.id.button_submit);
    }

    /**
     * setup takes the activity through create, start and resume; the helper then waits until the
     * category grid has an adapter before handing home to a test.
     */
    private HomePageActivity openHome() {
        homeController = Robolectric.buildActivity(HomePageActivity.class, new Intent(context, HomePageActivity.class)).setup();
        RecyclerView grid = homeController.get().findViewById(R.id.recyclerview_category);
        waitFor(() -> grid.getAdapter() != null);
        return homeController.get();
    }

    /**
     * Opens registration from the login screen and waits for the four-entry country list. An empty
     * name returns the blank form; otherwise every text field is filled, the referral code
     * included, and the spinners are left for the caller.
     */
    private RegisterActivity registerForm(Activity login, String name, String email, String referral) {
        click(login, R.id.button_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        Spinner country = register.findViewById(R.id.spinner_country);
        waitFor(() -> country.getAdapter() != null);
        assertEquals(4, country.getAdapter().getCount());
        if (name.isEmpty()) {
            return register;
        }
        fill(register, R.id.edittext_name, name, R.id.edittext_emailId, email);
        fill(register, R.id.edittext_password, "secret1", R.id.edittext_contactNo, "9812345678");
        fill(register, R.id.edittext_address1, "4 Hill View", R.id.edittext_address2, "Lakeside");
        fill(register, R.id.edittext_city, "Pokhara", R.id.edittext_pincode, "33700");
        type(register, R.id.edittext_referralCode, referral);
        return register;
    }

    /**
     * Picks position 1 in both spinners, country first so that the state list belongs to it, then
     * submits.
     */
    private OTPVerificationActivity registerInIndia(Activity login, String name, String email, String referral) {
        RegisterActivity register = registerForm(login, name, email, referral);
        choose(register, R.id.spinner_country, 1);
        choose(register, R.id.spinner_state, 1);
        return submitRegistration(register);
    }

    private OTPVerificationActivity submitRegistration(RegisterActivity register) {
        // Clearing earlier toasts makes the wait below stop only on the toast that this click
        // produces.
        ShadowToast.reset();
        click(register, R.id.button_register);
        waitFor(() -> toast() != null);
        assertEquals("Registered. Please enter the OTP sent to your mobile number", toast());
        return next(register, OTPVerificationActivity.class);
    }

    private static String selected(Activity activity, int spinnerId) {
        return ((TextView) ((Spinner) activity.findViewById(spinnerId)).getSelectedView()).getText().toString();
    }

    /**
     * Parses the countdown as a time of day, so 00:01:30 gives 90 seconds; empty text gives -1.
     */
    private static long secondsLeft(Activity otp) {
        String shown = text(otp, R.id.textview_countdown);
        return shown.isEmpty() ? -1 : LocalTime.parse(shown).toSecondOfDay();
    }

    private static void fill(Activity activity, int id1, String value1, int id2, String value2) {
        type(activity, id1, value1);
        type(activity, id2, value2);
    }

    /** Clicks, waits for the toast the click leads to, and returns its text. */
    private String answer(Activity activity, int id) {
        // Resetting first keeps an earlier toast from being returned as this click's answer.
        ShadowToast.reset();
        click(activity, id);
        // Read straight after the click and before the wait, so it reflects whether the click
        // itself showed the progress overlay.
        sent = activity.findViewById(R.id.progressLayout).getVisibility() == View.VISIBLE;
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * Reads 0 for a missing key.
     */
    private int pref(String key) {
        return PreferenceHandler.getPreferenceFromInt(context, key);
    }

    /**
     * Leaves cartCount in place; only the login id and name are removed.
     */
    private void logOut() {
        PreferenceHandler.clearPreferenceParticularData(context, Myconstants.userId);
        PreferenceHandler.clearPreferenceParticularData(context, Myconstants.userName);
    }

    /**
     * Fetches the stored profile straight from the server, for checks that the screens don't show.
     */
    private JsonObject profile(int userId) {
        return call("GetuserProfile", json("UserId", userId)).getAsJsonObject();
    }
}
