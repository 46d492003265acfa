/*
 * Starts a headless libGDX application with a no-op GL and, inside its create callback, calls the
 * three TableAssets loaders; the test thread then checks that they finished, raised nothing and
 * filled the texture and font maps. A latch passes completion from the application's thread back
 * to the test, and a one-slot array carries any thrown error across. The audio is replaced before
 * the loaders run, so each sound request is counted only when its file exists.
 */
package com.cytaria.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.NoOpGL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.files.FileHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** Every texture, font and sound that TableAssets loads is in the assets. */
public class TableAssetsTest {

    @Test
    public void loadsEveryTextureFontAndSound() throws Exception {
        // Counted down once create has run, whether the loaders succeeded or threw, so the wait
        // below can end either way.
        CountDownLatch done = new CountDownLatch(1);
        List<String> sounds = new ArrayList<>();
        // A one-slot array because the anonymous class can only capture effectively final locals,
        // yet must hand back what it caught.
        Throwable[] failure = new Throwable[1];
        // Texture loading calls into GL, and the no-op GL accepts those calls without a display;
        // it is set before the application is built so create already sees it.
        Gdx.gl = Gdx.gl20 = NoOpGL20.create();
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    // the headless audio reads no file: check that each sound exists
                    Gdx.audio = new MockAudio() {
                        @Override
                        public Sound newSound(FileHandle file) {
                            // A path is recorded only when its file exists, so a missing sound
                            // file lowers the count asserted below instead of failing here.
                            if (file.exists()) sounds.add(file.path());
                            return super.newSound(file);
                        }
                    };
                    TableAssets.loadTextures();
                    TableAssets.loadSounds();
                    TableAssets.loadFonts();
                } catch (Throwable t) {
                    // Catching Throwable lets an error thrown on the application's thread,
                    // assertion errors included, reach the test thread, where it fails the test
                    // with its message.
                    failure[0] = t;
                } finally {
                    // Counting down in finally keeps the test from waiting the full 60 seconds
                    // when a loader throws.
                    done.countDown();
                }
            }
        }, new HeadlessApplicationConfiguration());
        try {
            assertTrue(done.await(60, TimeUnit.SECONDS));
            // The message is the failure's text, or "null" when nothing was caught.
            assertNull(String.valueOf(failure[0]), failure[0]);
            // Six sound files requested and found on disk; a missing file gives a smaller count.
            assertEquals(6, sounds.size());
            assertTrue(TableAssets.texturesLoaded && TableAssets.soundsLoaded && TableAssets.fontsLoaded);
            assertNotNull(TableAssets.textures.get("table"));
            assertNotNull(TableAssets.textures.get("red_A"));
            assertNotNull(TableAssets.fonts.get("roboto_medium_white"));
            // A positive cap height shows the font's data was read, not just that a map entry
            // exists.
            assertTrue(TableAssets.fonts.get("roboto_medium_white").getData().capHeight > 0);
        } finally {
            // Exited in finally, so the application's thread is stopped even when an assertion
            // fails.
            app.exit();
        }
    }
}
