/*
 * Robolectric tests drive the catalogue screens end to end: the product list into product detail,
 * variant choice into price and image changes, add-to-cart, the wishlist heart and list, and
 * reading and writing reviews. Each test opens activities through the base class helpers and acts
 * on views by id. It then checks both what the screen shows and what the backend holds, which it
 * queries through call with JSON built by json. Products a test needs beyond the stock catalogue
 * are registered on the server with TestCatalog.addProduct before their detail screen opens. The
 * private helpers at the end wrap the repeated steps.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synnapps.carouselview.CarouselView;
import com.varunest.sparkbutton.SparkButton;

import net.talrolor.ecommapplication.Activity.InsertReviewRatingsActivity;
import net.talrolor.ecommapplication.Activity.OrderDetailsActivity;
import net.talrolor.ecommapplication.Activity.OrderListActivity;
import net.talrolor.ecommapplication.Activity.ProductDetailActivity;
import net.talrolor.ecommapplication.Activity.ProductListActivity;
import net.talrolor.ecommapplication.Activity.ReviewRatingActivity;
import net.talrolor.ecommapplication.Activity.WishlistActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.TestCatalog;

public class ProductJobsTest extends JobTestBase {
    /**
     * Toast text the detail screen is expected to show when add-to-cart is pressed while a variant
     * list is still unchosen; refused compares every press against it.
     */
    private static final String MISSING = "Please select your choice";

    @Test
    public void productDetailShowsTheProductAndTheChosenVariantsPrice() {
        // Category 13 is expected to hold two products; its first row opens the T-shirt detail
        // that the rest of the test works on.
        ProductListActivity list = launch(ProductListActivity.class, new Intent(context, ProductListActivity.class).putExtra("categoryId", 13));
        RecyclerView grid = list.findViewById(R.id.recyclerview_productList);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        ProductDetailActivity product = next(list, ProductDetailActivity.class);
        waitFor(() -> !text(product, R.id.textview_name).isEmpty());
        assertEquals("Classic Cotton T-Shirt", text(product, R.id.textview_name));
        assertEquals("\u20B9499", text(product, R.id.textview_original));
        // The strike-through is the background drawable of the original-price view, read back
        // through the shadow's resource id.
        assertEquals(R.drawable.strike_line, shadowOf(product.findViewById(R.id.textview_original).getBackground()).getCreatedFromResId());
        assertEquals("\u20B9399", text(product, R.id.textview_offerPrice));
        // The discount is (499 − 399) / 499 ≈ 20.04 %, shown as the whole number 20.
        assertEquals("20% Off", text(product, R.id.textview_offerPercent));
        assertEquals("Soft 100% cotton crew-neck t-shirt for everyday wear.", text(product, R.id.textview_description));
        assertEquals("Dispatched in 2 days", text(product, R.id.textview_deliveryDate));
        CarouselView carousel = product.findViewById(R.id.carouselView);
        assertEquals(2, carousel.getChildCount());
        // Row 1 of the specification list, joined here as "header: value".
        View spec = row(product.findViewById(R.id.recyclerview_productInfo), 1);
        assertEquals("Fit: Regular", text(spec, R.id.textview_header) + ": " + text(spec, R.id.textview_value));
        assertEquals("Colour", text(product, R.id.textview_arrayName1));
        assertEquals(3, count(product, R.id.recyclerview_array1));
        assertEquals("XL", text(row(product.findViewById(R.id.recyclerview_array2), 3), R.id.textview_size));
        // This product has no third variant list, so its card is hidden.
        assertEquals(View.GONE, product.findViewById(R.id.cardView_layout3).getVisibility());

        // Picking XL (row 3 of the size list) switches both prices to that variant: 549 and 439,
        // still 20 % off since 439 / 549 ≈ 0.80. The picked row gets the selected border and the
        // other rows the unselected one.
        choose(product, R.id.recyclerview_array2, 3);
        assertEquals("\u20B9549", text(product, R.id.textview_original));
        assertEquals("\u20B9439", text(product, R.id.textview_offerPrice));
        assertEquals(R.drawable.selected_border, marked(product, R.id.recyclerview_array2, 3));
        assertEquals(R.drawable.unselectd_border, marked(product, R.id.recyclerview_array2, 0));
        // A colour picked after the size keeps the XL offer price of 439, while the carousel grows
        // from 2 images to 3.
        choose(product, R.id.recyclerview_array1, 1);
        assertEquals(R.drawable.selected_border, marked(product, R.id.recyclerview_array1, 1));
        assertEquals(3, carousel.getChildCount());
        assertEquals("\u20B9439", text(product, R.id.textview_offerPrice));

        // Product 10 offers a weight list; weight row 1 is priced at 179 and row 0 at 99, and no
        // offer price is shown for it.
        ProductDetailActivity juice = detail(10);
        assertEquals("Weight", text(juice, R.id.textview_arrayName3));
        choose(juice, R.id.recyclerview_array3, 1);
        assertEquals("\u20B9179", text(juice, R.id.textview_original));
        choose(juice, R.id.recyclerview_array3, 0);
        assertEquals("\u20B999", text(juice, R.id.textview_original));
        assertEquals(View.GONE, juice.findViewById(R.id.textview_offerPrice).getVisibility());
        assertEquals(R.drawable.selected_border, marked(juice, R.id.recyclerview_array3, 0));
        addToCart(juice);
        // sent reads the request the app logged last, so this checks that the weight picked in row
        // 0 went out with the cart request under the key UOMId.
        assertEquals("3", sent("UOMId"));

        // The scarf is registered with one colour and one size and opened, then re-registered
        // without sizes. After the colour is picked, the screen drops the size card and shows one
        // image, so picking a variant makes the screen use the server's current entry.
        TestCatalog.addProduct(server, "{id:54,name:'Scarf',price:300,colours:[{id:509,colour:1}],sizes:[{id:510,size:1}]}");
        ProductDetailActivity scarf = detail(54);
        TestCatalog.addProduct(server, "{id:54,name:'Scarf',price:300,colours:[{id:509,colour:1}]}");
        choose(scarf, R.id.recyclerview_array1, 0);
        assertEquals(View.GONE, scarf.findViewById(R.id.cardView_layout2).getVisibility());
        assertEquals(1, ((CarouselView) scarf.findViewById(R.id.carouselView)).getChildCount());

        // Unlike detail, this launch passes only productId, without the offerId and brandId
        // extras.
        failsOpenly(() -> launch(ProductDetailActivity.class, new Intent(context, ProductDetailActivity.class).putExtra("productId", 1)));
        // A click on a colour row of the T-shirt screen opened at the start, wrapped the same way
        // as the launch above.
        failsOpenly(() -> {
            row(product.findViewById(R.id.recyclerview_array1), 0).performClick();
            return product;
        });
    }

    @Test
    public void addToCartAsGuestAndAsUserShowsTheServersCount() {
        // Product 7 is added with no user signed in; the badge then reads 1.
        ProductDetailActivity speaker = detail(7);
        assertEquals("Voltix Bluetooth Speaker has been added to your cart", addToCart(speaker));
        assertEquals("1", cartBadge(speaker));
        failsOpenly(speaker, R.id.textview_addToCart);

        // The cart queried with this user's id and the device id lists another line before the
        // shirt, so the speaker added as a guest still counts towards the badge.
        int user = signUp("Asha Rao", "asha@example.com", "secret1");
        ProductDetailActivity shirt = detail(1);
        choose(shirt, R.id.recyclerview_array1, 1);
        choose(shirt, R.id.recyclerview_array2, 1);
        // The shirt, in colour row 1 and size row 1, is added twice, yet the badge reads 2 both
        // times. The second add raises that line's quantity instead of adding a line, as the
        // ProductCount of 2 below shows.
        for (int i = 0; i < 2; i++) {
            assertEquals("Classic Cotton T-Shirt has been added to your cart", addToCart(shirt));
            assertEquals("2", cartBadge(shirt));
        }
        JsonArray lines = call("Getcartlist", json("UserID", user, "UniqueId", DEVICE)).getAsJsonObject().getAsJsonArray("Products");
        JsonObject line = lines.get(1).getAsJsonObject();
        assertEquals("Blue M 2 399", line.get("Colorname").getAsString() + " " + line.get("SizeName").getAsString()
                + " " + line.get("ProductCount").getAsString() + " " + line.get("OfferPrice").getAsString());
        // The stored cart count matches the badge: 2 lines, not 3 units.
        assertEquals(2, PreferenceHandler.getPreferenceFromInt(context, Myconstants.cartCount));
    }

    @Test
    public void addToCartWithAChoiceMissingSaysSoAndSendsNothing() {
        // The four extra products cover the other mixes of variant lists: size only, size with
        // weight, colour with weight, and all three.
        TestCatalog.addProduct(server, "{id:50,name:'Cap',price:300,sizes:[{id:501,size:1}]}");
        TestCatalog.addProduct(server, "{id:51,name:'Flour',price:90,sizes:[{id:502,size:2}],weights:[{id:503,weight:3,price:90}]}");
        TestCatalog.addProduct(server, "{id:52,name:'Paint',price:500,colours:[{id:504,colour:1}],weights:[{id:505,weight:5,price:500}]}");
        TestCatalog.addProduct(server, "{id:53,name:'Kit',price:700,colours:[{id:506,colour:2}],sizes:[{id:507,size:3}],weights:[{id:508,weight:6,price:700}]}");
        // Products 5, 50 and 8 are pressed with nothing chosen; the later calls choose some lists
        // but leave at least one open, and every press must be refused.
        refused(5);
        refused(50);
        refused(8);
        refused(1, R.id.recyclerview_array1);
        refused(52, R.id.recyclerview_array1);
        refused(51, R.id.recyclerview_array2);
        refused(53, R.id.recyclerview_array1, R.id.recyclerview_array2);
        // No refused press reached the server: the guest cart for this device is empty.
        assertEquals(0, call("Getcartlist", json("UserID", 0, "UniqueId", DEVICE)).getAsJsonObject().getAsJsonArray("Products").size());
    }

    @Test
    public void heartTogglesTheWishlistOnTheServerAndOpensLoginWhenLoggedOut() {
        // A guest tapping the heart is sent to login with the login request code instead of
        // changing the wishlist.
        ProductDetailActivity guest = detail(1);
        guest.findViewById(R.id.sparkButton).performClick();
        assertStarted(guest, LoginActivity.class, Myconstants.finish_request_code_login);

        int user = signUp("Asha Rao", "asha@example.com", "secret1");
        ProductDetailActivity product = detail(1);
        SparkButton heart = product.findViewById(R.id.sparkButton);
        heart.performClick();
        // The toast appears only after the server replies, so the test waits for it before reading
        // it.
        waitFor(() -> toast() != null);
        assertEquals("Classic Cotton T-Shirt has been added to your wishlist", toast());
        assertTrue(heart.isChecked());
        assertEquals(1, call("GetWishlist", json("UserId", user)).getAsJsonArray().size());
        // A freshly opened detail screen also shows the heart checked, so the heart's state comes
        // from the server.
        assertTrue(((SparkButton) detail(1).findViewById(R.id.sparkButton)).isChecked());
        // Clearing the toast makes the next wait see the removal message, not the earlier one.
        ShadowToast.reset();
        heart.performClick();
        waitFor(() -> toast() != null);
        assertEquals("Classic Cotton T-Shirt has been removed from your wishlist", toast());
        assertFalse(heart.isChecked());
        assertEquals(0, call("GetWishlist", json("UserId", user)).getAsJsonArray().size());
        failsOpenly(() -> {
            heart.performClick();
            return product;
        });
    }

    @Test
    public void wishlistListsTheUsersProductsOpensTheirDetailAndRemovesThem() {
        int user = signUp("Asha Rao", "asha@example.com", "secret1");
        // Both products are put on the wishlist directly on the server before the screen opens.
        call("AddToWishlist", json("UserId", user, "ProductId", 1, "BoolWishlist", true));
        call("AddToWishlist", json("UserId", user, "ProductId", 13, "BoolWishlist", true));
        WishlistActivity wishlist = launch(WishlistActivity.class);
        RecyclerView rv = wishlist.findViewById(R.id.recyclerview_wishlist);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        View shirt = row(rv, 0);
        // The shirt row shows the same price figures as the detail screen: 499, 399, 20% Off.
        assertEquals("Classic Cotton T-Shirt \u20B9499 \u20B9399 20% Off", text(shirt, R.id.textview_name) + " "
                + text(shirt, R.id.textview_originalAmount) + " " + text(shirt, R.id.textview_offerAmount) + " " + text(shirt, R.id.textview_offer));
        assertEquals("Aloe Face Wash \u20B9199", text(row(rv, 1), R.id.textview_name) + " " + text(row(rv, 1), R.id.textview_originalAmount));
        // One holder is bound first to the shirt, which has an offer, then to the face wash, which
        // has none. The offer views must be hidden again and the strike replaced by the empty
        // line, so a recycled row keeps nothing from the product it showed before.
        RecyclerView.ViewHolder reused = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(reused, 0);
        rv.getAdapter().bindViewHolder(reused, 1);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.textview_offerAmount).getVisibility());
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.textview_offer).getVisibility());
        assertEquals(R.drawable.empty_strike_line, shadowOf(reused.itemView.findViewById(R.id.textview_originalAmount).getBackground()).getCreatedFromResId());
        failsOpenly(() -> launch(WishlistActivity.class));
        failsOpenly(() -> {
            row(rv, 0).findViewById(R.id.image_delete).performClick();
            return wishlist;
        });
        // Tapping the row body, not the delete icon, opens that product's detail.
        row(rv, 1).performClick();
        ProductDetailActivity product = next(wishlist, ProductDetailActivity.class);
        waitFor(() -> !text(product, R.id.textview_name).isEmpty());
        assertEquals("Aloe Face Wash", text(product, R.id.textview_name));

        // Each delete removes the row once the server answers, and the toast names the removed
        // product. After the last delete the empty-list text appears and the server wishlist is
        // empty.
        row(rv, 0).findViewById(R.id.image_delete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Classic Cotton T-Shirt has been removed from your wishlist", toast());
        assertEquals("Aloe Face Wash", text(row(rv, 0), R.id.textview_name));
        row(rv, 0).findViewById(R.id.image_delete).performClick();
        waitFor(() -> wishlist.findViewById(R.id.textview_noItem).getVisibility() == View.VISIBLE);
        assertEquals(0, call("GetWishlist", json("UserId", user)).getAsJsonArray().size());
    }

    @Test
    public void reviewsOfAProductListStarsNameAndTextOrNoItem() {
        // User 1 orders product 13 before reviewing it. Ravi signs up, adds an address and orders
        // the same product using the address id the server returns.
        order(1, 1, new int[]{13, 0, 0, 0, 1});
        call("InsertReviews", json("UserId", 1, "ProductId", 13, "Reviews", "5.0", "Decription", "Love it"));
        int ravi = signUp("Ravi Kumar", "ravi@example.com", "secret2");
        call("InsertdeliveryAddress", json("UserId", ravi, "Name", "Ravi Kumar", "ContactNo", "9123456780", "Address1", "4 Park St",
                "City", "Pune", "Pincode", "411001", "StateId", 1, "CountryId", 1));
        order(ravi, call("GetDeliveryAddress", json("UserId", ravi)).getAsJsonArray().get(0).getAsJsonObject().get("AddressId").getAsInt(),
                new int[]{13, 0, 0, 0, 1});
        call("InsertReviews", json("UserId", ravi, "ProductId", 13, "Reviews", "4.0", "Decription", "Good value"));

        ProductDetailActivity product = detail(13);
        // The rating bar shows the average of the two reviews: (5.0 + 4.0) / 2 = 4.5.
        assertEquals(4.5f, ((RatingBar) product.findViewById(R.id.ratingbar)).getRating(), 0.01f);
        click(product, R.id.textview_reviews);
        ReviewRatingActivity reviews = next(product, ReviewRatingActivity.class);
        RecyclerView rv = reviews.findViewById(R.id.recyclerview_reviewRatings);
        waitFor(() -> rv.getAdapter() != null);
        // Ravi's later review is listed first, then the older one by user 1, whose name is shown
        // as "Demo Shopper".
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("4.0 Ravi Kumar Good value", review(row(rv, 0)));
        assertEquals("5.0 Demo Shopper Love it", review(row(rv, 1)));

        // Product 7 has no reviews, so the list is hidden and the empty-list text is shown.
        ProductDetailActivity none = detail(7);
        click(none, R.id.textview_reviews);
        ReviewRatingActivity empty = next(none, ReviewRatingActivity.class);
        waitFor(() -> empty.findViewById(R.id.textview_noItem).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerview_reviewRatings).getVisibility());
        // This launch passes productId as a string rather than an int.
        failsOpenly(() -> launch(ReviewRatingActivity.class, new Intent(context, ReviewRatingActivity.class).putExtra("productId", "13")));
    }

    @Test
    public void reviewFromAnOrderedProductRowIsSavedAndItsLinkGoes() {
        // User 1 is stored as the signed-in user so the order list shows that user's order of
        // products 13 and 14.
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        order(1, 1, new int[]{13, 0, 0, 0, 1}, new int[]{14, 0, 0, 0, 1});
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview_orderLisr);
        waitFor(() -> list.getAdapter() != null);
        row(list, 0).performClick();
        OrderDetailsActivity details = next(orders, OrderDetailsActivity.class);
        RecyclerView products = details.findViewById(R.id.recyclerview_orderDetailsList);
        waitFor(() -> products.getAdapter() != null);
        assertEquals("Aloe Face Wash", text(row(products, 0), R.id.textview_name));
        // Each ordered row starts with a visible review link.
        assertEquals(View.VISIBLE, link(products, 1).getVisibility());
        link(products, 0).performClick();
        // The review screen is launched from the same intent the details screen started, under the
        // review request code.
        InsertReviewRatingsActivity review = launch(InsertReviewRatingsActivity.class, assertStarted(details, InsertReviewRatingsActivity.class, Myconstants.finish_review_rating_activity));
        // Submit checks the stars before the text: with no rating it asks for stars, and with a
        // rating but empty text it asks for the review.
        click(review, R.id.button_submit);
        assertEquals("please give your star ratings", toast());
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        click(review, R.id.button_submit);
        assertEquals("Please enter your review", toast());
        type(review, R.id.editext_review, "Gentle on skin");
        failsOpenly(review, R.id.button_submit);
        click(review, R.id.button_submit);
        waitFor(review::isFinishing);
        assertEquals("Thank you for your review", toast());

        // Handing the result back to the details screen hides the link on the reviewed row only;
        // the other product keeps its link.
        handBack(review, details);
        waitFor(() -> link(products, 0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, link(products, 1).getVisibility());
        // The review saved on the server holds the 4 stars, shown as "4.0", and the typed text.
        JsonObject saved = call("GetReviews", json("ProductId", 13)).getAsJsonObject().getAsJsonArray("Productreviews").get(0).getAsJsonObject();
        assertEquals("4.0 Gentle on skin", saved.get("Rating").getAsString() + " " + saved.get("Review").getAsString());
    }

    /**
     * Opens a product's detail with offerId and brandId set to "0", and returns only once the name
     * is shown, which means the product has loaded.
     */
    private ProductDetailActivity detail(int productId) {
        ProductDetailActivity product = launch(ProductDetailActivity.class, new Intent(context, ProductDetailActivity.class)
                .putExtra("productId", productId).putExtra("offerId", "0").putExtra("brandId", "0"));
        waitFor(() -> !text(product, R.id.textview_name).isEmpty());
        return product;
    }

    /**
     * Presses add-to-cart once with nothing chosen, then again after each listed variant list gets
     * its first row, so n lists give n + 1 presses and every press must show MISSING. For example,
     * refused(53, colours, sizes) presses three times, the last time with colour and size set and
     * weight still open.
     */
    private void refused(int productId, int... chosen) {
        ProductDetailActivity product = detail(productId);
        for (int step = 0; step <= chosen.length; step++) {
            if (step > 0) choose(product, chosen[step - 1], 0);
            // Cleared before each press so a toast left from an earlier press cannot satisfy the
            // check.
            ShadowToast.reset();
            click(product, R.id.textview_addToCart);
            // The product id in the message shows which product failed.
            assertEquals("product " + productId, MISSING, toast());
        }
    }

    /**
     * Presses add-to-cart and returns the first toast shown afterwards; clearing first keeps a
     * stale toast from being returned.
     */
    private String addToCart(Activity activity) {
        ShadowToast.reset();
        click(activity, R.id.textview_addToCart);
        waitFor(() -> toast() != null);
        return toast();
    }

    /**
     * Returns one field of the JSON the app logged most recently under the tag "Provision Store"
     * with the prefix "input: ".
     */
    private static String sent(String key) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Provision Store");
        int i = logs.size() - 1;
        while (!logs.get(i).msg.startsWith("input: ")) i--;
        // substring(7) drops the seven characters of "input: ".
        return JsonParser.parseString(logs.get(i).msg.substring(7)).getAsJsonObject().get(key).getAsString();
    }

    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Returns the resource id behind the background of row i's main layout, which distinguishes
     * the selected border from the unselected one.
     */
    private static int marked(Activity activity, int list, int i) {
        return shadowOf(row(activity.findViewById(list), i).findViewById(R.id.mainLayout).getBackground()).getCreatedFromResId();
    }

    private static View link(RecyclerView products, int i) {
        return row(products, i).findViewById(R.id.textview_productReview);
    }

    /**
     * Joins a review row as "rating name text"; the float rating prints as "4.0".
     */
    private static String review(View row) {
        return ((RatingBar) row.findViewById(R.id.ratingbar)).getRating() + " " + text(row, R.id.textview_userName) + " " + text(row, R.id.textview_reviews);
    }
}
