/*
 * Tests the fraud SDK's single checks, the report built by Catch, and a run that cannot reach the
 * server. run builds one worker on a synchronous executor, requires a Success result and returns
 * its output Data, so each check is read straight from its output keys. install adds a package to
 * the shadow package manager, where the root check and the package scanner find it. The last test
 * starts the SDK twice through the React host's RNFDsdk module: first against a closed server,
 * then against the live one.
 */
package com.fenvorio.fraudsdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.cytaria.standin.FraudCheckApi;
import com.cytaria.standin.StandInServer;
import com.fenvorio.fraudsdk.workmanager.workers.AppCloningWorker;
import com.fenvorio.fraudsdk.workmanager.workers.Catch;
import com.fenvorio.fraudsdk.workmanager.workers.DebugCheckWorker;
import com.fenvorio.fraudsdk.workmanager.workers.RootDetectionWorker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.concurrent.Callable;

import analytics.AnalyticsStarter;
import devicescan.PackageScanner;
import r8.n_2;
import r8.t_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the SDK's checks, its report (Catch) and its failure path rest on. */
@RunWith(RobolectricTestRunner.class)
public class FraudChecksTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private Data run(Class<? extends Worker> worker) {
        ListenableWorker.Result result = TestWorkerBuilder.from(app, worker, new SynchronousExecutor()).build().doWork();
        // A Failure or Retry fails the test, so each check must succeed even when it finds
        // something.
        assertTrue(result instanceof ListenableWorker.Result.Success);
        return result.getOutputData();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void checksReportWhatTheyFind() {
        // Tags are set to release-keys before the first root check, which must then report NO
        // until the package below is installed.
        ShadowBuild.setTags("release-keys");
        assertEquals("NO", run(RootDetectionWorker.class).getString("isRooted"));
        install("com.topjohnwu.magisk");
        assertEquals("YES", run(RootDetectionWorker.class).getString("isRooted"));

        assertEquals("NO", run(DebugCheckWorker.class).getString("isDebugable"));
        // Setting the flag on the application's own ApplicationInfo turns the next result from NO
        // to YES.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("YES", run(DebugCheckWorker.class).getString("isDebugable"));

        assertTrue(run(AppCloningWorker.class).getString("appCloningDetails").contains("\"isCloned\":\"NO\""));
        // A data directory under a parallel-space path turns the clone result to YES.
        app.getApplicationInfo().dataDir = "/data/data/com.lbe.parallel.intl/parallel/0/com.cytaria";
        assertTrue(run(AppCloningWorker.class).getString("appCloningDetails").contains("\"isCloned\":\"YES\""));

        // the installed packages are posted only when they changed since the last post
        SharedPreferences preferences = app.getSharedPreferences("FD_PRERENCE_KEY", Context.MODE_PRIVATE);
        FD_DATA_TYPE data = new FD_DATA_TYPE();
        // storeAndEncrypt returns whether the scanned list differs from the stored one, together
        // with the encrypted list; with nothing stored yet the first answer is true.
        kotlin.Pair<Boolean, String> first = PackageScanner.INSTANCE.storeAndEncrypt(PackageScanner.INSTANCE.scan(app, data), preferences);
        assertTrue(first.getFirst());
        // The test commits the encrypted list itself under the key the scanner compares against,
        // so the next identical scan reports no change.
        preferences.edit().putString("packageInstalledEncrypted", first.getSecond()).commit();
        assertFalse(PackageScanner.INSTANCE.storeAndEncrypt(PackageScanner.INSTANCE.scan(app, data), preferences).getFirst());
        // One new package makes the list differ again.
        install("com.example.other");
        assertTrue(PackageScanner.INSTANCE.storeAndEncrypt(PackageScanner.INSTANCE.scan(app, data), preferences).getFirst());
    }

    @Test
    public void catchReportsEachCheckFromTheStepBeforeIt() throws Exception {
        // Three steps are merged: network in the first, root in the second, and root, emulator and
        // signature error in the third. The report takes the checks from the last step, so
        // networkDetails, given only in the first, ends up FAILED below.
        AnalyticsStarter.PreferenceStoreMerger merger = new AnalyticsStarter.PreferenceStoreMerger();
        merger.merge(Collections.singletonList(new Data.Builder().putString("networkDetails", "{\"isFast\":\"YES\"}").build()));
        merger.merge(Collections.singletonList(new Data.Builder().putString("isRooted", "YES").build()));
        // The last step holds two Data items, and keys from both of them reach the report.
        merger.merge(java.util.Arrays.asList(new Data.Builder().putString("isRooted", "YES").build(),
                new Data.Builder().putString("isEmulator", "{\"model\":\"Pixel\"}").putString("apkSignatureError", "hmac key generation failed").build()));

        JSONObject report = new JSONObject(run(Catch.class).getString("requestString"));
        assertEquals("SUCCESS", report.getString("workManagerStatus"));
        assertEquals("YES", report.getJSONObject("rooted").getString("result"));
        assertEquals("Pixel", report.getJSONObject("emulatorParams").getJSONObject("result").getString("model"));
        // apkSignatureError becomes the error field of apkSignature.
        assertEquals("hmac key generation failed", report.getJSONObject("apkSignature").getString("error"));
        // a check with no output fails, also when an earlier step had one
        assertEquals("FAILED", report.getJSONObject("networkDetails").getString("workerStatus"));
        assertEquals("FAILED", report.getJSONObject("appCloningDetails").getString("workerStatus"));
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls for up to 10 s, idling the main looper between 10 ms sleeps; the final assertTrue
        // fails if time ran out.
        for (long end = System.currentTimeMillis() + 10000; !condition.call() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void aRunThatCannotReachTheServerFailsAndIsReportedAtTheNextStart() throws Exception {
        FraudCheckApi server = StandInServer.shared().handler(FraudCheckApi.class);
        server.received.clear();
        // A synchronous executor runs enqueued work on the thread that enqueues it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        t_2 host = ((n_2) app).getReactNativeHost().getReactInstanceManager();
        // status reads workManagerStatus from the JSON string the get call returns.
        Callable<String> status = () -> new JSONObject((String) host.call("RNFDsdk", "get").value).getString("workManagerStatus");

        // A server is started and closed at once to get a URL where nothing listens.
        // cytaria.baseUrl points there only for the first start, and finally restores the live URL
        // even if the wait fails.
        StandInServer gone = new StandInServer().start();
        String live = System.getProperty("cytaria.baseUrl");
        System.setProperty("cytaria.baseUrl", gone.baseUrl() + "/");
        gone.close();
        try {
            host.call("RNFDsdk", "startWithUserId", "user-7", "dev", false);
            await(() -> status.call().equals("FAILED"));
        } finally {
            System.setProperty("cytaria.baseUrl", live);
        }
        // The failed run sent no data to the live server.
        assertTrue(server.received("data").isEmpty());

        // The second start, against the live server, must succeed, send the earlier connection
        // failure as a non-native error, and post one data report.
        host.call("RNFDsdk", "startWithUserId", "user-7", "dev", false);
        await(() -> status.call().equals("SUCCESS"));
        await(() -> server.received("errors").stream().anyMatch(error -> !error.optBoolean("isCpp")
                && error.optString("error").contains("Failed to connect")));
        await(() -> server.received("data").size() == 1);
    }
}
