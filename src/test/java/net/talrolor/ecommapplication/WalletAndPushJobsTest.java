/*
 * Robolectric tests cover the wallet, referral, notification list and push messaging. A top-up
 * crosses two activities: the wallet starts the payment activity for a result, and the payment
 * activity starts the PayUmoney SDK. topUp plays out both hops and hands each result back before
 * waiting for the wallet to reload. paidTopUp skips the screens and drives the same server calls
 * directly, which is how the notification tests create notices. Push tests build Firebase messages
 * and services by hand, after checking that the manifest routes each action to the service under
 * test.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import net.talrolor.ecommapplication.Activity.HomePageActivity;
import net.talrolor.ecommapplication.Activity.PushNotitficationActivity;
import net.talrolor.ecommapplication.Activity.ReferralActivity;
import net.talrolor.ecommapplication.Activity.WalletActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.FCM.MyFirebaseInstanceIdService;
import net.talrolor.ecommapplication.FCM.MyFirebaseMessagingService;
import net.talrolor.ecommapplication.Payment.PayumoneyWalletActivity;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import server.TestCatalog;

public class WalletAndPushJobsTest extends JobTestBase {

    @Test
    public void walletShowsBalanceAndHistoryAndAnUnpaidTopUpIsRecordedAsFailedAndReloads() {
        // User 1 starts with a 500 welcome credit; history rows read as [id, credit, debit, mode].
        WalletActivity wallet = wallet();
        assertEquals("₹500", text(wallet, R.id.textview_price));
        assertEquals("[WEL1, 500, 0, Welcome bonus]", historyRow(wallet, 0));

        // An unpaid top-up of 250 leaves the balance at 500 and adds no history row, and the
        // failure toast names the amount.
        topUp(wallet, "250", false);
        assertEquals("Payment failed. ₹250 was not added to your wallet", toast());
        assertEquals("₹500", text(wallet, R.id.textview_price));
        assertEquals(1, history(wallet).getAdapter().getItemCount());
        // No log message written during the top-up may contain the YOUR_MERCHANT_SALT text.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("YOUR_MERCHANT_SALT")));

        failsOpenly(() -> launch(WalletActivity.class));
        // The same load intent serves both the wrapped launch and a real launch, whose SDK start
        // is then captured.
        Intent load = new Intent(context, PayumoneyWalletActivity.class).putExtra("money", "250");
        failsOpenly(() -> launch(PayumoneyWalletActivity.class, load));
        PayumoneyWalletActivity payment = launch(PayumoneyWalletActivity.class, load);
        // A one-element array lets the lambda store the captured intent, since a local variable
        // used inside a lambda must be effectively final.
        IntentForResult[] sdk = {null};
        waitFor(() -> (sdk[0] = shadowOf(payment).getNextStartedActivityForResult()) != null);
        failsOpenly(() -> {
            handBack(launch(PayUmoneyActivity.class, sdk[0].intent), payment);
            return payment;
        });
    }

    @Test
    public void paidTopUpCreditsTheAmountWithANewHistoryRow() {
        WalletActivity wallet = wallet();
        topUp(wallet, "250", true);
        assertEquals("₹250 has been added to your wallet", toast());
        // 500 + 250 = 750, and the new PayUmoney row crediting 250 is listed above the welcome
        // bonus.
        assertEquals("₹750", text(wallet, R.id.textview_price));
        assertEquals(2, history(wallet).getAdapter().getItemCount());
        assertEquals("[WAL200001, 250, 0, PayUmoney]", historyRow(wallet, 0));

        // The amount 100.46 is reported as ₹100, so the toast shows whole rupees.
        topUp(wallet, "100.46", true);
        assertEquals("₹100 has been added to your wallet", toast());
    }

    @Test
    public void loadMoneyRejectsNoAmountAndZero() {
        WalletActivity wallet = wallet();
        // With the field empty, the toast asks for an amount.
        click(wallet, R.id.button_loadMoney);
        assertEquals("Please enter the amount", toast());
        // Both "0" and "." give the invalid-amount toast, and neither starts a payment activity.
        for (String amount : new String[]{"0", "."}) {
            type(wallet, R.id.edittext_enterMoney, amount);
            click(wallet, R.id.button_loadMoney);
            assertEquals("Please enter the valid amount", toast());
            assertNull(shadowOf(wallet).getNextStartedActivityForResult());
        }
    }

    @Test
    public void referralShowsTheUsersCodeRewardAndLimitAndSharesTheCode() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        ReferralActivity referral = launch(ReferralActivity.class);
        // The code, reward and limit come from the server; a non-empty code means the reply has
        // arrived.
        waitFor(() -> text(referral, R.id.textview_referralCode).length() > 0);
        assertEquals("DEMO1001", text(referral, R.id.textview_referralCode));
        assertEquals("REFER FRIENDS AND GET ₹50 COIN PER REFERRAL", text(referral, R.id.textview_amount));
        assertEquals("maximum 5 referral per user", text(referral, R.id.textview_limit));

        // Invite shares the bare code as plain text through a send intent.
        click(referral, R.id.button_inviteFriends);
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("DEMO1001", share.getStringExtra(Intent.EXTRA_TEXT));
        failsOpenly(() -> launch(ReferralActivity.class));
    }

    @Test
    public void notificationListShowsThisDevicesNoticesWithTheirAgeOrNoItem() {
        int userId = signUp("Asha Rao", "asha@example.com", "secret1");
        // A fresh user has no notices, so the empty-list text shows.
        PushNotitficationActivity empty = notifications();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textview_noItem).getVisibility());

        paidTopUp(userId, 300);
        // The server clock moves two days between the two top-ups, so the newer notice is listed
        // first as 0 days ago and the older one as 2 days ago.
        TestCatalog.advanceTime(server, 2 * 86400);
        paidTopUp(userId, 150);
        RecyclerView list = notifications().findViewById(R.id.recyclerview_notificationList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("₹150 has been added to your wallet 0 days ago", notice(list, 0));
        assertEquals("₹300 has been added to your wallet 2 days ago", notice(list, 1));
        failsOpenly(() -> launch(PushNotitficationActivity.class));
    }

    @Test
    public void tokenRefreshStoresTheInstanceIdTokenAndHomeRegistersTheDeviceForTheUser() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        // A stale token is stored first so that the test can see the refresh service clear it.
        PreferenceHandler.storePreference(context, Myconstants.refreshToken, "stale-token");
        // Firebase is initialised through its provider before the instance-id service runs.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "net.talrolor.ecommapplication.firebaseinitprovider");
        Robolectric.buildService(MyFirebaseInstanceIdService.class,
                hostIntent(MyFirebaseInstanceIdService.class, "com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertNull(PreferenceHandler.getPreferenceFromString(context, Myconstants.refreshToken));

        // The test relies on the home screen, opened for user 1, having tied this device to the
        // user: only then does the later top-up notice appear on this device's list.
        HomePageActivity home = launch(HomePageActivity.class);
        RecyclerView brands = home.findViewById(R.id.recyclerview_brand);
        waitFor(() -> brands.getAdapter() != null && home.findViewById(R.id.progressLayout).getVisibility() == View.GONE);
        paidTopUp(1, 100);
        RecyclerView list = notifications().findViewById(R.id.recyclerview_notificationList);
        assertEquals("₹100 has been added to your wallet 0 days ago", notice(list, 0));
    }

    @Test
    @Config(shadows = HostNotificationManager.class)
    public void pushMessagePostsANotificationOnTheDefaultChannelThatOpensTheList() throws Exception {
        // The message carries both gcm.notification fields and plain data fields; the posted
        // notification must show the data title and body, not the notification block.
        RemoteMessage message = new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("gcm.notification.e", "1")
                .addData("gcm.notification.title", "Order shipped")
                .addData("gcm.notification.body", "Your order is on its way")
                .addData("title", "Order 77 shipped").addData("body", "On its way")
                .addData("click_action", "ORDER_STATUS").addData("Observationid", "77").build();
        // The service is built so it has a context, then onMessageReceived is called on it
        // directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class,
                hostIntent(MyFirebaseMessagingService.class, "com.google.firebase.MESSAGING_EVENT")).create().get();
        service.onMessageReceived(message);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Default", notification.getChannelId());
        // The notification must be on the "Default" channel, created with the label "Default
        // channel".
        assertEquals("Default channel", manager.getNotificationChannel("Default").getName());
        assertEquals("Order 77 shipped", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("On its way", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent opens the notification list, with Observationid carried as
        // observationId and click_action as action.
        notification.contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushNotitficationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("observationId"));
        assertEquals("ORDER_STATUS", open.getStringExtra("action"));

        // The second message has only data fields and no click_action.
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("title", "Order 78 shipped").addData("body", "Out for delivery").addData("Observationid", "78").build());
        // getNotification(int) looks up by id with no tag. Finding the new title under id 0 means
        // the second post reused that id and replaced the first.
        assertEquals("Order 78 shipped", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Android 8+ drops a post without a channel from an app targeting 26+; Robolectric's shadow records it. */
    @Implements(NotificationManager.class)
    public static class HostNotificationManager extends ShadowNotificationManager {
        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            // A post with no channel never reaches the shadow's record, so a service that posts
            // without one fails the count check in the push test.
            if (notification.getChannelId() != null) {
                super.notify(tag, id, notification);
            }
        }
    }

    /**
     * Builds an intent for the action, aimed at this app's package, and asserts that the manifest
     * resolves it to the given service class before returning it.
     */
    private Intent hostIntent(Class<?> service, String action) {
        Intent event = new Intent(action).setPackage(context.getPackageName());
        assertEquals(service.getName(), context.getPackageManager().resolveService(event, 0).serviceInfo.name);
        return event;
    }

    /**
     * Signs in user 1 and returns the wallet once its history list has an adapter, that is, once
     * the first load is done.
     */
    private WalletActivity wallet() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        WalletActivity wallet = launch(WalletActivity.class);
        waitFor(() -> history(wallet).getAdapter() != null);
        return wallet;
    }

    private static RecyclerView history(Activity wallet) {
        return wallet.findViewById(R.id.recyclerview_transactionHistory);
    }

    /**
     * Formats row i as [id, credit, debit, mode] for a one-line comparison.
     */
    private static String historyRow(Activity wallet, int i) {
        View row = row(history(wallet), i);
        return "[" + text(row, R.id.textview_id) + ", " + text(row, R.id.textview_credit) + ", "
                + text(row, R.id.textview_debit) + ", " + text(row, R.id.textview_mode) + "]";
    }

    private void topUp(WalletActivity wallet, String amount, boolean paid) {
        // The current adapter is kept so the last step can wait until the wallet has replaced it
        // with a reloaded one.
        Object shown = history(wallet).getAdapter();
        type(wallet, R.id.edittext_enterMoney, amount);
        click(wallet, R.id.button_loadMoney);
        IntentForResult load = shadowOf(wallet).getNextStartedActivityForResult();
        // The wallet must have started the payment activity with the wallet request code, with the
        // typed amount as the money extra.
        assertEquals(Myconstants.finish_request_code_wallet, load.requestCode);
        assertEquals(amount, load.intent.getStringExtra("money"));

        // The payment activity runs from the same intent the wallet built, and it must start the
        // SDK with the SDK's payment request code.
        PayumoneyWalletActivity payment = launch(PayumoneyWalletActivity.class, load.intent);
        IntentForResult[] sdk = {null};
        waitFor(() -> (sdk[0] = shadowOf(payment).getNextStartedActivityForResult()) != null);
        assertEquals(PayUmoneyFlowManager.REQUEST_CODE_PAYMENT, sdk[0].requestCode);
        // A paid top-up answers with RESULT_OK and a successful transaction response. An unpaid
        // one runs the SDK screen and hands back whatever that screen returns.
        if (paid) {
            shadowOf(payment).receiveResult(sdk[0].intent, Activity.RESULT_OK, new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE,
                    new TransactionResponse(TransactionResponse.TransactionStatus.SUCCESSFUL, "{\"status\":\"success\"}", null)));
        } else {
            handBack(launch(PayUmoneyActivity.class, sdk[0].intent), payment);
        }
        waitFor(payment::isFinishing);
        // The payment activity finishes with the wallet request code as its result code, and that
        // result is then handed to the wallet.
        assertEquals(Myconstants.finish_request_code_wallet, shadowOf(payment).getResultCode());
        handBack(payment, wallet);
        waitFor(() -> history(wallet).getAdapter() != shown);
    }

    private void paidTopUp(int userId, int amount) {
        // Drives the server directly: the hash call issues a transaction number for the amount,
        // sent as for example "300.0", and that transaction is then reported with status "S". The
        // notification tests expect a wallet notice after this.
        String transactionNo = call("Payment/GetWalletHash", json("userid", userId, "amount", amount + ".0")).getAsJsonObject().get("booking_trans_id").getAsString();
        call("GetWalletPaymentInfo", json("TransactionNo", transactionNo, "PaymentStatus", "S"));
    }

    private PushNotitficationActivity notifications() {
        return loaded(launch(PushNotitficationActivity.class));
    }

    /**
     * A notice row joined as "title age".
     */
    private static String notice(RecyclerView list, int i) {
        View row = row(list, i);
        return text(row, R.id.textview_title) + " " + text(row, R.id.daysAgo);
    }
}
