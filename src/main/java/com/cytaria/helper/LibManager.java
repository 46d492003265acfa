/*
 * Stages a native library that ships in a per-ABI zip and loads it at runtime. unzipSOFiles
 * extracts the zip into the app files dir. loadSoFiles copies the listed .so files from the
 * ABI-named folder there into a "lib-main" folder beside the private "lib" dir, then calls
 * SoLoader. hasAllRequiredSOFiles checks lib-main for every required name and triggers the load.
 * The static libsLoadedOnce flag keeps the copy from repeating within a process, and unzipping
 * must come first because loadSoFiles lists the extracted folder.
 */
package com.cytaria.helper;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import ce.b_2;

import com.facebook.soloader.SoLoader;
import com.cytaria.MainApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LibManager {
    private final Application application;

    private static final String TAG = "LibManager";
    private static final String[] libsForSOLoader = new String[]{
    };
    /**
     * File names that loadSoFiles copies into lib-main; hasAllRequiredSOFiles reports true only
     * when each of them is present there.
     */
    private static final String[] libsForSystemLoader = new String[]{
        "libjingle_peerconnection_so.so"
    };
    private static final String[] libsRequired = b_2.a(new String[][]{libsForSOLoader, libsForSystemLoader});
    /**
     * Static, so it is shared across instances; once true, loadSoFiles returns without copying.
     */
    private static boolean libsLoadedOnce = false;

    private static LibManager instance;

    public LibManager(Application application) {
        this.application = application;
    }

    /**
     * Invokes the hidden android.os.FileUtils.setPermissions by reflection with -1 for the uid and
     * gid arguments and returns its integer result; any reflection or invocation failure
     * propagates as an exception.
     */
    public static int chmod(File path, int mode) throws Exception {
        Class fileUtils = Class.forName("android.os.FileUtils");

        Method setPermissions = fileUtils.getMethod("setPermissions", String.class, int.class, int.class, int.class);

        return (Integer) setPermissions.invoke(null, path.getAbsolutePath(), mode, -1, -1);
    }

    /**
     * Copies the given file byte by byte to destinationPath, creating the target and setting mode
     * 0755 (owner read, write and execute; others read and execute) before writing. Returns true
     * on success and false after logging an IOException, while chmod failures propagate to the
     * caller.
     */
    public static boolean copyFileFromAssets(File file, String destinationPath) throws Exception {
        InputStream input = null;
        FileOutputStream output = null;
        try {
            //input data
            input = new FileInputStream(file);

            //output data
            File destinationFile = new File(destinationPath);
            destinationFile.createNewFile();

            chmod(destinationFile, 0755);

            output = new FileOutputStream(destinationFile);
            byte[] buffer = new byte[1024];
            int length = 0;

            //moving input to output
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.close();
            input.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "[copyFileFromAssets] IOException " + e.toString());
        } finally {
            try {
                if (output != null) output.close();
            } finally {
                if (input != null) input.close();
            }
        }
        return false;
    }

    /**
     * @return [
     * files dir,
     * architecture specific dir,
     * lib-main dir next to the app lib dir
     * ]
     */
    private File[] getAppFiles() {
        File filesDirFolder = application.getFilesDir();
        File architectureSpecificFiles = new File(application.getFilesDir() + File.separator + Constants.DEVICE_ARCHITECTURE);
        File libsDirFolder = application.getDir("lib", Context.MODE_PRIVATE);
        // getDir names the folder with an "app_" prefix, so for a data dir D this is D/lib-main
        // beside D/app_lib.
        File libCopyFiles = new File(libsDirFolder.getAbsoluteFile().getParent() + File.separator + "lib-main");

        return new File[]{filesDirFolder, architectureSpecificFiles, libCopyFiles};
    }

    /**
     * Uses MainApplication.instance, which must already be set when the first call happens.
     */
    public static LibManager getInstance() {
        if (instance == null) {
            instance = new LibManager(MainApplication.instance);
        }
        return instance;
    }

    /**
     * Throws if org.webrtc.NativeLibrary or its libraryLoaded field is absent; passing null as the
     * target requires that field to be static.
     */
    public void applyAndroidAPILevel30Fix() throws Exception {
        // Marks the WebRTC native library as already loaded
        Class nativeLibraryClass = Class.forName("org.webrtc.NativeLibrary");
        Field libraryLoaded = nativeLibraryClass.getDeclaredField("libraryLoaded");
        libraryLoaded.setAccessible(true);
        libraryLoaded.setBoolean(null, true);
    }

    /**
     * Returns true only when every name in libsRequired is in lib-main and, on the first such
     * check in a process, loadSoFiles also completes; a load failure returns false. With one
     * required name, a missing or empty lib-main gives false.
     */
    public boolean hasAllRequiredSOFiles() {
        File libsDirFolder = getAppFiles()[2];
        HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
        boolean allRequiredLibsPresent = false;
        if (libsDirFolder.exists()) {
            // If lib-main exists but cannot be listed, listFiles yields null and requireNonNull
            // throws to the caller instead of returning false.
            for (File file : Objects.requireNonNull(libsDirFolder.listFiles())) {
                hashMap.put(file.getName(), true);
            }
        }
        allRequiredLibsPresent = true;
        for (String requiredFileName : libsRequired) {
            if (!hashMap.containsKey(requiredFileName)) {
                allRequiredLibsPresent = false;
                break;
            }
        }
        if (allRequiredLibsPresent) {
            try {
                if (!libsLoadedOnce) {
                    this.loadSoFiles();
                }
                libsLoadedOnce = true;
            } catch (Exception systemLoadError) {
                // System.load Failed
                Log.i(TAG, "System.load Failed");
                return false;
            }
        }
        return allRequiredLibsPresent;
    }

    /**
     * Copies every file in the ABI folder whose name appears in libsForSystemLoader into lib-main
     * and then calls SoLoader, stopping and rethrowing at the first failing file. The ABI folder
     * must already exist, otherwise listFiles yields null and requireNonNull throws.
     */
    public void loadSoFiles() throws Exception {
        File[] appFiles = getAppFiles();
        File architectureSpecificFiles = appFiles[1];
        File libsDirFolder = appFiles[2];
        libsDirFolder.mkdirs();

        try {

            if (!libsLoadedOnce) {

                for (File file : Objects.requireNonNull(architectureSpecificFiles.listFiles())) {
                    String fileName = file.getName();
                    try {
                        if (Arrays.asList(libsForSystemLoader).contains(fileName)) {
                            File sourceFile = new File(architectureSpecificFiles.getAbsolutePath(), file.getName());
                            File destinationFile = new File(libsDirFolder.getAbsolutePath(), file.getName());
                            boolean result = copyFileFromAssets(sourceFile, destinationFile.getAbsolutePath());
                            // The name passed is the copied file's name without its "lib" prefix
                            // and ".so" suffix, written as a fixed string rather than taken from
                            // fileName.
                            SoLoader.l(0, "jingle_peerconnection_so");
                            Log.i(TAG, sourceFile.getAbsolutePath() + " : " + destinationFile.getAbsolutePath());
                            if (!result) {
                                throw new Exception("Copy failed: " + file.getName());
                            }
                            Log.i(TAG, "System.load Success");
                        }
                    } catch (Throwable systemLoadError) {
                        Log.e(TAG, "Error in  System.load: " + file.getName(), systemLoadError);
                        throw systemLoadError;
                    }
                }
                libsLoadedOnce = true;
            }
        } catch (Throwable error) {
            error.printStackTrace();
            throw error;
        }
    }

    /**
     * Extracts each entry of the ABI zip into the files dir, keeping entry paths, so an entry
     * "<ABI>/x.so" lands in the folder loadSoFiles reads. Returns false if the zip is missing or
     * any read or write fails; files already written stay.
     */
    public boolean unzipSOFiles() {

        File filesDirFolder = getAppFiles()[0];

        try (FileInputStream fileInputStream = new FileInputStream(filesDirFolder.getAbsolutePath() + File.separator + Constants.SO_LIBS_ZIP_FILE_NAME);
            ZipInputStream inputStream = new ZipInputStream(new BufferedInputStream(fileInputStream))) {

            ZipEntry zipEntry;
            int count;

            byte[] buffer = new byte[1024];

            while ((zipEntry = inputStream.getNextEntry()) != null) {

                String currentFileName = zipEntry.getName();

                // Skip entries that would resolve outside the target folder
                File targetFile = new File(filesDirFolder.getAbsolutePath() + File.separator + currentFileName);
                // For files dir F, an entry "../x.so" resolves to F's parent and is skipped; the
                // trailing separator also stops a sibling such as F + "2" from passing the prefix
                // test.
                if (!targetFile.getCanonicalPath().startsWith(filesDirFolder.getCanonicalPath() + File.separator)) {
                    continue;
                }

                // A file entry whose parent folder does not exist yet fails to open, which ends
                // extraction with false.
                if (zipEntry.isDirectory()) {
                    File fmd = new File(filesDirFolder.getAbsolutePath() + File.separator + currentFileName);
                    fmd.mkdirs();
                    continue;
                }

                try (FileOutputStream directOutputStream = new FileOutputStream(filesDirFolder.getAbsolutePath() + File.separator + currentFileName)) {
                    while ((count = inputStream.read(buffer)) != -1) {
                        directOutputStream.write(buffer, 0, count);
                    }
                }
                inputStream.closeEntry();
            }
            inputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "unzip so file failed in unpack zip", e);
        }
        return false;
    }

}
