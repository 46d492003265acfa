/*
 * Starts the fraud SDK through the React host's RNFDsdk module, as the JavaScript does, with
 * WorkManager on a synchronous executor. The shared server's FraudCheckApi handler records what
 * arrives. await polls with the main looper running; runFinished treats the unique FraudDetection
 * work as done once it exists and every item in it has finished; stored reads the SDK's saved JSON
 * through its get method. The tests check the uploaded report's fields and that coming back to the
 * foreground starts another run.
 */
package com.fenvorio.fraudsdk;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.cytaria.MainActivity;
import com.cytaria.standin.FraudCheckApi;
import com.cytaria.standin.StandInServer;
import com.facebook.react.bridge.PromiseImpl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import r8.n_2;
import r8.t_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK started through RNWrapper as the JavaScript starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FraudDetectionTest {
    private Application app;
    private t_2 host;
    private FraudCheckApi server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared().handler(FraudCheckApi.class);
        // The server is shared across test classes, so records from earlier tests are cleared to
        // make the counts below start at zero.
        server.received.clear();
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        host = ((n_2) app).getReactNativeHost().getReactInstanceManager();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    private boolean runFinished() throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FraudDetection").get();
        // An empty list means nothing has been enqueued yet, which counts as not finished, so
        // await keeps waiting.
        return !works.isEmpty() && works.stream().allMatch(work -> work.getState().isFinished());
    }

    private JSONObject stored() throws Exception {
        return new JSONObject((String) host.call("RNFDsdk", "get").value);
    }

    @Test
    public void startChecksTheDeviceAndUploadsTheEncryptedReport() throws Exception {
        // what an interrupted write left: the SDK starts afresh
        app.getSharedPreferences("FD_PRERENCE_KEY", 0).edit().putString("FD_PREFERENCE_DATA", "{\"installationId\":").commit();
        // The promise is resolved when start returns; the checks run as work, which the next line
        // waits for.
        PromiseImpl started = host.call("RNFDsdk", "start", "user-7", "session-1", "dev", false);
        assertTrue(started.resolved);
        await(this::runFinished);

        JSONObject stored = stored();
        assertEquals("SUCCESS", stored.getString("workManagerStatus"));
        await(() -> server.received("data").size() == 1);
        JSONObject report = server.received("data").get(0);
        assertEquals("user-7", report.getString("userId"));
        // A matching installationId shows the report was built from the state the SDK saved after
        // dropping the broken JSON above.
        assertEquals(stored.getString("installationId"), report.getString("installationId"));
        assertEquals("session-1", report.getJSONArray("appSessionIds").getString(0));
        assertEquals("154", report.getString("releaseVersion"));
        assertEquals(Build.FINGERPRINT, report.getJSONObject("emulatorParams").getJSONObject("result").getString("fingerprint"));
        assertEquals(Build.MODEL, report.getJSONObject("deviceDetails").getJSONObject("result").getString("model"));
        assertEquals("SUCCEEDED", report.getJSONObject("rooted").getString("workerStatus"));
        assertEquals("SUCCEEDED", report.getJSONObject("networkDetails").getString("workerStatus"));
        assertEquals("NO", report.getJSONObject("isDebugable").getString("result"));
        // the keys the SDK was given stay on the device
        assertFalse(report.has("mKey") || report.has("hmacKey") || report.has("accessKey"));

        // the installed packages, the memory samples of the run, and the native check's failure
        assertEquals(1, server.received("analytics").size());
        assertEquals(1, server.received("memdump").size());
        await(() -> server.received("errors").stream().anyMatch(error -> error.optBoolean("isCpp")));
    }

    @Test
    public void theChecksRunAgainWhenTheAppComesBack() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class); // from the manifest: the process lifecycle
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        // Two starts in the one session give two finished runs before the app leaves the
        // foreground.
        for (int start = 0; start < 2; start++) {
            host.call("RNFDsdk", "start", "user-7", "session-1", "dev", false);
            await(this::runFinished);
        }

        // Stopping and restarting the only activity sends the app to the background and back,
        // which starts the third run.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // this third run samples the memory first, as long as a run took
        await(() -> server.received("data").size() >= 3);
        // Exactly three: coming back adds one run, not one for each earlier start, and it reports
        // the one kept session.
        assertEquals(3, server.received("data").size()); // once for the one session kept, after two starts
        assertEquals("session-1", server.received("data").get(2).getJSONArray("appSessionIds").getString(0));
    }
}
