/*
 * Sets up the application object. It keeps a static handle to itself, builds the single React
 * Native host that activities take their instance manager from, and runs start-up steps in a fixed
 * order in onCreate. The host resolves its JavaScript bundle path through a static field that must
 * already be set, turns developer support and the new architecture off, turns Hermes on, and lists
 * every native package the JavaScript side can reach.
 */
package com.cytaria;

import ak.a_2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import b3.k_2;

import bl.m_2;

import com.BV.LinearGradient.LinearGradientPackage;
import com.appsflyer.reactnative.RNAppsFlyerPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.microsoft.appcenter.distribute.Distribute;
import com.microsoft.codepush.react.CodePushNotInitializedException;
import com.cytaria.helper.DistListener;
import com.cytaria.packages.DistributePackage;
import com.cytaria.packages.InstalledAppRetrieverRNPackage;
import com.cytaria.packages.LoadAppLibPackage;
import com.cytaria.packages.PhoneNumberHintPickerPackage;
import com.cytaria.packages.SmsRetrieverPackage;
import com.cytaria.packages.TruecallerPackage;

import hl.f_2;

import hp.b_2;

import in.juspay.hypersdkreact.HyperSdkReactPackage;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsPackage;
import io.invertase.firebase.app.ReactNativeFirebaseAppPackage;
import io.invertase.firebase.config.ReactNativeFirebaseConfigPackage;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsPackage;
import io.invertase.firebase.dynamiclinks.ReactNativeFirebaseDynamicLinksPackage;
import io.invertase.firebase.iid.ReactNativeFirebaseIidPackage;
import io.sentry.react.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import r8.a0_2;
import r8.b0_2;
import r8.n_2;

import u8.c_2;

import zk.d_2;

public class MainApplication extends com.cytaria.application.Pocket52App implements n_2 {

    /**
     * Assigned at the start of onCreate and read by SplashActivity. It is null until the framework
     * has called onCreate.
     */
    public static Application instance;

    /**
     * Built once as a field initializer, so every getReactNativeHost call returns this same host.
     */
    private final a0_2 mReactNativeHost =
            new c_2(this) {

                @Override
                public String getJSBundleFile() {
                    // The bundle path is resolved through the static field a_2.n. While that field
                    // is null, the request throws CodePushNotInitializedException and no path is
                    // returned.
                    a_2 codePush = a_2.n;
                    if (null == codePush) {
                        throw new CodePushNotInitializedException();
                    }
                    return codePush.e("index.android.bundle");
                }

                @Override
                public boolean getUseDeveloperSupport() {
                    // Developer support stays off whatever the build's debuggable flag is.
                    return false;
                }

                @Override
                public boolean isNewArchEnabled() {
                    return false;
                }

                @Override
                public Boolean isHermesEnabled() {
                    return Boolean.TRUE;
                }

                @Override
                public String getJSMainModuleName() {
                    return "index";
                }

                // The array length must equal the highest index plus one (56 + 1 = 57). A larger
                // index would throw ArrayIndexOutOfBoundsException, and an unfilled slot would put
                // null into the list. Some classes appear twice with different constructor
                // arguments, such as yk.c_2 with 0 at index 5 and 1 at index 40. Eight more
                // packages are appended after the copy below.
                @Override
                public List<b0_2> getPackages() {
                    b0_2[] packageArray = new b0_2[57];
                    packageArray[0] = new n9.a_2();
                    packageArray[1] = new wk.c_2();
                    packageArray[2] = new xk.a_2();
                    packageArray[3] = new com.reactnativecommunity.blurview.a_2();
                    packageArray[4] = new d_2();
                    packageArray[5] = new yk.c_2(0);
                    packageArray[6] = new ReactNativeFirebaseAnalyticsPackage();
                    packageArray[7] = new ReactNativeFirebaseAppPackage();
                    packageArray[8] = new ReactNativeFirebaseCrashlyticsPackage();
                    packageArray[9] = new ReactNativeFirebaseDynamicLinksPackage();
                    packageArray[10] = new ReactNativeFirebaseIidPackage();
                    packageArray[11] = new ReactNativeFirebaseConfigPackage();
                    packageArray[12] = new b_2();
                    packageArray[13] = new g_2();
                    packageArray[14] = new w4.a_2();
                    packageArray[15] = new HyperSdkReactPackage();
                    packageArray[16] = new com.airbnb.android.react.lottie.b_2();
                    packageArray[17] = new dk.b_2();
                    packageArray[18] = new RNAppsFlyerPackage();
                    packageArray[19] = new r3.a_2();
                    packageArray[20] = new uk.a_2();
                    packageArray[21] = new oj.a_2();
                    // The deployment key comes from string resources and goes, with the
                    // application context, into the package at index 22.
                    String deploymentKey = getApplication().getResources().getString(R.string.CodePushDeploymentKey);
                    Context applicationContext = getApplication().getApplicationContext();
                    packageArray[22] = new a_2(applicationContext, deploymentKey);
                    packageArray[23] = new gj.a_2();
                    packageArray[24] = new pj.b_2(0);
                    packageArray[25] = new dl.a_2();
                    packageArray[26] = new y9.b_2();
                    packageArray[27] = new gl.b_2(1);
                    packageArray[28] = new f_2();
                    packageArray[29] = new k_2();
                    packageArray[30] = new ml.b_2();
                    packageArray[31] = new gp.a_2();
                    packageArray[32] = new ek.a_2();
                    packageArray[33] = new um.a_2();
                    packageArray[34] = new com.reactnative.ivpusic.imagepicker.c_2();
                    packageArray[35] = new nj.d_2();
                    packageArray[36] = new tm.b_2();
                    packageArray[37] = new il.d_2();
                    packageArray[38] = new x4.a_2();
                    packageArray[39] = new LinearGradientPackage();
                    packageArray[40] = new yk.c_2(1);
                    packageArray[41] = new s3.a_2(1);
                    packageArray[42] = new el.b_2();
                    packageArray[43] = new qm.a_2();
                    packageArray[44] = new com.swmansion.reanimated.d_2();
                    packageArray[45] = new gl.b_2(0);
                    packageArray[46] = new xl.d_2();
                    packageArray[47] = new vl.g_2();
                    packageArray[48] = new g2.a_2();
                    packageArray[49] = new vk.a_2();
                    packageArray[50] = new pm.a_2();
                    packageArray[51] = new SvgPackage();
                    packageArray[52] = new e5.a_2();
                    packageArray[53] = new s3.a_2(0);
                    packageArray[54] = new pj.b_2(1);
                    packageArray[55] = new m_2();
                    packageArray[56] = new y2.g_2();

                    // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList
                    // before the add calls.
                    List<b0_2> packages = new ArrayList<>(Arrays.asList(packageArray));

                    packages.add(new PhoneNumberHintPickerPackage());
                    packages.add(new SmsRetrieverPackage());
                    packages.add(new InstalledAppRetrieverRNPackage());
                    packages.add(new DistributePackage());
                    packages.add(new LoadAppLibPackage());
                    packages.add(new com.airbnb.android.react.lottie.b_2());
                    packages.add(new TruecallerPackage());
                    packages.add(new com.fenvorio.fraudsdk.RNFDsdkPackage());
                    return packages;
                }
            };

    @Override
    public a0_2 getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        // Set first so that everything after it, and SplashActivity later, can reach the
        // application through this field.
        instance = this;

        // Holding the class lock keeps y3.f_2.a from running at the same time as other code that
        // synchronizes on y3.f_2.class.
        synchronized (y3.f_2.class) {
            y3.f_2.a(this);
        }

        try {
            // getDataDir exists only from API 24 (N), so older devices skip this step. Any
            // exception is logged and start-up carries on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // For a data directory of /data/x, the path is /data/x/lib-main. Both permission
                // calls act on that path, and their boolean results are ignored, so a missing
                // directory changes nothing.
                String dataDirectoryPath = String.format("%s/lib-main", getApplicationContext().getDataDir());
                new File(dataDirectoryPath).setReadable(true);
                new File(dataDirectoryPath).setWritable(true);

            }
        } catch (Exception e) {
            Log.d("MainApplication", e.getMessage());
        }

        // Assigned before super.onCreate, so the field is already set when the parent's start-up
        // code runs.
        com.clevertap.android.sdk.a_2.h = new c3.d_2();
        super.onCreate();
        // The listener is registered only after the parent onCreate has finished.
        Distribute.setListener(new DistListener());
        SoLoader.g(this);
        // This runs last and asks the host for its instance manager. initializeFlipper has an
        // empty body, so the call does nothing further.
        ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
    }

}
