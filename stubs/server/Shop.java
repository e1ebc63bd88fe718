// Stand-in for the shop's backend (not available): carts per device and user, wishlists, delivery addresses and reviews.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.ShopServer.obj;
import static server.ShopServer.ok;
import static server.ShopServer.refuse;

class Shop {
    static class CartLine {
        int userId, count;
        String uniqueId;
        Seed.Product product;
        Seed.Variant colour, size, weight;
    }

    static class Address {
        int id, userId, stateId, countryId;
        String name, email, contactNo, address1, address2, city, state, country, pincode;

        Address copy() {
            Address a = new Address();
            a.id = id;
            a.userId = userId;
            a.stateId = stateId;
            a.countryId = countryId;
            a.name = name;
            a.email = email;
            a.contactNo = contactNo;
            a.address1 = address1;
            a.address2 = address2;
            a.city = city;
            a.state = state;
            a.country = country;
            a.pincode = pincode;
            return a;
        }
    }

    private static class Review {
        int userId, productId;
        double rating;
        String text;
    }

    private final ShopServer server;
    private final List<CartLine> cart = new ArrayList<>();
    private final Map<Integer, LinkedHashSet<Integer>> wishlists = new HashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    private int nextAddress = 1;

    Shop(ShopServer server, Seed seed) {
        this.server = server;
        for (Seed.Customer c : seed.customers) {
            for (Seed.Address sa : c.addresses) {
                Address a = fill(new Address(), c.id, sa.name, sa.email, sa.contactNo, sa.address1, sa.address2, sa.city, sa.stateId, sa.countryId, sa.pincode);
                a.id = nextAddress++;
                addresses.put(a.id, a);
            }
        }
    }

    void routes(ShopServer.Routes r) {
        r.add("Insertaddtempcartproduct", this::addToCart);
        r.add("Getcartlist", q -> cartReply(q, q.i("UserID"), q.str("UniqueId")));
        r.add("Addcartquantityupdate", this::setQuantity);
        r.add("Deletecartbyuser", this::deleteLine);
        r.add("AddToWishlist", this::toggleWishlist);
        r.add("GetWishlist", this::wishlist);
        r.add("GetDeliveryAddress", this::addressList);
        r.add("GetDeliveryAddressbysingle", this::address);
        r.add("InsertdeliveryAddress", q -> saveAddress(q, null));
        r.add("UpdatedeliveryAddress", q -> saveAddress(q, addresses.get(q.i("AddressId"))));
        r.add("DeletedeliveryAddress", this::deleteAddress);
        r.add("GetReviews", this::reviewList);
        r.add("InsertReviews", this::insertReview);
    }

    List<CartLine> linesOf(int userId, String uniqueId) {
        List<CartLine> out = new ArrayList<>();
        for (CartLine l : cart) {
            if (userId != 0 ? l.userId == userId : l.userId == 0 && !uniqueId.isEmpty() && l.uniqueId.equals(uniqueId)) out.add(l);
        }
        return out;
    }

    int cartCount(int userId, String uniqueId) {
        return linesOf(userId, uniqueId == null ? "" : uniqueId).size();
    }

    void removeLines(List<CartLine> lines) {
        cart.removeAll(lines);
    }

    void joinGuestCart(String deviceId, int userId) {
        for (CartLine guest : linesOf(0, deviceId)) {
            CartLine same = findLine(linesOf(userId, ""), guest.product.id, catalogueId(guest.colour, true), catalogueId(guest.size, false), guest.weight == null ? 0 : guest.weight.weight);
            if (same != null) {
                same.count += guest.count;
                cart.remove(guest);
            } else {
                guest.userId = userId;
            }
        }
    }

    private static int catalogueId(Seed.Variant v, boolean colour) {
        return v == null ? 0 : colour ? v.colour : v.size;
    }

    private CartLine lineOf(ShopServer.Req q) {
        return findLine(linesOf(q.i("UserID"), q.str("UniqueId")), q.i("ProductId"), q.i("ColorId"), q.i("SizeId"), q.i("WeightId"));
    }

    private static CartLine findLine(List<CartLine> lines, int productId, int colorId, int sizeId, int weightId) {
        for (CartLine l : lines) {
            if (l.product.id == productId && catalogueId(l.colour, true) == colorId && catalogueId(l.size, false) == sizeId
                    && (l.weight == null ? 0 : l.weight.weight) == weightId) return l;
        }
        return null;
    }

    private JsonElement addToCart(ShopServer.Req q) {
        int userId = q.i("UserID");
        String uniqueId = q.str("UniqueId");
        if (userId != 0 && !server.accounts.customers.containsKey(userId)) return refuse("Unknown user", "cartproductcount", "0");
        if (userId == 0 && uniqueId.isEmpty()) return refuse("The device id is missing", "cartproductcount", "0");
        String count = String.valueOf(cartCount(userId, uniqueId));
        Seed.Product p = server.catalog.products.get(q.i("ProductId"));
        if (p == null) return refuse("Unknown product", "cartproductcount", count);
        Seed.Variant colour = Catalog.find(p.colours, q.i("ProductColorId"));
        Seed.Variant size = Catalog.find(p.sizes, q.i("ProductSizeId"));
        Seed.Variant weight = Catalog.find(p.weights, q.i("ProductWeightId"));
        if (!p.colours.isEmpty() && colour == null) return refuse("Please select a colour", "cartproductcount", count);
        if (!p.sizes.isEmpty() && size == null) return refuse("Please select a size", "cartproductcount", count);
        if (!p.weights.isEmpty() && weight == null) return refuse("Please select a weight", "cartproductcount", count);
        int add = Math.max(1, q.i("ProductCount"));
        CartLine line = findLine(linesOf(userId, uniqueId), p.id, catalogueId(colour, true), catalogueId(size, false), weight == null ? 0 : weight.weight);
        if (line != null) {
            line.count += add;
        } else {
            line = new CartLine();
            line.userId = userId;
            line.uniqueId = uniqueId;
            line.product = p;
            line.colour = colour;
            line.size = size;
            line.weight = weight;
            line.count = add;
            cart.add(line);
        }
        return ok(p.name + " has been added to your cart", "cartproductcount", String.valueOf(cartCount(userId, uniqueId)));
    }

    int unitPrice(CartLine l) {
        return server.catalog.price(l.product, l.size, l.weight);
    }

    int unitOfferPrice(CartLine l) {
        return server.catalog.offerPrice(l.product, unitPrice(l));
    }

    String colourName(CartLine l) {
        return l.colour == null ? "" : server.catalog.colours.get(l.colour.colour).name;
    }

    String sizeName(CartLine l) {
        return l.size == null ? "" : server.catalog.sizes.get(l.size.size).name;
    }

    String weightName(CartLine l) {
        return l.weight == null ? "" : server.catalog.weights.get(l.weight.weight).name;
    }

    private JsonElement cartReply(ShopServer.Req q, int userId, String uniqueId) {
        List<CartLine> lines = linesOf(userId, uniqueId);
        Orders.Totals t = server.orders.totals(lines, "");
        JsonArray products = new JsonArray();
        for (CartLine l : lines) {
            Seed.Product p = l.product;
            JsonObject o = obj("UOMId", l.weight == null ? 0 : server.catalog.weights.get(l.weight.weight).unit, "ProductId", p.id,
                    "ProductName", p.name, "Image", q.image(Catalog.mainImage(p)), "ProductCount", l.count,
                    "ColorId", catalogueId(l.colour, true), "SizeId", catalogueId(l.size, false),
                    "WeightId", l.weight == null ? 0 : l.weight.weight, "Colorname", colourName(l), "SizeName", sizeName(l),
                    "Weightname", weightName(l));
            server.catalog.addPrice(o, p, unitPrice(l));
            products.add(o);
        }
        return obj("Total", t.grand, "SubTotal", t.sub, "Products", products);
    }

    private JsonElement setQuantity(ShopServer.Req q) {
        CartLine line = lineOf(q);
        if (line != null) {
            int count = q.i("ProductCount");
            if (count <= 0) cart.remove(line);
            else line.count = count;
        }
        return cartReply(q, q.i("UserID"), q.str("UniqueId"));
    }

    private JsonElement deleteLine(ShopServer.Req q) {
        int userId = q.i("UserID");
        String uniqueId = q.str("UniqueId");
        CartLine line = lineOf(q);
        if (line == null) return refuse("This item is not in your cart", "cartproductcount", String.valueOf(cartCount(userId, uniqueId)));
        cart.remove(line);
        return ok(line.product.name + " has been removed from your cart", "cartproductcount", String.valueOf(cartCount(userId, uniqueId)));
    }

    boolean inWishlist(int userId, int productId) {
        return wishlists.containsKey(userId) && wishlists.get(userId).contains(productId);
    }

    private JsonElement toggleWishlist(ShopServer.Req q) {
        int userId = q.i("UserId");
        if (!server.accounts.customers.containsKey(userId)) return refuse("Please log in to use your wishlist", "BoolWishlist", false);
        Seed.Product p = server.catalog.products.get(q.i("ProductId"));
        if (p == null) return refuse("Unknown product", "BoolWishlist", false);
        LinkedHashSet<Integer> set = wishlists.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (q.bool("BoolWishlist")) {
            set.add(p.id);
            return ok(p.name + " has been added to your wishlist", "BoolWishlist", true);
        }
        set.remove(p.id);
        return ok(p.name + " has been removed from your wishlist", "BoolWishlist", false);
    }

    private JsonElement wishlist(ShopServer.Req q) {
        JsonArray list = new JsonArray();
        for (int id : wishlists.getOrDefault(q.i("UserId"), new LinkedHashSet<>())) list.add(server.catalog.productJson(q, server.catalog.products.get(id)));
        return list;
    }

    Address addressOf(int userId, int addressId) {
        Address a = addresses.get(addressId);
        return a != null && a.userId == userId ? a : null;
    }

    private JsonElement addressList(ShopServer.Req q) {
        int userId = q.i("UserId");
        JsonArray list = new JsonArray();
        for (Address a : addresses.values()) {
            if (a.userId != userId) continue;
            list.add(obj("AddressId", a.id, "Name", a.name, "Address1", a.address1, "Address2", a.address2, "City", a.city,
                    "State", a.state, "Pincode", a.pincode, "ContactNo", a.contactNo));
        }
        return list;
    }

    static JsonObject addressJson(Address a) {
        return obj("Name", a.name, "EmailId", a.email, "ContactNo", a.contactNo, "Address1", a.address1, "Address2", a.address2,
                "City", a.city, "State", a.state, "Country", a.country, "StateId", a.stateId, "CountryId", a.countryId, "Pincode", a.pincode);
    }

    private JsonElement address(ShopServer.Req q) {
        Address a = addressOf(q.i("UserId"), q.i("AddressId"));
        return a == null ? new JsonObject() : addressJson(a);
    }

    private JsonElement saveAddress(ShopServer.Req q, Address existing) {
        int userId = q.i("UserId");
        if (!server.accounts.customers.containsKey(userId)) return refuse("Please log in to save an address");
        if (existing == null && q.i("AddressId") != 0 || existing != null && existing.userId != userId) return refuse("Unknown address");
        String[][] required = {{"Name", "your name"}, {"ContactNo", "your contact number"}, {"Address1", "your address"},
                {"City", "your city"}, {"Pincode", "your pincode"}};
        for (String[] f : required) if (q.str(f[0]).isEmpty()) return refuse("Please enter " + f[1]);
        int stateId = q.i("StateId"), countryId = q.i("CountryId");
        if (!server.catalog.stateInCountry(stateId, countryId)) return refuse("Please select your country and state");
        Address a = fill(existing != null ? existing : new Address(), userId, q.str("Name"), q.str("EmailId"), q.str("ContactNo"),
                q.str("Address1"), q.str("Address2"), q.str("City"), stateId, countryId, q.str("Pincode"));
        if (existing != null) return ok("Your address has been updated");
        a.id = nextAddress++;
        addresses.put(a.id, a);
        return ok("Your address has been added");
    }

    private Address fill(Address a, int userId, String name, String email, String contactNo, String address1, String address2,
                         String city, int stateId, int countryId, String pincode) {
        a.userId = userId;
        a.name = name;
        a.email = email;
        a.contactNo = contactNo;
        a.address1 = address1;
        a.address2 = address2;
        a.city = city;
        a.stateId = stateId;
        a.countryId = countryId;
        a.state = server.catalog.stateName(stateId);
        a.country = server.catalog.countryName(countryId);
        a.pincode = pincode;
        return a;
    }

    private JsonElement deleteAddress(ShopServer.Req q) {
        if (addresses.remove(q.i("AddressId")) == null) return refuse("Unknown address");
        return ok("Your address has been deleted");
    }

    String rating(int productId) {
        double sum = 0;
        int n = 0;
        for (Review r : reviews) {
            if (r.productId != productId) continue;
            sum += r.rating;
            n++;
        }
        return n == 0 ? null : String.format(Locale.US, "%.1f", sum / n);
    }

    boolean reviewed(int userId, int productId) {
        return reviews.stream().anyMatch(r -> r.userId == userId && r.productId == productId);
    }

    private JsonElement reviewList(ShopServer.Req q) {
        int productId = q.i("ProductId");
        JsonArray list = new JsonArray();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review r = reviews.get(i);
            if (r.productId != productId) continue;
            Accounts.Customer c = server.accounts.customers.get(r.userId);
            list.add(obj("Rating", String.format(Locale.US, "%.1f", r.rating), "UserName", c == null ? "" : c.name, "Review", r.text));
        }
        return obj("Productreviews", list);
    }

    private JsonElement insertReview(ShopServer.Req q) {
        int userId = q.i("UserId");
        if (!server.accounts.customers.containsKey(userId)) return refuse("Please log in to write a review");
        Seed.Product p = server.catalog.products.get(q.i("ProductId"));
        if (p == null) return refuse("Unknown product");
        double rating = q.d("Reviews");
        if (rating < 1 || rating > 5) return refuse("Please give your star rating");
        String text = q.str("Decription");
        if (text.isEmpty()) return refuse("Please enter your review");
        if (!server.orders.hasOrdered(userId, p.id)) return refuse("You can review only products you have ordered");
        Review r = reviews.stream().filter(x -> x.userId == userId && x.productId == p.id).findFirst().orElse(null);
        boolean update = r != null;
        if (r == null) {
            r = new Review();
            r.userId = userId;
            r.productId = p.id;
            reviews.add(r);
        }
        r.rating = rating;
        r.text = text;
        return ok(update ? "Your review has been updated" : "Thank you for your review");
    }
}
