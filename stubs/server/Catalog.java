// Stand-in for the shop's backend (not available): categories, brands, offer banners, products, prices, keywords, filters, countries and states.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.ShopServer.obj;
import static server.ShopServer.round;

class Catalog {
    private final ShopServer server;
    final Seed.Settings settings;
    final Map<Integer, Seed.Category> categories = new LinkedHashMap<>();
    final Map<Integer, Seed.Brand> brands = new LinkedHashMap<>();
    final Map<Integer, Seed.Offer> offers = new LinkedHashMap<>();
    final Map<Integer, Seed.Named> colours = new LinkedHashMap<>();
    final Map<Integer, Seed.Named> sizes = new LinkedHashMap<>();
    final Map<Integer, Seed.Named> units = new LinkedHashMap<>();
    final Map<Integer, Seed.Weight> weights = new LinkedHashMap<>();
    final Map<Integer, Seed.Product> products = new LinkedHashMap<>();
    final Map<Integer, Seed.Keyword> keywords = new LinkedHashMap<>();
    final Map<Integer, Seed.Named> countries = new LinkedHashMap<>();
    final Map<Integer, Seed.State> states = new LinkedHashMap<>();
    final List<Seed.Promo> promoCodes;

    Catalog(ShopServer server, Seed seed) {
        this.server = server;
        settings = seed.settings;
        seed.categories.forEach(c -> categories.put(c.id, c));
        seed.brands.forEach(b -> brands.put(b.id, b));
        seed.offers.forEach(o -> offers.put(o.id, o));
        seed.colours.forEach(c -> colours.put(c.id, c));
        seed.sizes.forEach(c -> sizes.put(c.id, c));
        seed.units.forEach(c -> units.put(c.id, c));
        seed.weights.forEach(w -> weights.put(w.id, w));
        seed.products.forEach(p -> products.put(p.id, p));
        seed.keywords.forEach(k -> keywords.put(k.id, k));
        seed.countries.forEach(c -> countries.put(c.id, c));
        seed.states.forEach(st -> states.put(st.id, st));
        promoCodes = seed.promoCodes;
    }

    void routes(ShopServer.Routes r) {
        r.add("GetCategories", q -> categoryList(q, 0));
        r.add("GetSubCategories", q -> categoryList(q, q.i("ParentCategoryId")));
        r.add("GetHomeImage", this::banners);
        r.add("GetBrandProducts", this::brandList);
        r.add("GetProductsList", q -> productList(q, p -> matches(p, q.i("CategoryId"), q.i("BrandId"), q.i("OfferId"), q.i("KeyWordId"))));
        r.add("GetKeyword", this::keywordList);
        r.add("GetFilterSetUp", this::filterSetUp);
        r.add("SubmitFilterProduct", q -> obj("Productlist", productList(q, filter(q))));
        r.add("GetProductDetail", this::detail);
        r.add("GetWeightprice", this::selection);
        r.add("GetCountriesList", q -> countryList());
        r.add("GetStatesList", q -> stateList());
    }

    private JsonElement categoryList(ShopServer.Req q, int parent) {
        JsonArray list = new JsonArray();
        for (Seed.Category c : categories.values()) {
            if (c.parent != parent) continue;
            boolean children = categories.values().stream().anyMatch(x -> x.parent == c.id);
            list.add(obj("CategoryId", c.id, "CategoryName", c.name, "Image", q.image(c.image), "ISSubCategory", children));
        }
        return obj("Category", list);
    }

    private JsonElement banners(ShopServer.Req q) {
        JsonArray list = new JsonArray();
        for (Seed.Offer o : offers.values()) list.add(obj("DiscountPromotionBannerId", o.id, "Image", q.image(o.image)));
        return list;
    }

    private JsonElement brandList(ShopServer.Req q) {
        JsonArray list = new JsonArray();
        for (Seed.Brand b : brands.values()) list.add(obj("BrandId", b.id, "BrandName", b.name, "BrandImage", q.image(b.image)));
        return list;
    }

    private JsonArray productList(ShopServer.Req q, java.util.function.Predicate<Seed.Product> keep) {
        JsonArray list = new JsonArray();
        for (Seed.Product p : products.values()) if (keep.test(p)) list.add(productJson(q, p));
        return list;
    }

    private boolean matches(Seed.Product p, int category, int brand, int offer, int keyword) {
        return (category == 0 || inCategory(p.category, category))
                && (brand == 0 || p.brand == brand)
                && (offer == 0 || p.offer == offer)
                && (keyword == 0 || (keywords.containsKey(keyword) && keywords.get(keyword).products.contains(p.id)));
    }

    private boolean inCategory(int category, int wanted) {
        for (int c = category, guard = 0; c != 0 && guard < 20; guard++) {
            if (c == wanted) return true;
            Seed.Category node = categories.get(c);
            c = node == null ? 0 : node.parent;
        }
        return false;
    }

    private JsonElement keywordList(ShopServer.Req q) {
        String text = q.str("KeyWord").toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (Seed.Keyword k : keywords.values()) {
            if (!k.word.toLowerCase(Locale.ROOT).contains(text)) continue;
            list.add(obj("KeywordId", k.id, "KeyWord", k.word));
        }
        return list;
    }

    private JsonElement filterSetUp(ShopServer.Req q) {
        Set<Integer> usedColours = new HashSet<>(), usedSizes = new HashSet<>(), usedWeights = new HashSet<>(), usedUnits = new HashSet<>();
        int min = Integer.MAX_VALUE, max = 0;
        for (Seed.Product p : products.values()) {
            p.colours.forEach(v -> usedColours.add(v.colour));
            p.sizes.forEach(v -> usedSizes.add(v.size));
            p.weights.forEach(v -> {
                usedWeights.add(v.weight);
                usedUnits.add(weights.get(v.weight).unit);
            });
            int price = offerPrice(p, basePrice(p));
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        JsonArray lstsize = new JsonArray(), lstcolor = new JsonArray(), lstweight = new JsonArray(), lstUOM = new JsonArray();
        sizes.values().stream().filter(x -> usedSizes.contains(x.id)).forEach(x -> lstsize.add(obj("SizeId", x.id, "SizeName", x.name)));
        colours.values().stream().filter(x -> usedColours.contains(x.id)).forEach(x -> lstcolor.add(obj("ColorId", x.id, "ColorName", x.name)));
        weights.values().stream().filter(x -> usedWeights.contains(x.id)).forEach(x -> lstweight.add(obj("WeightId", x.id, "Weightname", x.name)));
        units.values().stream().filter(x -> usedUnits.contains(x.id)).forEach(x -> lstUOM.add(obj("UOMId", x.id, "UOMName", x.name)));
        return obj("lstsize", lstsize, "lstcolor", lstcolor, "lstweight", lstweight, "lstUOM", lstUOM,
                "MinPrice", products.isEmpty() ? 0 : min, "MaxPrice", max);
    }

    private java.util.function.Predicate<Seed.Product> filter(ShopServer.Req q) {
        double min = q.str("Minvalue").isEmpty() ? Double.NEGATIVE_INFINITY : q.d("Minvalue");
        double max = q.str("MaxValue").isEmpty() ? Double.POSITIVE_INFINITY : q.d("MaxValue");
        Set<Integer> sz = ids(q.array("Psize"), "SizeId"), co = ids(q.array("PColor"), "ColorId");
        Set<Integer> we = ids(q.array("Pweight"), "WeightId"), un = ids(q.array("PUOM"), "UOMId");
        int category = q.i("CategoryId"), brand = q.i("BrandId"), offer = q.i("OfferId"), keyword = q.i("KeyWordId");
        return p -> {
            int price = offerPrice(p, basePrice(p));
            return matches(p, category, brand, offer, keyword) && price >= min && price <= max
                    && (sz.isEmpty() || p.sizes.stream().anyMatch(v -> sz.contains(v.size)))
                    && (co.isEmpty() || p.colours.stream().anyMatch(v -> co.contains(v.colour)))
                    && (we.isEmpty() || p.weights.stream().anyMatch(v -> we.contains(v.weight)))
                    && (un.isEmpty() || p.weights.stream().anyMatch(v -> un.contains(weights.get(v.weight).unit)));
        };
    }

    private static Set<Integer> ids(JsonArray items, String key) {
        Set<Integer> out = new HashSet<>();
        for (JsonElement e : items) {
            int id = ShopServer.idIn(e, key);
            if (id != 0) out.add(id);
        }
        return out;
    }

    private JsonElement detail(ShopServer.Req q) {
        Seed.Product p = products.get(q.i("ProductId"));
        if (p == null) return new JsonObject();
        JsonObject o = obj("ProductName", p.name, "ProductDesc", p.description, "Dispatchtime", dispatchText(p));
        addPrice(o, p, basePrice(p));
        String rating = server.shop.rating(p.id);
        o.addProperty("Rating", rating == null ? " " : rating);
        o.addProperty("OfferId", p.offer);
        o.addProperty("BoolWishlist", String.valueOf(server.shop.inWishlist(q.i("UserId"), p.id)));
        o.add("imagelist", images(q, p.images));
        JsonArray specs = new JsonArray();
        p.specifications.forEach(x -> specs.add(obj("Value", x.name, "Description", x.value)));
        o.add("ProductSpecification", specs);
        addVariants(o, q, p, null);
        return o;
    }

    private JsonElement selection(ShopServer.Req q) {
        Seed.Product p = products.get(q.i("ProductId"));
        if (p == null) return obj("IsOffer", false);
        Seed.Variant colour = find(p.colours, q.i("ProductColorId"));
        Seed.Variant size = find(p.sizes, q.i("ProductSizeId"));
        Seed.Variant weight = find(p.weights, q.i("ProductWeightId"));
        int price = price(p, size, weight);
        JsonObject o = new JsonObject();
        addPrice(o, p, price);
        addVariants(o, q, p, colour);
        return o;
    }

    private void addVariants(JsonObject o, ShopServer.Req q, Seed.Product p, Seed.Variant chosenColour) {
        if (!p.colours.isEmpty()) {
            JsonArray list = new JsonArray();
            p.colours.forEach(v -> list.add(obj("ProductColorId", v.id, "ColorId", v.colour, "Colorcode", colours.get(v.colour).code)));
            List<String> files = new ArrayList<>();
            if (chosenColour != null) files.add(colours.get(chosenColour.colour).image);
            files.addAll(p.images);
            o.add("Colourinfo", obj("ColourDisPlayName", "Colour", "imagelist", images(q, files), "ProductColours", list));
        }
        if (!p.sizes.isEmpty()) {
            JsonArray list = new JsonArray();
            p.sizes.forEach(v -> list.add(obj("ProductSizeId", v.id, "SizeId", v.size, "SizeName", sizes.get(v.size).name)));
            o.add("Sizeinfo", obj("SizeDisPlayName", "Size", "ProductSize", list));
        }
        if (!p.weights.isEmpty()) {
            JsonArray list = new JsonArray();
            p.weights.forEach(v -> list.add(obj("ProductWeightId", v.id, "WeightId", v.weight,
                    "Weightname", weights.get(v.weight).name, "UOMId", weights.get(v.weight).unit)));
            o.add("Weightinfo", obj("WeightDisPlayName", "Weight", "ProductWeights", list));
        }
    }

    private static JsonArray images(ShopServer.Req q, List<String> files) {
        JsonArray list = new JsonArray();
        files.forEach(f -> list.add(obj("Image", q.image(f))));
        return list;
    }

    JsonObject productJson(ShopServer.Req q, Seed.Product p) {
        JsonObject o = obj("ProductId", p.id, "BrandIdByproduct", p.brand, "ProductName", p.name, "Image", q.image(mainImage(p)),
                "Rating", server.shop.rating(p.id));
        addPrice(o, p, basePrice(p));
        return o;
    }

    void addPrice(JsonObject o, Seed.Product p, int price) {
        Seed.Offer offer = offers.get(p.offer);
        o.addProperty("ProductPrice", String.valueOf(price));
        o.addProperty("IsOffer", offer != null);
        if (offer == null) return;
        o.addProperty("OfferPrice", String.valueOf(offerPrice(p, price)));
        if (offer.percent > 0) o.addProperty("OfferPercentage", number(offer.percent) + "% Off");
        else o.addProperty("OfferValue", String.valueOf(offer.amount));
    }

    static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static String mainImage(Seed.Product p) {
        return p.images.isEmpty() ? null : p.images.get(0);
    }

    private static String dispatchText(Seed.Product p) {
        return "Dispatched in " + p.dispatchDays + (p.dispatchDays == 1 ? " day" : " days");
    }

    int basePrice(Seed.Product p) {
        return p.weights.isEmpty() ? p.price : p.weights.get(0).price;
    }

    int price(Seed.Product p, Seed.Variant size, Seed.Variant weight) {
        return (weight != null ? weight.price : basePrice(p)) + (size != null ? size.extra : 0);
    }

    int offerPrice(Seed.Product p, int price) {
        Seed.Offer offer = offers.get(p.offer);
        if (offer == null) return price;
        int off = offer.percent > 0 ? round(price * offer.percent / 100.0) : offer.amount;
        return Math.max(0, price - off);
    }

    /** The product's variant row chosen by its own row id (the Product*Id the app sends). */
    static Seed.Variant find(List<Seed.Variant> list, int rowId) {
        for (Seed.Variant v : list) if (rowId != 0 && v.id == rowId) return v;
        return null;
    }

    boolean stateInCountry(int stateId, int countryId) {
        Seed.State st = states.get(stateId);
        return st != null && st.country == countryId && countries.containsKey(countryId);
    }

    String stateName(int id) {
        Seed.State st = states.get(id);
        return st == null ? "" : st.name;
    }

    String countryName(int id) {
        Seed.Named co = countries.get(id);
        return co == null ? "" : co.name;
    }

    private JsonElement countryList() {
        JsonArray list = new JsonArray();
        countries.values().forEach(c -> list.add(obj("CountryId", c.id, "CountryName", c.name)));
        return list;
    }

    private JsonElement stateList() {
        JsonArray list = new JsonArray();
        states.values().forEach(st -> list.add(obj("StateId", st.id, "StateName", st.name, "CountryId", st.country)));
        return list;
    }
}
