/*
 * Drives the app's bridge modules straight from Java under Robolectric. modules() builds them from
 * the application's host. call() finds the named @ReactMethod by reflection, turns the JSON
 * arguments into bridge types with fromJson, invokes it, and gathers what it wrote to
 * android.util.Log through ShadowLog. JobsTest and RulesTest reuse modules() and call(), so their
 * expected strings rest on this argument conversion and on the tag: message format.
 */
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.shell.MainReactPackage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The start example. React Native's runtime can't run on the JVM, so this does the bridge's part:
 * it takes the native modules of the application that Robolectric makes from the manifest, prints
 * the constants JavaScript reads, then makes each call [module, method, arguments...] of a JSON
 * file (-Dcalls=..., example/calls.json by default) and prints what was logged from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {

    @Test
    public void run() throws Exception {
        Map<String, BaseJavaModule> modules = modules();
        for (BaseJavaModule module : modules.values()) {
            // Modules with null constants are skipped; the TreeMap copy prints the constants
            // sorted by key.
            if (module.getConstants() != null) {
                System.out.println(module.getName() + " " + new TreeMap<>(module.getConstants()));
            }
        }
        String path = System.getProperty("calls", "example/calls.json");
        // The file must hold one JSON array of arrays; an item that is not an array makes
        // getJSONArray throw.
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        for (int i = 0; i < calls.length(); i++) {
            System.out.println("> " + calls.get(i));
            for (String line : call(modules, calls.getJSONArray(i))) {
                System.out.println("  " + line);
            }
        }
    }

    /** The native modules that the application's packages create, keyed by getName(). */
    public static Map<String, BaseJavaModule> modules() {
        Application application = RuntimeEnvironment.getApplication();
        // Each call of modules() makes a new context and new module objects, so no state carries
        // over between callers.
        ReactApplicationContext context = new ReactApplicationContext(application);
        Map<String, BaseJavaModule> modules = new TreeMap<>();
        // The cast needs the manifest's application to implement ReactApplication, as
        // MainApplication does.
        for (ReactPackage reactPackage : ((ReactApplication) application).getReactNativeHost().getPackages()) {
            // MainReactPackage's own modules need React Native's native runtime, so they are left out.
            if (reactPackage instanceof MainReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                // When two modules share a name, only the later one is kept.
                modules.put(module.getName(), (BaseJavaModule) module);
            }
        }
        return modules;
    }

    /** Invokes the @ReactMethod that the call names; returns the Log lines it wrote. */
    public static List<String> call(Map<String, BaseJavaModule> modules, JSONArray call) throws Exception {
        // An unknown module name gives null, so getClass throws NullPointerException.
        BaseJavaModule module = modules.get(call.getString(0));
        // The first public @ReactMethod with the name wins, so overloads sharing a name would be
        // picked in reflection order.
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(call.getString(1)) && method.isAnnotationPresent(ReactMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // A missing argument comes back from opt as null, and a null for a primitive
                    // parameter makes invoke throw; extra JSON items are ignored.
                    args[i] = fromJson(call.opt(i + 2), types[i]);
                }
                // Clearing first keeps earlier calls' lines out of this result.
                ShadowLog.clear();
                method.invoke(module, args);
                List<String> lines = new ArrayList<>();
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    lines.add(item.tag + ": " + item.msg);
                }
                return lines;
            }
        }
        throw new NoSuchMethodException(call.getString(0) + "." + call.getString(1));
    }

    /** Objects and arrays become JavaOnlyMap and JavaOnlyArray; numbers in them arrive as Double. */
    private static Object fromJson(Object value, Class<?> type) throws Exception {
        // Nested values are converted with Double.class, so every number inside a map or array
        // becomes a Double: {quantity: 2} arrives as quantity 2.0.
        if (value instanceof JSONObject) {
            List<Object> keysAndValues = new ArrayList<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                keysAndValues.add(key);
                keysAndValues.add(fromJson(((JSONObject) value).get(key), Double.class));
            }
            return JavaOnlyMap.of(keysAndValues.toArray());
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i), Double.class));
            }
            return JavaOnlyArray.from(list);
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            // An int or Integer parameter gets intValue, which truncates (4.9 gives 4). Any other
            // type gets a Double, so a long or float parameter would fail at invoke, since
            // reflection does not narrow a double.
            return type == int.class || type == Integer.class ? (Object) number.intValue() : number.doubleValue();
        }
        // JSON null becomes Java null; strings and booleans pass through unchanged.
        return value == JSONObject.NULL ? null : value;
    }
}
