// Stand-in for the shop's backend (not available): booking summary with promo codes and wallet, orders, payment status and hash, order history and details.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import static server.ShopServer.format;
import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.refuse;
import static server.ShopServer.round;

class Orders {
    static class Totals {
        int sub, discount, delivery, tax, grand;
    }

    private static class Line {
        int productId, qty, dispatchDays;
        String name, image, colour, size, weight;
    }

    private static class Booking {
        int id, userId, walletUsed, due;
        String txnNo, mode, payStatus = "";
        Shop.Address address;
        Totals totals;
        Date at;
        final List<Line> lines = new ArrayList<>();
    }

    private final ShopServer server;
    private final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    private int nextBooking = 1;

    Orders(ShopServer server) {
        this.server = server;
    }

    void routes(ShopServer.Routes r) {
        r.add("GetBookinsummery", this::summary);
        r.add("CompleteBookingByHGIT", this::placeOrder);
        r.add("PaymentStatus", this::paymentStatus);
        r.add("Payment/Getpaymenthash", this::bookingHash);
        r.add("GetBookingSummarybyHGIT", this::history);
        r.add("GetBookingSummaryByBookingIdHGIT", this::details);
    }

    Totals totals(List<Shop.CartLine> lines, String promoCode) {
        Seed.Settings rules = server.catalog.settings;
        Totals t = new Totals();
        for (Shop.CartLine l : lines) t.sub += server.shop.unitOfferPrice(l) * l.count;
        for (Seed.Promo p : server.catalog.promoCodes) {
            if (!p.code.equalsIgnoreCase(promoCode.trim()) || t.sub < p.minOrder) continue;
            t.discount = p.percent > 0 ? round(t.sub * p.percent / 100.0) : p.amount;
            if (p.maxDiscount > 0) t.discount = Math.min(t.discount, p.maxDiscount);
            t.discount = Math.min(t.discount, t.sub);
        }
        t.delivery = t.sub > 0 && t.sub < rules.freeDeliveryAbove ? rules.deliveryCharge : 0;
        t.tax = round((t.sub - t.discount) * rules.taxPercent / 100.0);
        t.grand = t.sub - t.discount + t.delivery + t.tax;
        return t;
    }

    private JsonElement summary(ShopServer.Req q) {
        int userId = q.i("UserId");
        Accounts.Customer c = server.accounts.customers.get(userId);
        Totals t = totals(server.shop.linesOf(userId, q.str("UniqueId")), q.str("Promocode"));
        int wallet = c == null ? 0 : c.wallet;
        int used = q.bool("CheckedWallet") ? Math.min(wallet, t.grand) : 0;
        Shop.Address a = server.shop.addressOf(userId, q.i("addressid"));
        return obj("Total", t.grand - used, "WalletAmount", wallet, "WalletId", userId, "SubTotal", t.sub, "Deliverycharge", t.delivery,
                "Tax", t.tax, "DiscountAmount", t.discount,
                "DeliveryAddress", a == null ? null : Shop.addressJson(a), "BalanceWalletAmount", wallet - used);
    }

    private JsonElement placeOrder(ShopServer.Req q) {
        Accounts.Customer c = server.accounts.customers.get(q.i("UserId"));
        if (c == null) return refuse("Please log in to place your order");
        Shop.Address a = server.shop.addressOf(c.id, q.i("Addressid"));
        if (a == null) return refuse("Please select your delivery address");
        String mode = q.str("BookingStatus").toUpperCase(Locale.ROOT);
        if (!mode.equals("C") && !mode.equals("P")) return refuse("Please select your payment mode");
        List<Shop.CartLine> cart = server.shop.linesOf(c.id, "");
        if (cart.isEmpty()) return refuse("Your cart is empty");
        Booking b = new Booking();
        b.id = nextBooking++;
        b.txnNo = "ORD" + (100000 + b.id);
        b.userId = c.id;
        b.mode = mode;
        b.at = server.now();
        b.address = a.copy();
        b.totals = totals(cart, q.str("Promocode"));
        b.walletUsed = q.bool("CheckedWallet") ? Math.min(c.wallet, b.totals.grand) : 0;
        b.due = b.totals.grand - b.walletUsed;
        if (b.due == 0) b.payStatus = "S";
        for (Shop.CartLine l : cart) {
            Line line = new Line();
            line.productId = l.product.id;
            line.name = l.product.name;
            line.image = Catalog.mainImage(l.product);
            line.qty = l.count;
            line.colour = server.shop.colourName(l);
            line.size = server.shop.sizeName(l);
            line.weight = server.shop.weightName(l);
            line.dispatchDays = l.product.dispatchDays;
            b.lines.add(line);
        }
        bookings.put(b.id, b);
        if (b.walletUsed > 0) server.accounts.debit(c, b.walletUsed, b.txnNo, "Order payment");
        server.shop.removeLines(cart);
        server.accounts.notifyUser(c.id, "Your order " + b.txnNo + " of \u20B9" + b.totals.grand + " has been placed");
        return ok("Your order " + b.txnNo + " has been placed", "filecount", "0", "lsTransactionNo", b.txnNo,
                "Total", String.valueOf(b.due), "Bookingid", String.valueOf(b.id), "payment", mode.equals("P") && b.due > 0);
    }

    boolean hasOrdered(int userId, int productId) {
        return bookings.values().stream().anyMatch(b -> b.userId == userId && b.lines.stream().anyMatch(l -> l.productId == productId));
    }

    private JsonElement paymentStatus(ShopServer.Req q) {
        Booking b = bookings.get(q.i("BookingId"));
        if (b == null) return refuse("Unknown booking");
        String status = q.str("PayStatus").toUpperCase(Locale.ROOT);
        if (status.equals("S")) {
            b.payStatus = "S";
            return ok("Payment received for order " + b.txnNo);
        }
        if (status.equals("F")) {
            if (b.payStatus.equals("S")) return refuse("Payment for order " + b.txnNo + " has already been received");
            b.payStatus = "F";
            return refuse("Payment failed for order " + b.txnNo);
        }
        return refuse("Unknown payment status");
    }

    private JsonElement bookingHash(ShopServer.Req q) {
        String txn = q.str("txnid");
        Booking b = bookings.values().stream().filter(x -> x.txnNo.equalsIgnoreCase(txn)).findFirst().orElse(null);
        if (b == null) return refuse("Unknown booking");
        if (b.payStatus.equals("S")) return refuse("Order " + b.txnNo + " is already paid");
        String amount = q.str("amount").isEmpty() ? String.valueOf(b.due) : q.str("amount");
        return ShopServer.hashReply(q, b.txnNo, amount);
    }

    private JsonElement history(ShopServer.Req q) {
        int userId = q.i("UserId");
        JsonArray list = new JsonArray();
        List<Booking> all = new ArrayList<>(bookings.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Booking b = all.get(i);
            if (b.userId != userId) continue;
            int items = b.lines.stream().mapToInt(l -> l.qty).sum();
            list.add(header(b, "BookingId", b.id, "BookingCount", String.valueOf(items), "BookingAmount", String.valueOf(b.totals.grand),
                    "BookingDate", format("yyyy-MMM-dd", b.at)));
        }
        return obj("BookingList", list);
    }

    /** The order's number and delivery address, then the other keys given. */
    private static JsonObject header(Booking b, Object... more) {
        Shop.Address a = b.address;
        Object[] head = {"TransactionNo", b.txnNo, "Customername", a.name, "Address1", a.address1, "Address2", a.address2,
                "City", a.city, "State", a.state, "Pincode", a.pincode};
        return obj(Stream.concat(Arrays.stream(head), Arrays.stream(more)).toArray());
    }

    private String paymentText(Booking b) {
        String mode = b.walletUsed > 0 && b.due == 0 ? "Wallet" : b.mode.equals("C") ? "Cash on delivery" : "Online payment";
        if (b.walletUsed > 0 && b.due > 0) mode += " + Wallet";
        String status = b.payStatus.equals("S") ? "Paid" : b.payStatus.equals("F") ? "Payment failed" : "Pending";
        return mode + " (" + status + ")";
    }

    private JsonElement details(ShopServer.Req q) {
        Booking b = bookings.get(q.i("BookingId"));
        if (b == null) return obj("Products", new JsonArray());
        JsonArray products = new JsonArray();
        for (Line l : b.lines) {
            Date delivery = new Date(b.at.getTime() + (l.dispatchDays + 2) * 86_400_000L);
            products.add(obj("ColorName", l.colour, "DeliveryDate", format("dd MMM yyyy", delivery),
                    "Images", q.image(l.image), "ProductId", l.productId,
                    "Productname", l.name, "Quantity", l.qty, "reviews", server.shop.reviewed(b.userId, l.productId) ? 1 : 0,
                    "SizeName", l.size, "WeightName", l.weight));
        }
        return header(b, "Subtotal", String.valueOf(b.totals.sub), "GrandTotal", String.valueOf(b.totals.grand),
                "OfferAmount", String.valueOf(b.totals.discount), "TotalTax", String.valueOf(b.totals.tax),
                "Deliverycharge", String.valueOf(b.totals.delivery), "BookingStatus", paymentText(b), "Products", products);
    }
}
