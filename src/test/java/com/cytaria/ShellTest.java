/*
 * Boots MainApplication and its shell activities under Robolectric. The first test checks that
 * MainApplication.instance is the running application and that the object getReactInstanceManager
 * returns holds the expected package count, bundle path and exact set of native module names. The
 * second follows the intent SplashActivity starts into MainActivity and checks that the host's
 * current context points at that activity.
 */
package com.cytaria;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import r8.t_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void bootBuildsTheHostWithEveryPackageAndTheOwnModules() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        t_2 host = app.getReactNativeHost().getReactInstanceManager();
        // The exact total 57 + 8 is asserted, so adding or removing any package on the host fails
        // this test.
        assertEquals(57 + 8, host.getPackages().size());
        assertEquals("assets://index.android.bundle", host.getJSBundleFile());
        // Set equality: order is ignored, but one extra or missing module name fails.
        assertEquals(new HashSet<>(Arrays.asList("PhoneNumberHintPickerModule", "SmsRetrieverModule", "InstalledAppRetriever",
                "DistributeRetriever", "LoadAppLibModule", "TruecallerModule", "RNFDsdk")), host.getNativeModules().keySet());
    }

    @Test
    public void splashStartsMainActivityAndFinishes() {
        // as on a device, an activity that finishes in onCreate goes no further
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the very intent the splash started, so it receives whatever
        // extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        t_2 host = ((MainApplication) main.getApplication()).getReactNativeHost().getReactInstanceManager();
        // assertSame checks identity: the host must be bound to this instance, not merely to some
        // MainActivity.
        assertSame(main, host.getCurrentReactContext().getCurrentActivity());
    }
}
