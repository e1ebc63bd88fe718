/*
 * Cart, address and checkout tests that run the real screens under Robolectric against the test
 * server. Each test builds its state on the server first, through putInCart, order, call and a
 * user id in preferences, and then drives the screens from the cart to address choice, booking
 * summary, payment and final confirmation. summary() walks that chain and keeps the cart and
 * address screens in fields, so the cash-order test can hand results back down the chain. A
 * PayUmoney result is either replayed from the SDK activity or injected with receiveResult. Totals
 * are checked as the rupee strings the screens show, built from the same cart: one offer T-shirt
 * at ₹399 and two rice packs at ₹149.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.activities.PayUmoneyActivity;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import net.talrolor.ecommapplication.Activity.AddNewAddressActivity;
import net.talrolor.ecommapplication.Activity.BookingSummaryActivity;
import net.talrolor.ecommapplication.Activity.CartActivity;
import net.talrolor.ecommapplication.Activity.DeliveryAddressActivity;
import net.talrolor.ecommapplication.Activity.OrderBookingFinalSummaryActivity;
import net.talrolor.ecommapplication.Activity.OrderDetailsActivity;
import net.talrolor.ecommapplication.Activity.OrderListActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Payment.PayumoneyBookingActivity;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public class CheckoutJobsTest extends JobTestBase {
    /**
     * Set by summary() and read only by the cash-order test, which hands the final screen's result
     * back through the address screen to the cart.
     */
    private CartActivity cartScreen;
    private DeliveryAddressActivity addressScreen;

    @Test
    public void cartShowsItsLinesAndTotalsChangesQuantitiesAndDeletes() {
        cart();
        CartActivity cart = launch(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerview_cartList);
        waitFor(() -> list.getAdapter() != null);
        View shirt = row(list, 0), rice = row(list, 1);
        assertEquals("Classic Cotton T-Shirt", text(shirt, R.id.textview_name));
        assertEquals("₹399", text(shirt, R.id.textview_offerAmount));
        assertEquals("₹499", text(shirt, R.id.textview_originalAmount));
        assertEquals("20% Off", text(shirt, R.id.textview_offer));
        assertEquals("Blue M", text(shirt, R.id.textview_color) + " " + text(shirt, R.id.textview_size));
        assertEquals(View.GONE, shirt.findViewById(R.id.textview_weight).getVisibility());
        assertEquals("Basmati Rice ₹149 1 kg", text(rice, R.id.textview_name) + " " + text(rice, R.id.textview_originalAmount)
                + " " + text(rice, R.id.textview_weight));
        assertEquals(View.GONE, rice.findViewById(R.id.textview_offer).getVisibility());
        // Subtotal 697 = 399 + 2 × 149. The grand total adds the ₹40 delivery and ₹35 tax that the
        // booking summary shows for this cart: 697 + 40 + 35 = 772.
        assertEquals("₹697 ₹772", text(cart, R.id.textview_subTotal) + " " + text(cart, R.id.textview_grandTotal));

        // Child 2 of the quantity stepper raises the count by one (rice from 2 to 3), and child 1
        // shows the count. Clicking child 1 opens the quantity dialog that changeTo() fills.
        stepper(rice).getChildAt(2).performClick();
        waitFor(() -> text(cart, R.id.textview_grandTotal).equals("₹928"));
        assertEquals("3", text(stepper(row(list, 1)).getChildAt(1)));

        stepper(row(list, 0)).getChildAt(1).performClick();
        // An empty entry and an eleven-digit entry are both tried. After them the progress layout
        // must still be hidden, so neither input leaves the screen waiting.
        changeTo("");
        stepper(row(list, 0)).getChildAt(1).performClick();
        changeTo("99999999999");
        assertEquals(View.GONE, cart.findViewById(R.id.progressLayout).getVisibility());
        stepper(row(list, 0)).getChildAt(1).performClick();
        changeTo("3");
        // With three shirts and three rice packs the subtotal is 3 × 399 + 3 × 149 = 1644.
        waitFor(() -> text(cart, R.id.textview_grandTotal).equals("₹1726"));
        assertEquals("₹1644", text(cart, R.id.textview_subTotal));
        failsOpenly(() -> launch(CartActivity.class));
        failsOpenly(() -> {
            stepper(row(list, 0)).getChildAt(2).performClick();
            return cart;
        });
        failsOpenly(() -> {
            row(list, 0).findViewById(R.id.textview_delete).performClick();
            return cart;
        });

        // Deleting a line updates the stored cart count as well as the list, so the badge
        // elsewhere drops from 2 to 1.
        row(list, 0).findViewById(R.id.textview_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Classic Cotton T-Shirt has been removed from your cart", toast());
        assertEquals(1, PreferenceHandler.getPreferenceFromInt(context, Myconstants.cartCount));
        // Deleting the last line swaps the main layout for the no-item view.
        row(list, 0).findViewById(R.id.textview_delete).performClick();
        waitFor(() -> cart.findViewById(R.id.textview_noItem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void aRecycledCartRowSendsNoQuantityForTheLineItShowedBefore() {
        cart();
        CartActivity cart = launch(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerview_cartList);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // One holder is bound first to the shirt row and then to the rice row, as a scrolled list
        // reuses it. The rice has no offer, so the strike-through on the original price must be
        // cleared.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        TextView price = holder.itemView.findViewById(R.id.textview_originalAmount);
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, cart.findViewById(R.id.progressLayout).getVisibility());
        // The plus click on the reused holder must change only the line it now shows. The server
        // counts "1 3" prove the shirt kept 1 and the rice went from 2 to 3.
        stepper(holder.itemView).getChildAt(2).performClick();
        waitFor(() -> text(cart, R.id.textview_grandTotal).equals("₹928"));
        assertEquals("1 3", cartCounts());
    }

    @Test
    public void settingTheOnlyLineToNoneShowsTheEmptyCart() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        // One line only, 2 × rice, for user 1.
        putInCart(1, 8, 0, 0, 301, 2);
        CartActivity cart = launch(CartActivity.class);
        RecyclerView list = cart.findViewById(R.id.recyclerview_cartList);
        waitFor(() -> list.getAdapter() != null);
        stepper(row(list, 0)).getChildAt(1).performClick();
        // A quantity of 0 removes the line; with nothing left the cart shows its empty state.
        changeTo("0");
        waitFor(() -> cart.findViewById(R.id.textview_noItem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void checkoutAsksAGuestToLogInThenForTheAddressAndOpensTheSummary() {
        // User id 0 puts both lines in a guest cart before anyone logs in. After login the totals
        // are the same ₹772 as the demo cart, so the guest lines are counted for the user.
        putInCart(0, 1, 102, 202, 0, 1);
        putInCart(0, 8, 0, 0, 301, 2);
        secondAddress();
        CartActivity cart = launch(CartActivity.class);
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recyclerview_cartList)).getAdapter() != null);
        click(cart, R.id.button_checkout);
        LoginActivity login = next(cart, LoginActivity.class);
        type(login, R.id.edittext_emailId, "demo@example.com");
        type(login, R.id.edittext_password, "demo123");
        click(login, R.id.button_login);
        // The login screen finishes itself on success; handBack then gives the cart its result so
        // the second Checkout click goes on to address choice.
        waitFor(login::isFinishing);
        handBack(login, cart);

        click(cart, R.id.button_checkout);
        DeliveryAddressActivity address = next(cart, DeliveryAddressActivity.class);
        RecyclerView list = address.findViewById(R.id.recyclerview_addressList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // With two addresses and none selected, Continue is refused with a toast.
        click(address, R.id.button_continue);
        assertEquals("Please select your delivery address", toast());
        row(list, 1).findViewById(R.id.radio_address).performClick();
        click(address, R.id.button_continue);
        BookingSummaryActivity summary = next(address, BookingSummaryActivity.class);
        // Row 1 is the second address, inserted by secondAddress(). Its id reaches the summary as
        // the string extra "2".
        assertEquals("2", summary.getIntent().getStringExtra("addressId"));
        waitFor(() -> text(summary, R.id.textview_grandTotal).equals("₹772"));
        assertEquals("Asha Rao Mumbai", text(summary, R.id.textview_name) + " " + text(summary, R.id.textview_city));
    }

    @Test
    public void deletingTheChosenAddressMakesContinueAskAgain() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        secondAddress();
        DeliveryAddressActivity address = launch(DeliveryAddressActivity.class);
        RecyclerView list = address.findViewById(R.id.recyclerview_addressList);
        waitFor(() -> list.getAdapter() != null);
        row(list, 1).findViewById(R.id.radio_address).performClick();
        // Deleting the selected address must also clear the selection; otherwise Continue would go
        // on with an address that no longer exists.
        row(list, 1).findViewById(R.id.image_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(address, R.id.button_continue);
        assertEquals("Please select your delivery address", toast());
        // No screen may have started after the refused Continue.
        assertEquals(null, shadowOf(address).getNextStartedActivity());
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        DeliveryAddressActivity address = launch(DeliveryAddressActivity.class);
        RecyclerView list = address.findViewById(R.id.recyclerview_addressList);
        waitFor(() -> list.getAdapter() != null);
        failsOpenly(() -> launch(DeliveryAddressActivity.class));
        click(address, R.id.textview_addNewAddress);
        AddNewAddressActivity form = next(address, AddNewAddressActivity.class);
        type(form, R.id.edittext_name, "Asha Rao");
        type(form, R.id.edittext_emailId, "asha@example.com");
        type(form, R.id.editext_phoneNumber, "9123456780");
        type(form, R.id.editext_address1, "4 Marine Drive");
        type(form, R.id.edittext_address2, "Churchgate");
        type(form, R.id.edittext_city, "Mumbai");
        // Country 1, state 2 shows as Maharashtra in the address line checked below.
        chooseCountryAndState(form, 1, 2);
        type(form, R.id.editext_pincode, "400020");
        click(form, R.id.button_submit);
        waitFor(form::isFinishing);
        assertEquals("Your address has been added", toast());
        handBack(form, address);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The address row joins the fields over four lines: name, address1, "address2, city, state
        // - pincode", and "Ph: " with the phone number.
        assertEquals("Asha Rao\n4 Marine Drive\nChurchgate, Mumbai, Maharashtra - 400020\nPh: 9123456780",
                text(row(list, 1), R.id.radio_address));

        row(list, 1).findViewById(R.id.image_edit).performClick();
        AddNewAddressActivity edit = next(address, AddNewAddressActivity.class);
        // The edit form fills its fields from the server after opening, so the test waits for the
        // name before changing the city.
        waitFor(() -> text(edit, R.id.edittext_name).equals("Asha Rao"));
        assertEquals("400020", text(edit, R.id.editext_pincode));
        type(edit, R.id.edittext_city, "Navi Mumbai");
        click(edit, R.id.button_submit);
        waitFor(edit::isFinishing);
        assertEquals("Your address has been updated", toast());
        handBack(edit, address);
        waitFor(() -> text(row(list, 1), R.id.radio_address).contains("Navi Mumbai, Maharashtra"));

        row(list, 1).findViewById(R.id.image_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Your address has been deleted", toast());
        failsOpenly(() -> {
            row(list, 0).findViewById(R.id.image_delete).performClick();
            return address;
        });
        // Deleting the last address leaves the list without rows, so row 0 is null.
        row(list, 0).findViewById(R.id.image_delete).performClick();
        loaded(address);
        assertEquals(null, row(list, 0));
        // None of the logs under this tag may contain the e-mail address that was typed into the
        // form.
        assertTrue(ShadowLog.getLogsForTag("Provision Store").stream().noneMatch(log -> log.msg.contains("asha@example.com")));
    }

    @Test
    public void theAddressFormChecksEachFieldInTurn() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        AddNewAddressActivity form = launch(AddNewAddressActivity.class,
                new Intent(context, AddNewAddressActivity.class).putExtra("from", "add"));
        // The e-mail field appears twice: first with "asha@example", which is refused as invalid,
        // then with a full address. Each submit after filling fields[i] must show messages[i + 1],
        // the complaint about the next field still missing. After the city it is the country.
        int[] fields = {R.id.edittext_name, R.id.edittext_emailId, R.id.edittext_emailId, R.id.editext_phoneNumber,
                R.id.editext_address1, R.id.edittext_address2, R.id.edittext_city};
        String[] values = {"Asha Rao", "asha@example", "asha@example.com", "9123456780", "4 Marine Drive", "Churchgate", "Mumbai"};
        String[] messages = {"Please enter your Name", "Please enter your email id", "Please enter the valid email id",
                "Please enter your phone number", "Please enter the address1", "Please enter the address2", "Please enter the city",
                "Please select your country"};
        click(form, R.id.button_submit);
        assertEquals(messages[0], toast());
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
            click(form, R.id.button_submit);
            assertEquals(messages[i + 1], toast());
        }
        // State index 0 counts as no state chosen, so the form still asks for the state; index 2
        // is accepted.
        chooseCountryAndState(form, 1, 0);
        click(form, R.id.button_submit);
        assertEquals("Please select your state", toast());
        chooseCountryAndState(form, 1, 2);
        click(form, R.id.button_submit);
        assertEquals("Please enter your pincode", toast());
        // Every refusal so far is made before any request, so the progress layout is still hidden.
        assertEquals(View.GONE, form.findViewById(R.id.progressLayout).getVisibility());
        type(form, R.id.editext_pincode, "400020");
        failsOpenly(form, R.id.button_submit);
    }

    @Test
    public void aCashOrderIsBookedShownAndClosesTheChainBackHome() {
        cart();
        BookingSummaryActivity summary = summary();
        assertEquals("Demo Shopper 12 MG Road Bengaluru Karnataka 9876543210", text(summary, R.id.textview_name) + " "
                + text(summary, R.id.textview_address1) + " " + text(summary, R.id.textview_city) + " "
                + text(summary, R.id.textview_state) + " " + text(summary, R.id.textview_mobileNo));
        // The four parts of the ₹772 total: 697 subtotal, 40 delivery, 0 discount, 35 tax.
        assertEquals("₹697 ₹40 -₹0 ₹35", text(summary, R.id.textview_subTotal) + " " + text(summary, R.id.textview_deliveryCharge)
                + " " + text(summary, R.id.textview_discount) + " " + text(summary, R.id.textview_tax));
        assertEquals("Wallet Amount ₹500", text(summary, R.id.checkbox_walletAmount));
        click(summary, R.id.button_placeOrder);
        assertEquals("Please select your payment mode", toast());

        // The wallet box, the place-order button and a direct payment-status update are each run
        // through failsOpenly.
        failsOpenly(summary, R.id.checkbox_walletAmount);
        click(summary, R.id.radiobutton_cod);
        failsOpenly(summary, R.id.button_placeOrder);
        failsOpenly(() -> {
            summary.apiCallForUpdatePaymentStatus("S");
            return summary;
        });
        click(summary, R.id.button_placeOrder);
        // await() waits until the final summary is the last started screen before taking it,
        // because it starts only after the booking answer arrives.
        OrderBookingFinalSummaryActivity done = await(summary, OrderBookingFinalSummaryActivity.class);
        assertEquals("Your order ORD100001 has been placed", toast());
        // A placed order empties the cart: the stored badge count is 0 and the server returns no
        // cart lines.
        assertEquals(0, PreferenceHandler.getPreferenceFromInt(context, Myconstants.cartCount));
        assertEquals("", cartCounts());
        waitFor(() -> text(done, R.id.textview_orderId).equals("Order Id: ORD100001"));
        assertEquals("Payment Mode: Cash on delivery (Pending)", text(done, R.id.textview_paymentMode));
        assertEquals("₹697 ₹772", text(done, R.id.textview_subTotal) + " " + text(done, R.id.textview_grandTotal));
        // The expected delivery date is the booking date the server stamped plus four days,
        // formatted with a US locale so the month name does not depend on the machine's locale.
        assertEquals(firstBookingDate().plusDays(4).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), text(done, R.id.textview_deliveryDate));
        RecyclerView products = done.findViewById(R.id.recyclerview_orderDetailsList);
        assertEquals("Basmati Rice", text(row(products, 1), R.id.textview_name));
        failsOpenly(() -> launch(OrderBookingFinalSummaryActivity.class, done.getIntent()));

        // Backing out of the confirmation sends a result down the whole chain: summary, address
        // screen and cart each get it through handBack. The cart must finish with the home request
        // code.
        done.onBackPressed();
        handBack(done, summary);
        handBack(summary, addressScreen);
        handBack(addressScreen, cartScreen);
        assertTrue(cartScreen.isFinishing());
        assertEquals(Myconstants.finish_request_code_home, shadowOf(cartScreen).getResultCode());
    }

    @Test
    public void aPromoCodeIsNeededKnownCodesLowerTheTotalAndUnknownOnesDoNot() {
        cart();
        BookingSummaryActivity summary = summary();
        click(summary, R.id.button_apply);
        assertEquals("Please enter your promocode", toast());
        type(summary, R.id.edittext_promocode, "NOSUCHCODE");
        click(summary, R.id.button_apply);
        loaded(summary);
        // An unknown code leaves the discount at 0 and the total at 772.
        assertEquals("-₹0 ₹772", text(summary, R.id.textview_discount) + " " + text(summary, R.id.textview_grandTotal));
        type(summary, R.id.edittext_promocode, "WELCOME10");
        click(summary, R.id.button_apply);
        loaded(summary);
        // A known code takes ₹70 off. The total becomes 698, not 772 - 70 = 702, so the test pins
        // the total the server works out again after the discount.
        assertEquals("-₹70 ₹698", text(summary, R.id.textview_discount) + " " + text(summary, R.id.textview_grandTotal));
    }

    @Test
    public void aWalletThatCoversTheTotalPaysTheOrder() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        putInCart(1, 9, 0, 0, 303, 1);
        putInCart(1, 10, 0, 0, 305, 1);
        BookingSummaryActivity summary = summary();
        // Products 9 and 10 with their chosen options come to ₹300 in all.
        assertEquals("₹300", text(summary, R.id.textview_grandTotal));
        click(summary, R.id.checkbox_walletAmount);
        loaded(summary);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.layout_walletBalance).getVisibility());
        // The wallet holds ₹500 and covers the whole ₹300: the balance shown is 500 - 300 = 200
        // and nothing is left to pay. Unticking restores the ₹300 total and hides the balance.
        assertEquals("₹200 ₹0", text(summary, R.id.textview_walletBalance) + " " + text(summary, R.id.textview_grandTotal));
        click(summary, R.id.checkbox_walletAmount);
        loaded(summary);
        assertEquals(View.GONE, summary.findViewById(R.id.layout_walletBalance).getVisibility());
        assertEquals("₹300", text(summary, R.id.textview_grandTotal));

        click(summary, R.id.checkbox_walletAmount);
        loaded(summary);
        // The online mode is chosen, but with a zero total the order is paid from the wallet. The
        // confirmation shows the wallet as the payment mode, and the server's wallet drops to 200.
        click(summary, R.id.radiobutton_payment);
        click(summary, R.id.button_placeOrder);
        OrderBookingFinalSummaryActivity done = await(summary, OrderBookingFinalSummaryActivity.class);
        assertEquals("Payment received for order ORD100001", toast());
        waitFor(() -> text(done, R.id.textview_paymentMode).equals("Payment Mode: Wallet (Paid)"));
        assertEquals("200", call("GetWallet", json("UserId", 1)).getAsJsonObject().get("WalletMoney").getAsString());
    }

    @Test
    public void anOnlineOrderThatPayUmoneyRefusesIsMarkedFailedAndGoesHome() {
        cart();
        BookingSummaryActivity summary = summary();
        PayumoneyBookingActivity pay = payOnline(summary);
        PayUmoneyActivity payu = next(pay, PayUmoneyActivity.class);
        // The PayUmoney screen is handed back to the payment screen with no data, which the
        // payment screen treats as a failed payment. It marks the booking failed and finishes.
        handBack(payu, pay);
        waitFor(pay::isFinishing);
        assertEquals("Payment failed for order ORD100001", toast());
        handBack(pay, summary);
        // The summary then closes with the home request code, so the chain returns to Home.
        assertTrue(summary.isFinishing());
        assertEquals(Myconstants.finish_request_code_home, shadowOf(summary).getResultCode());
        assertEquals("Online payment (Payment failed)", details(1).get("BookingStatus").getAsString());
        // No log line may contain this merchant-salt marker.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("YOUR_MERCHANT_SALT")));

        failsOpenly(() -> launch(PayumoneyBookingActivity.class, pay.getIntent()));
        // Launching the payment screen again from the same intent starts a new PayUmoney flow; the
        // SDK intent it sends is captured to replay a second result.
        PayumoneyBookingActivity again = launch(PayumoneyBookingActivity.class, pay.getIntent());
        waitFor(() -> startedLast(again, PayUmoneyActivity.class));
        Intent sdk = shadowOf(again).getNextStartedActivityForResult().intent;
        failsOpenly(() -> {
            handBack(launch(PayUmoneyActivity.class, sdk), again);
            return again;
        });
    }

    @Test
    public void anOnlineOrderPaidThroughPayUmoneyShowsTheConfirmation() {
        cart();
        PayumoneyBookingActivity pay = payOnline(summary());
        Intent flow = shadowOf(pay).getNextStartedActivity();
        // Injects a successful TransactionResponse as the SDK's result, without running the SDK
        // screen, so the confirmation is reached for booking 1.
        shadowOf(pay).receiveResult(flow, Activity.RESULT_OK, new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE,
                new TransactionResponse(TransactionResponse.TransactionStatus.SUCCESSFUL, "{\"status\":\"success\"}", null)));
        OrderBookingFinalSummaryActivity done = await(pay, OrderBookingFinalSummaryActivity.class);
        assertEquals("1", done.getIntent().getStringExtra("bookingId"));
        waitFor(() -> text(done, R.id.textview_paymentMode).equals("Payment Mode: Online payment (Paid)"));
        assertEquals("₹772", text(done, R.id.textview_grandTotal));
    }

    @Test
    public void aRefusedOrderKeepsTheCartBadge() {
        cart();
        BookingSummaryActivity summary = summary();
        // The chosen address is deleted on the server after the summary opened, so placing the
        // order is refused and the cart badge stays at its earlier count of 2.
        call("DeletedeliveryAddress", json("AddressId", 1));
        click(summary, R.id.radiobutton_cod);
        click(summary, R.id.button_placeOrder);
        loaded(summary);
        assertEquals("Please select your delivery address", toast());
        assertEquals(2, PreferenceHandler.getPreferenceFromInt(context, Myconstants.cartCount));
    }

    @Test
    public void orderHistoryListsTheBookingsAndOpensTheirDetails() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        // Two bookings: a shirt with two rice packs, then one unit of product 13.
        order(1, 1, new int[]{1, 102, 202, 0, 1}, new int[]{8, 0, 0, 301, 2});
        order(1, 1, new int[]{13, 0, 0, 0, 1});
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview_orderLisr);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newer booking comes first, so the first booking is row 1. Its 3 items count units (1
        // shirt + 2 rice), not lines.
        View first = row(list, 1);
        assertEquals("ORD100001 3 Items ₹772", text(first, R.id.tetxview_orderId) + " " + text(first, R.id.textview_totaltems)
                + " " + text(first, R.id.tetxview_price));
        // This pattern has no locale, so day and month names come from the default locale, and the
        // expected string is built the same way.
        assertEquals(firstBookingDate().format(DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy")), text(first, R.id.textview_deliveryDate));
        assertEquals("ORD100002 ₹249", text(row(list, 0), R.id.tetxview_orderId) + " " + text(row(list, 0), R.id.tetxview_price));

        first.performClick();
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.textview_orderId).equals("Order Id: ORD100001"));
        assertEquals("Demo Shopper Karnataka - 560001", text(details, R.id.textview_name) + " " + text(details, R.id.textview_state));
        // The same amounts as at checkout, in the details screen's order: subtotal, discount,
        // delivery, tax, grand total (697 + 40 + 35 = 772).
        assertEquals("₹697 ₹0 ₹40 ₹35 ₹772", text(details, R.id.textview_subTotal) + " " + text(details, R.id.textview_discount) + " "
                + text(details, R.id.textview_deliveryCharge) + " " + text(details, R.id.textview_tax) + " "
                + text(details, R.id.textview_grandTotal));
        assertEquals("Payment Mode: Cash on delivery (Pending)", text(details, R.id.textview_paymentMode));
        RecyclerView products = details.findViewById(R.id.recyclerview_orderDetailsList);
        assertEquals("Classic Cotton T-Shirt", text(row(products, 0), R.id.textview_name));
        assertEquals("Quantity: 2", text(row(products, 1), R.id.textview_qty));
        failsOpenly(() -> launch(OrderListActivity.class));
        failsOpenly(() -> launch(OrderDetailsActivity.class, details.getIntent()));
    }

    /** The demo user (wallet ₹500, address 1) logged in, with a T-shirt (offer, Blue, M) and 2 × 1 kg rice in the cart. */
    private void cart() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        putInCart(1, 1, 102, 202, 0, 1);
        PreferenceHandler.storePreference(context, Myconstants.cartCount, putInCart(1, 8, 0, 0, 301, 2));
    }

    /**
     * Gives user 1 a second address (country 1, state 2). Address lists then hold two rows, the
     * new one at row 1.
     */
    private void secondAddress() {
        call("InsertdeliveryAddress", json("UserId", 1, "Name", "Asha Rao", "ContactNo", "9123456780", "Address1", "4 Marine Drive",
                "City", "Mumbai", "StateId", 2, "CountryId", 1, "Pincode", "400020"));
    }

    /**
     * ProductCount of each server cart line for user 1, in the server's order and joined by single
     * spaces. An empty cart gives "".
     */
    private String cartCounts() {
        StringBuilder counts = new StringBuilder();
        call("Getcartlist", json("UserID", 1)).getAsJsonObject().getAsJsonArray("Products")
                .forEach(p -> counts.append(counts.length() == 0 ? "" : " ").append(p.getAsJsonObject().get("ProductCount").getAsInt()));
        return counts.toString();
    }

    /**
     * The server's booking details for one booking id, as a JSON object.
     */
    private JsonObject details(int bookingId) {
        return call("GetBookingSummaryByBookingIdHGIT", json("BookingId", bookingId)).getAsJsonObject();
    }

    /** The day the server stamped on the demo user's first booking, as its order history gives it. */
    private LocalDate firstBookingDate() {
        // BookingList comes newest first, so the last entry is the first booking. Its date is in a
        // form such as 2024-Jan-05 and is parsed with a US locale.
        JsonArray bookings = call("GetBookingSummarybyHGIT", json("UserId", 1)).getAsJsonObject().getAsJsonArray("BookingList");
        return LocalDate.parse(bookings.get(bookings.size() - 1).getAsJsonObject().get("BookingDate").getAsString(),
                DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.US));
    }

    /** Cart → Checkout → first address → Continue, as the user goes; the summary once its totals arrived. */
    private BookingSummaryActivity summary() {
        // Both screens are kept in fields, so a test can hand results back down the chain later.
        cartScreen = launch(CartActivity.class);
        click(cartScreen, R.id.button_checkout);
        addressScreen = next(cartScreen, DeliveryAddressActivity.class);
        RecyclerView list = addressScreen.findViewById(R.id.recyclerview_addressList);
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).findViewById(R.id.radio_address).performClick();
        click(addressScreen, R.id.button_continue);
        BookingSummaryActivity summary = next(addressScreen, BookingSummaryActivity.class);
        // The grand total starts as text without the rupee sign; a leading ₹ means the server's
        // totals have arrived.
        waitFor(() -> text(summary, R.id.textview_grandTotal).startsWith("₹"));
        return summary;
    }

    /** Places the order for online payment; the payment screen once it has started the PayUmoney flow. */
    private PayumoneyBookingActivity payOnline(BookingSummaryActivity summary) {
        click(summary, R.id.radiobutton_payment);
        click(summary, R.id.button_placeOrder);
        PayumoneyBookingActivity pay = await(summary, PayumoneyBookingActivity.class);
        // The payment screen gets the order id, the total without the rupee sign and the booking
        // id, all as strings: ORD100001, 772 and 1.
        assertEquals("ORD100001 772 1", pay.getIntent().getStringExtra("transactionId") + " "
                + pay.getIntent().getStringExtra("amount") + " " + pay.getIntent().getStringExtra("bookingId"));
        waitFor(() -> startedLast(pay, PayUmoneyActivity.class));
        // The SDK screen must be started for a result with PayUmoney's own request code, or its
        // answer would not reach the payment screen's result handler.
        assertEquals(PayUmoneyFlowManager.REQUEST_CODE_PAYMENT, shadowOf(pay).peekNextStartedActivityForResult().requestCode);
        return pay;
    }

    /**
     * Only peeks, so the started intent stays queued for a later next() or
     * getNextStartedActivity() call; false until something has been started.
     */
    private boolean startedLast(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(type.getName());
    }

    /**
     * Waits for the screen to start, which may happen after a server answer, then takes it with
     * next(), which consumes the started intent.
     */
    private <T extends Activity> T await(Activity from, Class<T> type) {
        waitFor(() -> startedLast(from, type));
        return next(from, type);
    }

    /** Once the form has both lists it loads at once, picks the country, then one of its states. */
    private void chooseCountryAndState(AddNewAddressActivity form, int country, int state) {
        Spinner countries = form.findViewById(R.id.spinner_country);
        // The country spinner gets its adapter and the state list fills in separate steps.
        // Choosing before both are ready would lose the state choice, so the test also reads the
        // form's private state list by reflection.
        waitFor(() -> countries.getAdapter() != null && !((List<?>) ReflectionHelpers.getField(form, "arrayListState")).isEmpty());
        choose(form, R.id.spinner_country, country);
        choose(form, R.id.spinner_state, state);
    }

    /**
     * Fills the most recent dialog, the one the last quantity click opened, and confirms it with
     * its positive button.
     */
    private void changeTo(String quantity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_qty)).setText(quantity);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static ViewGroup stepper(View row) {
        return row.findViewById(R.id.quantityView);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
