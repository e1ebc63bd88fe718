/*
 * Browsing tests that run the real screens under Robolectric against the test server. They cover
 * Home (banners, brands, user line, drawer), the category tree down to product lists, brand and
 * banner links, keyword search, and the sort and filter screens that hand a result back to the
 * product list. Server state is prepared through call() and TestCatalog, and login is faked by
 * writing the user id and name into preferences. Screens are reached through next() or launch(),
 * and results reach their caller through handBack(). The private helpers at the end read list rows
 * back as strings so the tests can compare whole lists.
 */
package net.talrolor.ecommapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.daimajia.slider.library.SliderLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaygoo.widget.RangeSeekBar;

import net.talrolor.ecommapplication.Activity.CartActivity;
import net.talrolor.ecommapplication.Activity.FilterActivity;
import net.talrolor.ecommapplication.Activity.HomePageActivity;
import net.talrolor.ecommapplication.Activity.OrderListActivity;
import net.talrolor.ecommapplication.Activity.ProductListActivity;
import net.talrolor.ecommapplication.Activity.ProfileSettingsActivity;
import net.talrolor.ecommapplication.Activity.PushNotitficationActivity;
import net.talrolor.ecommapplication.Activity.ReferralActivity;
import net.talrolor.ecommapplication.Activity.SearchViewActivity;
import net.talrolor.ecommapplication.Activity.SortByActivity;
import net.talrolor.ecommapplication.Activity.SubCategoryLevel2Activity;
import net.talrolor.ecommapplication.Activity.SubcategoryListActivity;
import net.talrolor.ecommapplication.Activity.WalletActivity;
import net.talrolor.ecommapplication.Activity.WishlistActivity;
import net.talrolor.ecommapplication.Constants.Myconstants;
import net.talrolor.ecommapplication.Login.LoginActivity;
import net.talrolor.ecommapplication.Utils.PreferenceHandler;

import org.junit.Test;

import server.TestCatalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrowseJobsTest extends JobTestBase {

    @Test
    public void homeShowsBannersBrandsUserAndBadge() {
        // Stored before Home starts, so the user line and cart badge are read from these values on
        // creation.
        logInDemo();
        PreferenceHandler.storePreference(context, Myconstants.cartCount, 2);
        HomePageActivity home = loaded(launch(HomePageActivity.class));

        assertEquals("Demo Shopper", text(home, R.id.textview_userName));
        assertEquals("2", cartBadge(home));
        SliderLayout slider = home.findViewById(R.id.slider);
        // The expected banners come straight from the server's GetHomeImage answer, so the check
        // follows whatever the catalog holds.
        JsonArray banners = call("GetHomeImage", new JsonObject()).getAsJsonArray();
        slider.setCurrentPosition(0);
        // The loop runs size + 1 times. On the last pass i % size is 0, which checks that moving
        // past the last banner wraps back to the first; with three banners the URLs checked are
        // those of banners 0, 1, 2 and 0.
        for (int i = 0; i <= banners.size(); i++, slider.moveNextPosition(false)) {
            assertEquals(banners.get(i % banners.size()).getAsJsonObject().get("Image").getAsString(), slider.getCurrentSlider().getUrl());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_topBrands).getVisibility());
        assertEquals(Arrays.asList("Urban Thread", "Voltix", "HomeNest"), names(home.findViewById(R.id.recyclerview_brand), R.id.list_name));
        failsOpenly(() -> launch(HomePageActivity.class));
    }

    @Test
    public void anEmptyBrandListHidesTheTopBrands() {
        // With no brands on the server, Home has to hide the whole Top Brands block and never
        // attach an adapter to the brand list.
        TestCatalog.removeBrands(server);
        HomePageActivity home = loaded(launch(HomePageActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.layout_topBrands).getVisibility());
        assertNull(((RecyclerView) home.findViewById(R.id.recyclerview_brand)).getAdapter());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndAccountRowsAskForLoginWhileLoggedOut() {
        HomePageActivity home = loaded(launch(HomePageActivity.class));
        assertEquals("Login", text(home, R.id.textview_userName));
        click(home, R.id.layout_profile);
        assertStarted(home, LoginActivity.class, Myconstants.finish_request_code_login);
        // Drawer positions 6 to 11 are the account rows. While no user id is stored, each one
        // opens LoginActivity with the login request code instead of its own screen.
        for (int i = 6; i < 12; i++) {
            drawerClick(home, i);
            assertStarted(home, LoginActivity.class, Myconstants.finish_request_code_login);
        }
        // Position 0 is the first category and opens its subcategories with categoryId 1. Position
        // 3 has no subcategories, so it goes straight to a product list with categoryId 4.
        drawerClick(home, 0);
        assertEquals(1, assertStarted(home, SubcategoryListActivity.class, Myconstants.finish_request_code_home).getIntExtra("categoryId", 0));
        drawerClick(home, 3);
        assertEquals(4, assertStarted(home, ProductListActivity.class, Myconstants.finish_request_code_home).getIntExtra("categoryId", 0));
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.notification).getActionView().performClick();
        assertStarted(home, CartActivity.class, Myconstants.finish_request_code_home);

        // After a fake login the same six rows open their own screens, in the order of the screens
        // list; index i - 6 maps drawer row 6 to ProfileSettingsActivity.
        logInDemo();
        home = loaded(launch(HomePageActivity.class));
        assertEquals("Demo Shopper", text(home, R.id.textview_userName));
        List<Class<?>> screens = Arrays.asList(ProfileSettingsActivity.class, OrderListActivity.class, WishlistActivity.class,
                PushNotitficationActivity.class, WalletActivity.class, ReferralActivity.class);
        for (int i = 6; i < 12; i++) {
            drawerClick(home, i);
            assertEquals(screens.get(i - 6).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void categoriesLeadThroughSubcategoriesToTheLeafsProducts() {
        HomePageActivity home = loaded(launch(HomePageActivity.class));
        RecyclerView grid = home.findViewById(R.id.recyclerview_category);
        row(grid, 0).performClick();
        SubcategoryListActivity level1 = loaded(next(home, SubcategoryListActivity.class));
        RecyclerView subs = level1.findViewById(R.id.recyclerview_subCategory);
        assertEquals(Arrays.asList("Men", "Women"), names(subs, R.id.list_name));
        row(subs, 0).performClick();
        SubCategoryLevel2Activity level2 = loaded(next(level1, SubCategoryLevel2Activity.class));
        RecyclerView leaves = level2.findViewById(R.id.recyclerview_subCategory);
        assertEquals(Arrays.asList("T-Shirts", "Shoes"), names(leaves, R.id.list_name));
        row(leaves, 0).performClick();
        ProductListActivity tShirts = loaded(next(level2, ProductListActivity.class));
        assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Graphic Print T-Shirt"), grid(tShirts));
        View first = row(tShirts.findViewById(R.id.recyclerview_productList), 0);
        // The offer label follows from the two prices: (499 - 399) / 499 is about 20.04 %, shown
        // as 20% Off.
        assertEquals("₹499", text(first, R.id.textview_original));
        assertEquals("₹399", text(first, R.id.textview_offerPrice));
        assertEquals("20% Off", text(first, R.id.textview_offerPercent));

        // The "Women" subcategory has no leaves, so it opens the product list directly from level
        // 1.
        row(subs, 1).performClick();
        assertEquals(Arrays.asList("Floral Summer Dress"), grid(loaded(next(level1, ProductListActivity.class))));
        // Category row 3 likewise has no subcategories and opens its products from Home.
        row(grid, 3).performClick();
        assertEquals(Arrays.asList("Non-stick Frying Pan", "Ceramic Dinner Set"), grid(loaded(next(home, ProductListActivity.class))));

        // The same three clicks are repeated through failsOpenly, once for each level of the tree.
        failsOpenly(() -> { row(grid, 0).performClick(); return next(home, SubcategoryListActivity.class); });
        failsOpenly(() -> { row(subs, 0).performClick(); return next(level1, SubCategoryLevel2Activity.class); });
        failsOpenly(() -> { row(leaves, 0).performClick(); return next(level2, ProductListActivity.class); });
    }

    @Test
    public void brandRowAndBannerOpenTheirProducts() {
        HomePageActivity home = loaded(launch(HomePageActivity.class));
        row(home.findViewById(R.id.recyclerview_brand), 1).performClick();
        assertEquals(Arrays.asList("Voltix X5 Smartphone", "Voltix Wireless Earbuds", "Voltix Bluetooth Speaker"),
                grid(loaded(next(home, ProductListActivity.class))));

        SliderLayout slider = home.findViewById(R.id.slider);
        // Banner position 2 carries offerId 3; the product list it opens is filtered by that
        // offer, not by category or brand.
        slider.setCurrentPosition(2);
        slider.getCurrentSlider().getView().performClick();
        ProductListActivity offer = loaded(next(home, ProductListActivity.class));
        assertEquals(3, offer.getIntent().getIntExtra("offerId", 0));
        assertEquals(Arrays.asList("Voltix X5 Smartphone", "Voltix Wireless Earbuds", "Non-stick Frying Pan"), grid(offer));
    }

    @Test
    public void searchListsMatchingKeywordsAndOpensTheKeywordsProducts() {
        HomePageActivity home = loaded(launch(HomePageActivity.class));
        click(home, R.id.mylin);
        SearchViewActivity search = launch(SearchViewActivity.class, assertStarted(home, SearchViewActivity.class, Myconstants.finish_request_code_home));
        ListView keywords = search.findViewById(R.id.listview_keyword);

        // An empty keyword is refused with a toast before any request is made, so the progress
        // layout must still be hidden.
        click(search, R.id.button_search);
        assertEquals("Please enter the keyword", toast());
        assertEquals(View.GONE, search.findViewById(R.id.progressLayout).getVisibility());
        type(search, R.id.edittext_keyword, "zzz");
        click(search, R.id.button_search);
        loaded(search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.textview_noItem).getVisibility());

        // "co" matches three keywords, which come back in the server's order rather than
        // alphabetically.
        type(search, R.id.edittext_keyword, "co");
        click(search, R.id.button_search);
        loaded(search);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < keywords.getAdapter().getCount(); i++) {
            words.add((String) keywords.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("cookware", "cotton", "cookbook"), words);
        // Row 1 is "cotton". Its keyword id, 12, travels as the keywordId extra and selects the
        // two cotton T-shirts.
        keywords.performItemClick(null, 1, 1);
        ProductListActivity products = loaded(next(search, ProductListActivity.class));
        assertEquals(12, products.getIntent().getIntExtra("keywordId", 0));
        assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Graphic Print T-Shirt"), grid(products));
        failsOpenly(search, R.id.button_search);
    }

    @Test
    public void sortRowsReorderTheGridByPriceAndRating() {
        // Star values indexed by product id - 1. Only products 1, 3 and 4 get a review, so product
        // 2 keeps no rating and the 0 in slot 1 is never sent.
        double[] stars = {4.5, 0, 4, 2};
        // An order for each of the four category-1 products is placed before the reviews, and each
        // review must be accepted with code "1".
        order(1, 1, new int[]{1, 101, 201, 0, 1}, new int[]{2, 104, 205, 0, 1}, new int[]{3, 106, 207, 0, 1}, new int[]{4, 108, 210, 0, 1});
        for (int p : new int[]{1, 3, 4}) {
            assertEquals("1", call("InsertReviews", json("UserId", 1, "ProductId", p, "Reviews", stars[p - 1], "Decription", "ok"))
                    .getAsJsonObject().get("code").getAsString());
        }
        ProductListActivity list = loaded(launch(ProductListActivity.class, new Intent(context, ProductListActivity.class).putExtra("categoryId", 1)));
        String shirt = "Classic Cotton T-Shirt", print = "Graphic Print T-Shirt", shoes = "Trail Running Shoes", dress = "Floral Summer Dress";
        assertEquals(Arrays.asList(shirt, print, shoes, dress), grid(list));

        // Expected grids after sort rows 0, 1 and 2. Row 2 orders by rating from high to low:
        // shirt 4.5, shoes 4, dress 2, print unrated (0).
        List<List<String>> orders = Arrays.asList(Arrays.asList(print, shirt, dress, shoes),
                Arrays.asList(shoes, dress, shirt, print), Arrays.asList(shirt, shoes, dress, print));
        for (int i = 0; i < 3; i++) {
            Intent tab = tab(list, 0);
            SortByActivity sort = launch(SortByActivity.class, tab);
            row(sort.findViewById(R.id.recyclerview_sort), i).performClick();
            // A sort choice must not send back the request code that closes the chain to Home, or
            // the product list would finish instead of re-sorting.
            assertNotEquals(Myconstants.finish_request_code_home, shadowOf(sort).getResultCode());
            handBack(sort, list);
            assertEquals(orders.get(i), grid(list));
        }
        RecyclerView products = list.findViewById(R.id.recyclerview_productList);
        // One holder is bound to two rows in turn, as a scrolled list reuses it. After the rating
        // sort, row 0 is the 4.5-star shirt and row 3 the unrated print. The second bind must
        // reset the stars to 0 and not keep 4.5.
        RecyclerView.ViewHolder reused = products.getAdapter().onCreateViewHolder(products, 0);
        assertEquals(4.5f, ((RatingBar) bind(products, reused, 0).findViewById(R.id.ratingbar)).getRating(), 0f);
        assertEquals(0f, ((RatingBar) bind(products, reused, 3).findViewById(R.id.ratingbar)).getRating(), 0f);
        Intent tab = tab(list, 0);
        SortByActivity sort = launch(SortByActivity.class, tab);
        // Backing out of the sort screen sets no result intent. The list must take that null data
        // without finishing and keep the rating order chosen last.
        sort.onBackPressed();
        assertNull(shadowOf(sort).getResultIntent());
        shadowOf(list).receiveResult(tab, shadowOf(sort).getResultCode(), null);
        assertFalse(list.isFinishing());
        assertEquals(orders.get(2), grid(list));
    }

    @Test
    public void filterShowsTheServersChoicesAndSubmitsToTheMatchingProducts() {
        ProductListActivity list = loaded(launch(ProductListActivity.class, new Intent(context, ProductListActivity.class).putExtra("categoryId", 1)));
        // The expected filter choices are read from the server's set-up answer for this provider,
        // so the check follows the catalog.
        JsonObject setUp = call("GetFilterSetUp", json("ProviderId", Myconstants.providerId)).getAsJsonObject();
        Intent tab = tab(list, 1);
        assertEquals(1, tab.getIntExtra("categoryId", 0));
        FilterActivity filter = loaded(launch(FilterActivity.class, tab));
        // Each pair is the JSON array key in the set-up answer and the name field within its
        // items; the four pairs line up with the four RecyclerViews in lists.
        String[][] sections = {{"lstsize", "SizeName"}, {"lstcolor", "ColorName"}, {"lstweight", "Weightname"}, {"lstUOM", "UOMName"}};
        int[] lists = {R.id.recyclerview_size, R.id.recyclerview_color, R.id.recyclerview_weight, R.id.recyclerview_uom};
        for (int s = 0; s < 4; s++) {
            List<String> shown = new ArrayList<>();
            for (JsonElement e : setUp.getAsJsonArray(sections[s][0])) {
                shown.add(e.getAsJsonObject().get(sections[s][1]).getAsString());
            }
            assertEquals(shown, names(filter.findViewById(lists[s]), R.id.checkbox_info));
            RecyclerView section = filter.findViewById(lists[s]);
            // Ticking row 0 on a holder and then rebinding that holder to row 1 must show row 1
            // unticked, and rebinding to row 0 must show it ticked again. The checked state has to
            // follow each row's data, not the reused view. The second click unticks row 0 so the
            // later submit starts from nothing chosen.
            RecyclerView.ViewHolder reused = section.getAdapter().onCreateViewHolder(section, 0);
            CheckBox box = bind(section, reused, 0).findViewById(R.id.checkbox_info);
            box.performClick();
            assertFalse(bind(section, reused, 1).<CheckBox>findViewById(R.id.checkbox_info).isChecked());
            assertTrue(bind(section, reused, 0).<CheckBox>findViewById(R.id.checkbox_info).isChecked());
            box.performClick();
        }

        tick(filter.findViewById(R.id.recyclerview_size), "S", "M");
        tick(filter.findViewById(R.id.recyclerview_color), "Red", "Blue");
        ((RangeSeekBar) filter.findViewById(R.id.range_seekbar)).setProgress(300, 2500);
        click(filter, R.id.textview_submit);
        assertEquals(Myconstants.finish_filter_activity, shadowOf(filter).getResultCode());
        handBack(filter, list);
        loaded(list);
        assertEquals(Arrays.asList("Classic Cotton T-Shirt", "Floral Summer Dress"), grid(list));
    }

    @Test
    public void filterWithNoMatchShowsNoItem() {
        ProductListActivity list = loaded(launch(ProductListActivity.class, new Intent(context, ProductListActivity.class).putExtra("categoryId", 1)));
        assertEquals(4, grid(list).size());
        Intent tab = tab(list, 1);
        FilterActivity filter = loaded(launch(FilterActivity.class, tab));
        ((RangeSeekBar) filter.findViewById(R.id.range_seekbar)).setProgress(1100, 2000);
        click(filter, R.id.textview_submit);
        Intent data = shadowOf(filter).getResultIntent();
        JsonObject sent = JsonParser.parseString(data.getStringExtra("jsonObject")).getAsJsonObject();
        assertEquals("1100", sent.get("Minvalue").getAsString());
        handBack(filter, list);
        loaded(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.textview_noItem).getVisibility());
        // With no matches the grid layout is hidden and the no-item text shown, so grid() would
        // fail here; it asserts mainLayout is visible.
        assertEquals(View.GONE, list.findViewById(R.id.mainLayout).getVisibility());
        failsOpenly(() -> { handBack(filter, list); return list; });
    }

    /**
     * A fake login: the screens read the user id and name from preferences, and no server call is
     * made.
     */
    private void logInDemo() {
        PreferenceHandler.storePreference(context, Myconstants.userId, 1);
        PreferenceHandler.storePreference(context, Myconstants.userName, "Demo Shopper");
    }

    private static void drawerClick(HomePageActivity home, int position) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // The row view is built from the adapter because performItemClick needs one; position and
        // id are both the row index.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
    }

    /** Clicks a tab of the product list's bottom bar and returns the intent it started. */
    private static Intent tab(ProductListActivity list, int position) {
        ((AHBottomNavigation) list.findViewById(R.id.bottom_navigation)).getViewAtPosition(position).performClick();
        // Tab 0 opens sorting with finish_sort_activity and any other tab opens filtering with
        // finish_filter_activity; the returned intent is what handBack and receiveResult later
        // pair with the result.
        return assertStarted(list, position == 0 ? SortByActivity.class : FilterActivity.class, position == 0 ? Myconstants.finish_sort_activity : Myconstants.finish_filter_activity);
    }

    /** Binds the holder to row i, as a list does when it reuses a scrolled-off row; returns the row. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, RecyclerView.ViewHolder holder, int i) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, i);
        return holder.itemView;
    }

    /**
     * Clicks every checkbox whose label is one of the given labels and leaves the others
     * unchanged. A label that is not in the section is ignored.
     */
    private static void tick(RecyclerView section, String... labels) {
        for (int i = 0; i < section.getAdapter().getItemCount(); i++) {
            CheckBox box = row(section, i).findViewById(R.id.checkbox_info);
            if (Arrays.asList(labels).contains(box.getText().toString())) {
                box.performClick();
            }
        }
    }

    /**
     * Reads the text of view id from each adapter row in order; the list is empty when the adapter
     * has no items.
     */
    private static List<String> names(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    private static List<String> grid(ProductListActivity list) {
        // Fails if the no-item view has replaced the grid, so a missing product list cannot pass
        // as an empty one.
        assertEquals(View.VISIBLE, list.findViewById(R.id.mainLayout).getVisibility());
        return names(list.findViewById(R.id.recyclerview_productList), R.id.textview_title);
    }
}
