/*
 * Exercises the app's React Native modules under Robolectric, calling each method by module and
 * method name through the host t_2 taken from the application's React instance manager and then
 * reading the returned PromiseImpl's value, code or message. Device state that the modules read is
 * arranged before or after the call through Robolectric shadows: package manager entries,
 * broadcasts, activity results and files in the app's files directory. startApp runs before every
 * test. It clears LibManager's static instance and libsLoadedOnce flag and then builds a fresh
 * MainActivity, so earlier tests leave no loaded-library state behind.
 */
package com.cytaria.modules;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Base64;

import com.cytaria.MainActivity;
import com.cytaria.MainApplication;
import com.cytaria.helper.LibManager;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.microsoft.appcenter.distribute.Distribute;
import com.microsoft.appcenter.distribute.c_2;
import com.truecaller.android.sdk.oAuth.TcSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import le.SmsRetrieverClient;
import r8.t_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each native module's methods, called through the host stand-in as the JavaScript calls them. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Rebuilt by startApp before each test; call sends every module method through host, and the
     * activity receives the results that the pickers wait for.
     */
    private MainApplication app;
    private MainActivity activity;
    private t_2 host;

    @Before
    public void startApp() {
        // a new process on a device: the app's static singletons start empty
        ReflectionHelpers.setStaticField(LibManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LibManager.class, "libsLoadedOnce", false);
        LoadAppLibModule.application = MainApplication.instance;
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so the modules that start
        // activities or wait for results have a live activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = app.getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Idling the main looper runs the work the module posted there, so a promise settled by that
     * work is already settled on return; work on other threads also needs settled.
     */
    private PromiseImpl call(String module, String method, Object... args) throws Exception {
        PromiseImpl promise = host.call(module, method, args);
        shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    /** Waits for work that runs on a background thread. */
    private static PromiseImpl settled(PromiseImpl promise) throws InterruptedException {
        // Polls at most 200 times at 10 ms, about two seconds in all, and returns the promise
        // whether it settled or not, so a slow module fails the assertion instead of hanging the
        // test.
        for (int i = 0; i < 200 && !promise.settled; i++) {
            Thread.sleep(10);
        }
        return promise;
    }

    @Test
    public void loadAppLibUnzipsChecksAndLoadsTheLibraries() throws Exception {
        // The zip is named after the primary ABI: with an ABI of x86, the module looks for x86.zip
        // in the files directory.
        String zipName = Build.CPU_ABI + ".zip";
        assertEquals(zipName, call("LoadAppLibModule", "getSOLibsZIPFileName").value);
        // No zip exists yet, so unzipping must not resolve.
        assertFalse(call("LoadAppLibModule", "unzipSOLibsFile").resolved);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(app.getFilesDir(), zipName)))) {
            zip.putNextEntry(new ZipEntry(Build.CPU_ABI + "/"));
            zip.putNextEntry(new ZipEntry(Build.CPU_ABI + "/libjingle_peerconnection_so.so"));
            // Four bytes of ELF header; the copy under lib-main is later checked to be exactly
            // these 4 bytes long.
            zip.write(new byte[]{0x7f, 'E', 'L', 'F'});
            // The name of this entry climbs out of the target directory; the next assertion
            // requires that nothing named outside.so ends up in the parent of the files directory.
            zip.putNextEntry(new ZipEntry("../outside.so"));
        }
        assertEquals(true, call("LoadAppLibModule", "unzipSOLibsFile").value);
        assertFalse(new File(app.getFilesDir().getParentFile(), "outside.so").exists());
        // Unzipping alone does not satisfy this check. It becomes true only after loadSOLibs has
        // loaded the library and placed it under lib-main in the data directory.
        assertEquals(false, call("LoadAppLibModule", "hasAllRequiredSOFiles").value);
        assertEquals(true, call("LoadAppLibModule", "loadSOLibs").value);
        // SoLoader records short names: libjingle_peerconnection_so.so is listed as
        // jingle_peerconnection_so.
        assertTrue(SoLoader.loaded.contains("jingle_peerconnection_so"));
        assertEquals(4, new File(app.getDataDir(), "lib-main/libjingle_peerconnection_so.so").length());
        assertEquals(true, call("LoadAppLibModule", "hasAllRequiredSOFiles").value);
        // The level-30 fix resolves true and leaves org.webrtc's NativeLibrary reporting itself
        // loaded.
        assertEquals(true, call("LoadAppLibModule", "applyAndroidAPILevel30Fix").value);
        assertTrue(org.webrtc.NativeLibrary.isLoaded());
    }

    @Test
    public void installedAppsListsUpiAppsAndUserApps() throws Exception {
        Intent upi = new Intent();
        upi.setData(Uri.parse("upi://pay"));
        assertEquals("FAILED_TO_FETCH_APK", call("InstalledAppRetriever", "fetchInstalledUPIApps").code);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "com.bank.upi";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.bank.upi";
        // The padding spaces test trimming: " Bank UPI " must come back as "Bank UPI".
        info.activityInfo.applicationInfo.nonLocalizedLabel = " Bank UPI ";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(upi, info);
        List<?> apps = (List<?>) call("InstalledAppRetriever", "fetchInstalledUPIApps").value;
        Map<?, ?> app0 = (Map<?, ?>) apps.get(0);
        assertEquals("com.bank.upi", app0.get("packageName"));
        assertEquals("Bank UPI", app0.get("appName"));
        // The icon travels as a Base64 string; masking the first decoded byte with 0xff turns the
        // signed byte into 0x89 so it can be compared as an int.
        assertEquals(0x89, Base64.decode((String) app0.get("icon"), Base64.DEFAULT)[0] & 0xff); // a PNG

        PackageInfo game = new PackageInfo();
        game.packageName = "com.user.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.user.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // fetchUserInstalledApps settles off the main thread, so idling the looper inside call is
        // not enough and settled polls for the result.
        assertTrue(((List<?>) settled(call("InstalledAppRetriever", "fetchUserInstalledApps")).value).contains("com.user.game"));
    }

    @Test
    public void distributeChecksInstallsAndPostponesUpdates() throws Exception {
        // No release has been checked yet, so the module rejects with this code.
        assertEquals("UPDATE_NOT_AVAILABLE", call("DistributeRetriever", "checkForUpdate").code);
        c_2 release = new c_2();
        release.b = 155;
        release.c = "6.3.5";
        release.f = Uri.parse("https://updates.example/notes");
        release.g = Uri.parse("https://updates.example/app.apk");
        // Passes this c_2 to Distribute as the checked release; checkForUpdate then resolves a map
        // whose versionName 6.3.5 and versionCode 155 both come from the values set above.
        Distribute.getInstance().releaseChecked(activity, release);
        Map<?, ?> update = (Map<?, ?>) call("DistributeRetriever", "checkForUpdate").value;
        assertEquals("6.3.5", update.get("versionName"));
        assertEquals(155, update.get("versionCode"));

        File apk = new File(app.getFilesDir(), "update.apk");
        // The APK file is never written here; installUpdate still resolves and starts a view
        // intent for the path.
        assertTrue(call("DistributeRetriever", "installUpdate", apk.getPath()).resolved);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.parse("content://com.cytaria.provider/files/update.apk"), install.getData());

        call("DistributeRetriever", "remindLater");
        // remindLater returns nothing checked here; its only visible effect is a positive
        // postponedAt on Distribute.
        assertTrue(Distribute.getInstance().postponedAt > 0);
    }

    @Test
    public void smsRetrieverGivesTheHashAndEmitsTheOtp() throws Exception {
        // Gives the app's own package the single signature 0a0b, so the expected hash below is
        // computed from a known input.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.cytaria").signatures = new Signature[]{new Signature("0a0b")};
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("com.cytaria 0a0b".getBytes(StandardCharsets.UTF_8));
        // SHA-256 of the package name, a space and the signature's char string, cut to 9 bytes.
        // Nine bytes are 72 bits, which Base64 writes as 12 characters, and the first 11 of them
        // are kept.
        String hash = Base64.encodeToString(Arrays.copyOf(digest, 9), Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 11);
        assertEquals(Collections.singletonList(hash), call("SmsRetrieverModule", "getHash").value);

        // getOtp resolves true once it is listening; the broadcasts below arrive only after that.
        assertEquals(true, call("SmsRetrieverModule", "getOtp").value);
        ReactApplicationContext context = host.getCurrentReactContext();
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND");
        app.sendBroadcast(sms(15, null));
        app.sendBroadcast(sms(0, "Your OTP is 123456"));
        shadowOf(Looper.getMainLooper()).idle();
        // Of the two broadcasts, only the one with status 0 and a message reaches JavaScript. A
        // single recorded call shows that the status-15 broadcast without a message emitted
        // nothing.
        assertEquals(1, context.jsCalls.size());
        // The OTP goes out through RCTDeviceEventEmitter.emit, with the event name and a map
        // holding the full SMS text.
        assertEquals(Arrays.asList("RCTDeviceEventEmitter.emit", "com.RNSmsRetriever:otpReceived",
                Collections.singletonMap("message", "Your OTP is 123456")), context.jsCalls.get(0));

        // SmsRetrieverClient.failure is static, so the finally clause clears it again; otherwise
        // later tests in the same JVM would also get the failing client.
        SmsRetrieverClient.failure = new IllegalStateException("no Play services");
        try {
            assertEquals("no Play services", call("SmsRetrieverModule", "getOtp").message);
        } finally {
            SmsRetrieverClient.failure = null;
        }
    }

    /**
     * Builds an SMS_RETRIEVED broadcast carrying a Status and a message extra, which may be null.
     */
    private static Intent sms(int status, String message) {
        return new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(status))
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
    }

    @Test
    public void phoneHintPickerResolvesThePickedNumberOrRejects() throws Exception {
        PromiseImpl picked = call("PhoneNumberHintPickerModule", "requestPhoneNumberHint");
        // The hint picker is launched as an intent-sender request with code 781, and
        // onActivityResult must be called with that same code to reach the module.
        assertEquals(781, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // RESULT_OK with a Credential resolves the pending promise with the credential's id, the
        // phone number.
        activity.onActivityResult(781, Activity.RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, new Credential("+919812345678")));
        assertEquals("+919812345678", picked.value);

        // Each request gets a fresh promise. Result code 1001 rejects it with NONE_OF_THE_ABOVE,
        // and RESULT_CANCELED rejects it with MOBILE_PICKER_MODAL_CLOSED.
        PromiseImpl none = call("PhoneNumberHintPickerModule", "requestPhoneNumberHint");
        activity.onActivityResult(781, 1001, null);
        assertEquals("NONE_OF_THE_ABOVE", none.message);
        PromiseImpl closed = call("PhoneNumberHintPickerModule", "requestPhoneNumberHint");
        activity.onActivityResult(781, Activity.RESULT_CANCELED, null);
        assertEquals("MOBILE_PICKER_MODAL_CLOSED", closed.message);
    }

    @Test
    public void truecallerAuthenticatesWithPkce() throws Exception {
        // isUsable stays false until the Truecaller package is present in the package manager, and
        // authenticate rejects while it is false.
        assertEquals(false, call("TruecallerModule", "isUsable").value);
        assertEquals("ERROR_TRUE_CALLER_NOT_USABLE", call("TruecallerModule", "authenticate").message);
        shadowOf(app.getPackageManager()).addPackage(TcSdk.TRUECALLER_PACKAGE);
        assertEquals(true, call("TruecallerModule", "isUsable").value);

        PromiseImpl granted = call("TruecallerModule", "authenticate");
        assertEquals(TcSdk.REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The challenge is read from TcSdk when the request is made. The returned codeVerifier,
        // hashed with SHA-256 and written as URL-safe Base64 without padding or wrapping, must
        // equal it, which is the PKCE S256 pairing.
        String challenge = TcSdk.getInstance().codeChallenge;
        // The state is copied from TcSdk so that it matches; the authorization code and granted
        // scopes come back in the result.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("state", TcSdk.getInstance().state)
                .putExtra("authorizationCode", "code-1").putExtra("scopesGranted", new String[]{"profile", "phone"}));
        Map<?, ?> result = (Map<?, ?>) granted.value;
        assertEquals(true, result.get("successful"));
        assertEquals("code-1", result.get("authorizationCode"));
        assertEquals(Arrays.asList("profile", "phone"), result.get("scopesGranted"));
        byte[] verifierHash = MessageDigest.getInstance("SHA-256").digest(((String) result.get("codeVerifier")).getBytes(StandardCharsets.US_ASCII));
        assertEquals(challenge, Base64.encodeToString(verifierHash, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING));

        // A state that differs from TcSdk's resolves rather than rejects, and the map holds only
        // the error, so code-2 is never passed on.
        PromiseImpl mismatch = call("TruecallerModule", "authenticate");
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("state", "forged").putExtra("authorizationCode", "code-2"));
        assertEquals(Collections.singletonMap("error", "ERROR_TYPE_STATE_MISMATCH"), mismatch.value);
        PromiseImpl failed = call("TruecallerModule", "authenticate");
        // A cancelled result also resolves, with its errorMessage as the error.
        activity.onActivityResult(100, Activity.RESULT_CANCELED, new Intent().putExtra("errorMessage", "user denied"));
        assertEquals(Collections.singletonMap("error", "user denied"), failed.value);

        // clear drops the TcSdk instance. With the package still installed, authenticate now
        // rejects with ERROR_TYPE_NOT_SUPPORTED rather than the not-usable error.
        call("TruecallerModule", "clear");
        assertNull(TcSdk.getInstance());
        assertEquals("ERROR_TYPE_NOT_SUPPORTED", call("TruecallerModule", "authenticate").message);
    }
}
