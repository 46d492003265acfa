package com.fenvorio.fraudsdk;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.cytaria.MainApplication;
import com.cytaria.standin.FraudCheck;
import com.cytaria.standin.StandInServer;
import com.facebook.react.bridge.PromiseImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import r8.t_2;
import rootcheck.RootChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fraud-check SDK, started through RNWrapper (RNFDsdk) as the JavaScript starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FraudSdkTest {
    private MainApplication app;
    private FraudCheck server;
    private t_2 host;

    @Before
    public void startApp() throws Exception {
        server = StandInServer.shared().handler(FraudCheck.class);
        app = (MainApplication) RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        host = app.getReactNativeHost().getReactInstanceManager();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private JSONObject stored() throws Exception {
        return new JSONObject((String) host.call("RNFDsdk", "get").value);
    }

    @Test
    public void startRunsTheChecksAndUploadsTheEncryptedReport() throws Exception {
        PromiseImpl started = host.call("RNFDsdk", "start", "user-7", "session-1", "dev", true);
        assertTrue(started.resolved);
        String installationId = new JSONObject((String) started.value).getString("installationId");
        await(() -> server.reports.stream().anyMatch(r -> installationId.equals(r.optString("installationId"))));
        JSONObject report = server.reports.stream().filter(r -> installationId.equals(r.optString("installationId"))).findFirst().get();

        assertEquals("SUCCESS", report.getString("workManagerStatus"));
        assertEquals("user-7", report.getString("userId"));
        assertEquals("session-1", report.getJSONArray("appSessionIds").getString(0));
        assertEquals(Build.FINGERPRINT, report.getJSONObject("emulatorParams").getJSONObject("result").getString("fingerprint"));
        assertEquals("NO", report.getJSONObject("rooted").getString("result"));
        assertEquals("SUCCEEDED", report.getJSONObject("isDebugable").getString("workerStatus"));
        // a check that fails is reported with its error: the app has no signing certificate here
        JSONObject signature = report.getJSONObject("apkSignature");
        assertEquals("FAILED", signature.getString("workerStatus"));
        assertEquals("java.lang.Exception: no signing certificate", signature.getString("error"));
        assertEquals("no signing certificate", host.call("RNFDsdk", "getApkSignature").message);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        assertEquals(hex(MessageDigest.getInstance("SHA-256").digest(new byte[]{0x0a, 0x0b})), host.call("RNFDsdk", "getApkSignature").value);
        // the keys stay on the device
        assertFalse(report.has("mKey") || report.has("hmacKey") || report.has("accessKey") || report.has("apkSignatureWithoutHM"));

        assertTrue(server.analytics.stream().anyMatch(a -> "SUCCEEDED".equals(a.optJSONObject("packages").optString("workerStatus"))));
        assertTrue(server.memDumps.stream().anyMatch(m -> installationId.equals(m.optString("installationId")) && m.has("all_workers")));
        // the native validation library is absent: its failure is reported
        await(() -> server.failures.stream().anyMatch(f -> f.optBoolean("isCpp") && f.optString("error").contains("fraudsdk")));
        await(() -> {
            try {
                return stored().getString("workManagerStatus").equals("SUCCESS") && stored().getInt("successCounter") == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(app.getSharedPreferences("FD_PRERENCE_KEY", Context.MODE_PRIVATE).getBoolean("FD_EXECUTED_SUCCESSFULLY_KEY", false));
    }

    @Test
    public void aMissingSettingFailsTheStartAndKeepsTheFailure() throws Exception {
        String baseUrl = System.getProperty("fraudsdk.baseurl");
        System.clearProperty("fraudsdk.baseurl");
        try {
            JSONObject result = new JSONObject((String) host.call("RNFDsdk", "startWithUserId", "user-8", "prod", false).value);
            assertEquals("FAILED", result.getString("workManagerStatus"));
            assertEquals("baseurlFD system properties not set properly", result.getString("workManagerError"));
            String kept = app.getSharedPreferences("FD_ERROR_PRERENCE_KEY", Context.MODE_PRIVATE).getString("FD_ERROR_PREFERENCE_DATA", "");
            assertTrue(kept, kept.contains("baseurlFD system properties not set properly"));
        } finally {
            System.setProperty("fraudsdk.baseurl", baseUrl);
        }
    }

    @Test
    public void rootIsATestKeysBuildOrARootManagerApp() {
        assertFalse(new RootChecker(app).isRooted());
        ShadowBuild.setTags("test-keys");
        assertTrue(new RootChecker(app).isRooted());
        ShadowBuild.setTags("release-keys");
        android.content.pm.PackageInfo magisk = new android.content.pm.PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(app.getPackageManager()).installPackage(magisk);
        assertTrue(new RootChecker(app).isRooted());
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
