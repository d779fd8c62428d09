/*
 * Pins the conversion rules that JobsTest's expected logs rest on, calling FBUtils and SCMUtils
 * directly and the modules through JobsTest.call. It covers which Facebook parameter keys survive
 * and with which type, that nothing is reported before init, how product map keys map to
 * properties, and the valid ranges of customer indexes.
 */
package com.facebook.react;

import android.os.Bundle;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.privovio.facebook.FBUtils;
import com.privovio.sociomantic.SCMUtils;
import com.sociomantic.SociomanticProduct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.facebook.react.JobsTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Fresh for each test, so no module has been initialised when a test starts.
     */
    private Map<String, BaseJavaModule> modules;

    @Before
    public void setUp() throws Exception {
        modules = BridgeExample.modules();
    }

    @Test
    public void fbUtilsKeepsEachParamKeyWithItsTypeAndDropsOthers() {
        // These keys take numbers; every other parameter constant takes a string.
        List<String> numbers = Arrays.asList("fb_payment_info_available", "fb_success", "fb_max_rating_value", "fb_num_items");
        JavaOnlyMap map = JavaOnlyMap.of("other", "x");
        for (Object key : modules.get("FBAnalyticsParams").getConstants().values()) {
            if (numbers.contains(key)) {
                // Stored as the double 3.0, yet checked below as the Integer 3, so mapToBundle
                // turns number keys into ints.
                map.putDouble((String) key, 3);
            } else {
                map.putString((String) key, "v");
            }
        }
        Bundle bundle = new FBUtils().mapToBundle(map);
        // Exactly the constant values survive: each known key is kept and 'other' is dropped.
        assertEquals(new HashSet<>(modules.get("FBAnalyticsParams").getConstants().values()), bundle.keySet());
        for (String key : bundle.keySet()) {
            // (Object) 3 boxes to Integer, so a Double 3.0 or a string in the bundle fails.
            assertEquals(key, numbers.contains(key) ? (Object) 3 : "v", bundle.get(key));
        }
    }

    @Test
    public void nothingIsSentBeforeInit() throws Exception {
        // The logs of all calls are joined, so a single line from any of them makes the result
        // non-empty.
        assertEquals("", call(modules, "['FBAnalyticsFuncs', 'logEvent', 'e']")
                + call(modules, "['FBAnalyticsFuncs', 'logEventWithValue', 'e', 1]")
                + call(modules, "['FBAnalyticsFuncs', 'logEventWithValueAndParams', 'e', 1, {fb_level: '2'}]")
                + call(modules, "['SociomanticFuncs', 'reportView']")
                + call(modules, "['SociomanticFuncs', 'reportCategories', ['a']]")
                + call(modules, "['SociomanticFuncs', 'reportCategoriesWithDate', ['a'], 1]")
                + call(modules, "['SociomanticFuncs', 'reportProduct', 'A1']")
                + call(modules, "['SociomanticFuncs', 'reportProductWithParameters', 'A1', {brand: 'b'}]")
                + call(modules, "['SociomanticFuncs', 'reportProductsInBasket', [{identifier: 'A1'}]]")
                + call(modules, "['SociomanticFuncs', 'reportSale', 'o1', [{identifier: 'A1'}], {}]")
                + call(modules, "['SociomanticFuncs', 'reportLead', 'l1', []]")
                + call(modules, "['SociomanticFuncs', 'addCustomerData', {identifier: 'u7'}]")
                + call(modules, "['SociomanticFuncs', 'resetCustomerData']"));
    }

    @Test
    public void eachProductParamSetsItsPropertyAndOtherKeysAreIgnored() {
        JavaOnlyMap map = JavaOnlyMap.of("category", JavaOnlyArray.of("books"), "fn", "Novel", "price", 12.5,
                "amount", 25.0, "currency", "EUR", "photo", "p.png", "brand", "Acme", "description", "d",
                "quantity", 2.0, "score", 0.5, "identifier", "ignored", "other", "ignored");
        Set<String> keys = new TreeSet<>(map.toHashMap().keySet());
        keys.remove("other");
        // Every key but 'other' is a product parameter constant, identifier included, yet the
        // product below shows no identifier property.
        assertEquals(new TreeSet<>(modules.get("SociomanticProductParams").getConstants().values()), keys);
        SociomanticProduct product = new SociomanticProduct("A1");
        new SCMUtils().addPropertiesToProduct(product, map);
        // Traces the mapping: fn to productName, photo to imageUrl, category to categories, and
        // quantity 2.0 to the int 2; properties print sorted by name.
        assertEquals("A1{amount=25.0, brand=Acme, categories=[books], currency=EUR, description=d, imageUrl=p.png,"
                + " price=12.5, productName=Novel, quantity=2, score=0.5}", product.toString());
    }

    @Test
    public void customerIndexesOutOfRangeThrow() {
        // Values just past the ends throw rather than being clamped or skipped. With agegroup 2
        // giving the second age group, agegroup runs 1 to 4, gender from 0 below 2, and education
        // from 0 below 3.
        for (JavaOnlyMap map : Arrays.asList(JavaOnlyMap.of("agegroup", 0.0), JavaOnlyMap.of("agegroup", 5.0),
                JavaOnlyMap.of("gender", 2.0), JavaOnlyMap.of("education", 3.0))) {
            try {
                // Called directly, so the exception arrives unwrapped rather than inside
                // InvocationTargetException.
                new SCMUtils().createCustomer(map);
                fail(map.toString());
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
    }
}
