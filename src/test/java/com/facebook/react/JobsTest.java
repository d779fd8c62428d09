/*
 * Runs each job end to end. Every test gets fresh modules, sends bridge calls written as JSON
 * text, and compares what AppEventsLogger and Sociomantic wrote to Log. The call helper runs calls
 * in order on the same module objects, so state such as the client ID set by initSociomantic holds
 * for later calls in that test. Only the last call's log is returned.
 */
package com.facebook.react;

import com.Drasato.deenapp.MainActivity;
import com.Drasato.deenapp.MainApplication;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.shell.MainReactPackage;
import com.privovio.PrivovioPackage;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One test a job of the project, through the modules that MainApplication registers. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    private Map<String, BaseJavaModule> modules;

    @Before
    public void setUp() throws Exception {
        modules = BridgeExample.modules();
    }

    /** Makes the calls in order, each [module, method, arguments...]; returns the last one's Log. */
    static String call(Map<String, BaseJavaModule> modules, String... calls) throws Exception {
        // At least one call is needed: with none, lines stays null and String.join throws
        // NullPointerException.
        List<String> lines = null;
        for (String call : calls) {
            lines = BridgeExample.call(modules, new JSONArray(call));
        }
        // When the last call logged nothing the result is the empty string, which
        // RulesTest.nothingIsSentBeforeInit relies on.
        return String.join("\n", lines);
    }

    @Test
    public void start() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        List<ReactPackage> packages = application.getReactNativeHost().getPackages();
        assertTrue(packages.get(0) instanceof MainReactPackage);
        assertTrue(packages.get(1) instanceof PrivovioPackage);
        assertEquals(new TreeSet<>(Arrays.asList("FBAnalyticsEvents", "FBAnalyticsFuncs", "FBAnalyticsParams",
                "SociomanticCustomerParams", "SociomanticFuncs", "SociomanticProductParams")), modules.keySet());
        assertEquals("PrivoVio", ((ReactActivity) new MainActivity()).getMainComponentName());
    }

    @Test
    public void facebookConstants() {
        assertEquals("fb_mobile_add_to_cart", modules.get("FBAnalyticsEvents").getConstants().get("addedToCart"));
        // These sizes pin each constant map, so adding or removing a constant means changing these
        // counts.
        assertEquals(12, modules.get("FBAnalyticsEvents").getConstants().size());
        assertEquals("fb_num_items", modules.get("FBAnalyticsParams").getConstants().get("numberOfItems"));
        assertEquals(11, modules.get("FBAnalyticsParams").getConstants().size());
    }

    @Test
    public void facebookEvents() throws Exception {
        assertEquals("AppEventsLogger: activateApp: logEvent fb_mobile_activate_app",
                call(modules, "['FBAnalyticsFuncs', 'initFBAnalytics']"));
        assertEquals("AppEventsLogger: logEvent fb_mobile_search",
                call(modules, "['FBAnalyticsFuncs', 'logEvent', 'fb_mobile_search']"));
        // AppEventsLogger prints valueToSum as a double, so the JSON 4 shows as 4.0.
        assertEquals("AppEventsLogger: logEvent fb_mobile_rate 4.0",
                call(modules, "['FBAnalyticsFuncs', 'logEventWithValue', 'fb_mobile_rate', 4]"));
        // Trace: fb_num_items 2 arrives as Double 2.0 and FBUtils stores it as the int 2. 'other'
        // is dropped because it is no Facebook parameter key. The logger sorts the keys, so
        // fb_currency comes first.
        assertEquals("AppEventsLogger: logEvent fb_mobile_add_to_cart 9.5 fb_currency=EUR fb_num_items=2",
                call(modules, "['FBAnalyticsFuncs', 'logEventWithValueAndParams', 'fb_mobile_add_to_cart', 9.5,"
                        + " {fb_num_items: 2, fb_currency: 'EUR', other: 'x'}]"));
    }

    @Test
    public void sociomanticConstants() {
        assertEquals("fn", modules.get("SociomanticProductParams").getConstants().get("productName"));
        assertEquals(11, modules.get("SociomanticProductParams").getConstants().size());
        assertEquals("mhash", modules.get("SociomanticCustomerParams").getConstants().get("email"));
        assertEquals(6, modules.get("SociomanticCustomerParams").getConstants().size());
    }

    @Test
    public void sociomanticPageReports() throws Exception {
        // The later calls in this test pass no client ID yet log c1, because the one set by
        // initSociomantic stays in the module.
        assertEquals("Sociomantic: c1 EU reportView",
                call(modules, "['SociomanticFuncs', 'initSociomantic', 'c1']", "['SociomanticFuncs', 'reportView']"));
        assertEquals("Sociomantic: c1 EU reportCategories [books, novels]",
                call(modules, "['SociomanticFuncs', 'reportCategories', ['books', 'novels']]"));
        // The date 1765843200000.7 arrives as a double and reaches reportCategories as the long
        // 1765843200000, so the fraction is dropped.
        assertEquals("Sociomantic: c1 EU reportCategories [books] 1765843200000",
                call(modules, "['SociomanticFuncs', 'reportCategoriesWithDate', ['books'], 1765843200000.7]"));
    }

    @Test
    public void productViews() throws Exception {
        assertEquals("Sociomantic: c1 EU reportProductView A1{}",
                call(modules, "['SociomanticFuncs', 'initSociomantic', 'c1']", "['SociomanticFuncs', 'reportProduct', 'A1']"));
        // price 12.5 goes through a float setter and stays 12.5; properties print sorted by name.
        assertEquals("Sociomantic: c1 EU reportProductView A1{brand=Acme, price=12.5}",
                call(modules, "['SociomanticFuncs', 'reportProductWithParameters', 'A1', {brand: 'Acme', price: 12.5}]"));
    }

    @Test
    public void basket() throws Exception {
        // Each identifier becomes the product ID, not a property; quantity 2, a Double 2.0 after
        // fromJson, is stored as the int 2.
        assertEquals("Sociomantic: c1 EU reportAddToBasket [A1{quantity=2}, B2{}]",
                call(modules, "['SociomanticFuncs', 'initSociomantic', 'c1']",
                        "['SociomanticFuncs', 'reportProductsInBasket', [{identifier: 'A1', quantity: 2}, {identifier: 'B2'}]]"));
    }

    @Test
    public void saleAndLead() throws Exception {
        assertEquals("Sociomantic: c1 EU reportTransaction o1[A1{amount=25.0}, B2{}]",
                call(modules, "['SociomanticFuncs', 'initSociomantic', 'c1']",
                        "['SociomanticFuncs', 'reportSale', 'o1', [{identifier: 'A1', amount: 25}, {identifier: 'B2'}], {}]"));
        // A lead logs no products even when some are passed, hence l1[].
        assertEquals("Sociomantic: c1 EU reportLead l1[]",
                call(modules, "['SociomanticFuncs', 'reportLead', 'l1', [{identifier: 'A1'}]]"));
    }

    @Test
    public void customerData() throws Exception {
        // Only the end is checked, because the call may log more before setCustomer. agegroup 2
        // gives FROM_25_TO_44, the second group, so the index is agegroup minus one. gender 1
        // gives FEMALE and education 0 gives SCHOOL, both used as direct indexes. targeting 3 sets
        // both segment 3 and targeting true.
        assertTrue(call(modules, "['SociomanticFuncs', 'initSociomantic', 'c1']",
                "['SociomanticFuncs', 'addCustomerData', {identifier: 'u7', mhash: 'h', targeting: 3,"
                        + " agegroup: 2, gender: 1, education: 0}]")
                .endsWith("Sociomantic: c1 EU setCustomer customer{ageGroup=FROM_25_TO_44, education=SCHOOL,"
                        + " email=h, gender=FEMALE, identifier=u7, segment=3, targeting=true}"));
        // Resetting passes a null customer, which logs as null.
        assertEquals("Sociomantic: c1 EU setCustomer null", call(modules, "['SociomanticFuncs', 'resetCustomerData']"));
    }
}
