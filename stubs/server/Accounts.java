// Stand-in for the shop's backend (not available): customers with OTP sign-up, login, passwords, profile, referral, wallet ledger and top-ups, push devices and notifications.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.ShopServer.format;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.refuse;
import static server.ShopServer.round;

class Accounts {
    static final String OTP_FORMAT = "MM/dd/yyyy hh:mm:ss aa";

    static class Customer extends Seed.Customer {
        String appId = "", referralCode, otp;
        int referralsCredited;
        boolean verified;
        Date otpFrom, otpTo;
        final List<LedgerRow> ledger = new ArrayList<>();
    }

    static class LedgerRow {
        int credit, debit;
        String txnNo, through;
        Date at;
    }

    private static class TopUp {
        int userId, amount;
        String status = "P";
    }

    private static class Device {
        String token;
        int userId;
    }

    private static class Notice {
        String deviceId, text;
        Date at;
    }

    private final ShopServer server;
    private final Seed.Settings settings;
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    private final Map<String, TopUp> topUps = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomer = 1, nextTopUp = 1;

    Accounts(ShopServer server, Seed seed) {
        this.server = server;
        settings = seed.settings;
        for (Customer c : seed.customers) {
            c.verified = true;
            c.referralCode = referralCode(c);
            customers.put(c.id, c);
            nextCustomer = Math.max(nextCustomer, c.id + 1);
            if (c.wallet > 0) addRow(c, c.wallet, 0, "WEL" + c.id, "Welcome bonus");
        }
    }

    void routes(ShopServer.Routes r) {
        r.add("RegisterCustomer", this::register);
        r.add("SubmitRegisterotp", this::submitOtp);
        r.add("ResendRegsiterOTP", this::resendOtp);
        r.add("Login", this::login);
        r.add("Forgotpassword", this::forgotPassword);
        r.add("ChangePassword", this::changePassword);
        r.add("GetuserProfile", this::profile);
        r.add("GetReferralCode", this::referral);
        r.add("InsertPushNotification", this::insertToken);
        r.add("GetPushnotification", this::notifications);
        r.add("GetWallet", this::wallet);
        r.add("Payment/GetWalletHash", this::walletHash);
        r.add("GetWalletPaymentInfo", this::walletPaymentStatus);
    }

    Customer byEmail(String email) {
        for (Customer c : customers.values()) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    private JsonElement register(ShopServer.Req q) {
        String name = q.str("Customername"), email = q.str("EmailId"), password = q.raw("Password");
        if (name.isEmpty()) return refuse("Please enter your name");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) return refuse("Please enter a valid e-mail id");
        if (password == null || password.isEmpty()) return refuse("Please enter a password");
        if (byEmail(email) != null) return refuse("This e-mail id is already registered");
        if (!server.catalog.stateInCountry(q.i("StateId"), q.i("CountryId"))) return refuse("Please select your country and state");
        String code = q.str("Referralcode");
        Customer referrer = null;
        if (!code.isEmpty()) {
            for (Customer c : customers.values()) if (c.referralCode.equalsIgnoreCase(code)) referrer = c;
            if (referrer == null) return refuse("The referral code " + code + " is not valid");
        }
        Customer c = new Customer();
        c.id = nextCustomer++;
        c.name = name;
        c.email = email;
        c.password = password;
        c.contactNo = q.str("ContactNo");
        c.address1 = q.str("Address1");
        c.address2 = q.str("Address2");
        c.city = q.str("Address3");
        c.stateId = q.i("StateId");
        c.countryId = q.i("CountryId");
        c.pincode = q.str("Pincode");
        c.appId = q.str("AppId");
        c.referralCode = referralCode(c);
        newOtp(c);
        customers.put(c.id, c);
        if (referrer != null && referrer.referralsCredited < settings.referralMaxCount) {
            referrer.referralsCredited++;
            credit(referrer, settings.referralReward, "REF" + c.id, "Referral");
            notifyUser(referrer.id, name + " joined with your referral code: \u20B9" + settings.referralReward + " has been added to your wallet");
        }
        return ok("Registered. Please enter the OTP sent to your mobile number", "userid", String.valueOf(c.id),
                "username", c.name, "OTP", c.otp, "Expirefrom", format(OTP_FORMAT, c.otpFrom), "ExpireTo", format(OTP_FORMAT, c.otpTo));
    }

    private void newOtp(Customer c) {
        c.otp = String.format("%06d", random.nextInt(1_000_000));
        c.otpFrom = server.now();
        c.otpTo = new Date(c.otpFrom.getTime() + settings.otpMinutes * 60_000L);
    }

    private static String referralCode(Customer c) {
        String letters = c.name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        return (letters + "SHOP").substring(0, 4) + (1000 + c.id);
    }

    private JsonElement submitOtp(ShopServer.Req q) {
        Customer c = customers.get(q.i("UserId"));
        if (c == null) return refuse("Unknown user");
        if (c.verified) return refuse("This account is already verified. Please log in");
        if (c.otp == null || !c.otp.equals(q.str("OTP"))) return refuse("Invalid OTP");
        if (server.now().after(c.otpTo)) return refuse("The OTP has expired. Please resend the OTP");
        c.verified = true;
        c.otp = null;
        signIn(c, c.appId);
        return loginReply(c, "Your account is verified");
    }

    private JsonElement resendOtp(ShopServer.Req q) {
        Customer c = customers.get(q.i("UserId"));
        if (c == null) return refuse("Unknown user");
        if (c.verified) return refuse("This account is already verified. Please log in");
        newOtp(c);
        return ok("A new OTP has been sent to your mobile number",
                "Expirefrom", format(OTP_FORMAT, c.otpFrom), "ExpireTo", format(OTP_FORMAT, c.otpTo));
    }

    private JsonElement login(ShopServer.Req q) {
        Customer c = byEmail(q.str("EmailId"));
        if (c == null) return refuse("No account is registered with this e-mail id", "count", "0");
        if (!c.password.equals(q.raw("password"))) return refuse("Incorrect password", "count", "0");
        if (!c.verified) return refuse("Please verify your account with the OTP sent at registration", "count", "0");
        signIn(c, q.str("AppId"));
        return loginReply(c, "Login successful");
    }

    private void signIn(Customer c, String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) return;
        server.shop.joinGuestCart(deviceId, c.id);
        devices.computeIfAbsent(deviceId, k -> new Device()).userId = c.id;
    }

    private JsonObject loginReply(Customer c, String message) {
        return ok(message, "UserId", c.id, "UserName", c.name, "count", String.valueOf(server.shop.cartCount(c.id, "")));
    }

    private JsonElement forgotPassword(ShopServer.Req q) {
        Customer c = byEmail(q.str("emailid"));
        if (c == null) return refuse("No account is registered with this e-mail id");
        return ok("A link to reset your password has been sent to " + c.email);
    }

    private JsonElement changePassword(ShopServer.Req q) {
        Customer c = customers.get(q.i("userid"));
        if (c == null) return refuse("Unknown user");
        String current = q.raw("currentpassword"), next = q.raw("newpassword"), confirm = q.raw("confirmnewpassword");
        if (!c.password.equals(current)) return refuse("Your current password is incorrect");
        if (next == null || next.isEmpty()) return refuse("Please enter a new password");
        if (!next.equals(confirm)) return refuse("The new password and its confirmation do not match");
        c.password = next;
        return ok("Your password has been changed");
    }

    private JsonElement profile(ShopServer.Req q) {
        Customer c = customers.get(q.i("UserId"));
        if (c == null) return new JsonObject();
        return obj("UserName", c.name, "EmailId", c.email, "ContactNo", c.contactNo, "Address1", c.address1, "Address2", c.address2,
                "Address3", c.city, "Statename", server.catalog.stateName(c.stateId), "CountryName", server.catalog.countryName(c.countryId), "Pincode", c.pincode);
    }

    private JsonElement referral(ShopServer.Req q) {
        Customer c = customers.get(q.i("UserId"));
        return obj("ReferalCode", c == null ? "" : c.referralCode, "ReferalPrice", String.valueOf(settings.referralReward),
                "MaxCount", String.valueOf(settings.referralMaxCount));
    }

    private JsonElement insertToken(ShopServer.Req q) {
        String deviceId = q.str("DeviceID");
        if (deviceId.isEmpty()) return refuse("The device id is missing");
        Device d = devices.computeIfAbsent(deviceId, k -> new Device());
        if (!q.str("Accesstoken").isEmpty()) d.token = q.str("Accesstoken");
        d.userId = customers.containsKey(q.i("userid")) ? q.i("userid") : 0;
        return ok("Device registered for notifications");
    }

    void notifyUser(int userId, String text) {
        for (Map.Entry<String, Device> e : devices.entrySet()) {
            if (e.getValue().userId != userId) continue;
            Notice n = new Notice();
            n.deviceId = e.getKey();
            n.text = text;
            n.at = server.now();
            notices.add(n);
        }
    }

    private JsonElement notifications(ShopServer.Req q) {
        String deviceId = q.str("DeviceId");
        JsonArray list = new JsonArray();
        long now = server.now().getTime();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (!n.deviceId.equals(deviceId)) continue;
            long days = (now - n.at.getTime()) / 86_400_000L;
            list.add(obj("Description", n.text, "DaysAgo", days + (days == 1 ? " day ago" : " days ago")));
        }
        return list;
    }

    void credit(Customer c, int amount, String txnNo, String through) {
        c.wallet += amount;
        addRow(c, amount, 0, txnNo, through);
    }

    void debit(Customer c, int amount, String txnNo, String through) {
        c.wallet -= amount;
        addRow(c, 0, amount, txnNo, through);
    }

    private void addRow(Customer c, int credit, int debit, String txnNo, String through) {
        LedgerRow row = new LedgerRow();
        row.credit = credit;
        row.debit = debit;
        row.txnNo = txnNo;
        row.through = through;
        row.at = server.now();
        c.ledger.add(row);
    }

    private JsonElement wallet(ShopServer.Req q) {
        Customer c = customers.get(q.i("UserId"));
        if (c == null) return obj("WalletMoney", "0");
        JsonObject o = obj("WalletMoney", String.valueOf(c.wallet));
        if (c.ledger.isEmpty()) return o;
        JsonArray ls = new JsonArray();
        for (int i = c.ledger.size() - 1; i >= 0; i--) {
            LedgerRow row = c.ledger.get(i);
            ls.add(obj("TransactionNo", row.txnNo, "Credit", row.credit, "Debit", row.debit,
                    "Createddate", format("dd MMM yyyy hh:mm aa", row.at), "Through", row.through));
        }
        o.add("ls", ls);
        return o;
    }

    private JsonElement walletHash(ShopServer.Req q) {
        Customer c = customers.get(q.i("userid"));
        if (c == null) return refuse("Please log in to load your wallet");
        String amountText = q.str("amount");
        int amount = round(q.d("amount"));
        if (amount <= 0) return refuse("Please enter a valid amount");
        String txnId = "WAL" + (200000 + nextTopUp++);
        TopUp t = new TopUp();
        t.userId = c.id;
        t.amount = amount;
        topUps.put(txnId, t);
        return ShopServer.hashReply(q, txnId, amountText);
    }

    private JsonElement walletPaymentStatus(ShopServer.Req q) {
        TopUp t = topUps.get(q.str("TransactionNo"));
        if (t == null) return refuse("Unknown wallet transaction");
        if (q.i("Userid") != 0 && q.i("Userid") != t.userId) return refuse("This transaction belongs to another account");
        if (!t.status.equals("P")) return refuse("This transaction has already been processed");
        String status = q.str("PaymentStatus").toUpperCase(Locale.ROOT);
        Customer c = customers.get(t.userId);
        if (status.equals("S")) {
            t.status = "S";
            credit(c, t.amount, q.str("TransactionNo"), "PayUmoney");
            String text = "\u20B9" + t.amount + " has been added to your wallet";
            notifyUser(c.id, text);
            return ok(text);
        }
        if (status.equals("F")) {
            t.status = "F";
            return refuse("Payment failed. \u20B9" + t.amount + " was not added to your wallet");
        }
        return refuse("Unknown payment status");
    }
}
