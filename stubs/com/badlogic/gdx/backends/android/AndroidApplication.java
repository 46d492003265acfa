// Stand-in for LibGDX's Android backend (a renderer and a device, not rebuilt here). The activity
// hands its ApplicationListener to gdx-backend-headless: the listener runs on the headless loop
// thread with a no-op GL and a graphics that reports the device's screen, so assets load and the
// stage acts and draws without pixels.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;

public class AndroidApplication extends Activity {
    private HeadlessApplication gdxApp;
    private ApplicationListener listener;
    private boolean firstResume = true;

    public void initialize(final ApplicationListener listener) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int width = metrics.widthPixels, height = metrics.heightPixels;
        final Graphics[] loop = new Graphics[1]; // the headless loop's graphics: it keeps the frame time
        final Graphics graphics = new MockGraphics() {
            @Override
            public float getDeltaTime() {
                return loop[0].getDeltaTime();
            }

            @Override
            public long getFrameId() {
                return loop[0].getFrameId();
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public BufferFormat getBufferFormat() {
                return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false);
            }
        };
        // before the loop thread starts: its first act is create()
        Gdx.gl = Gdx.gl20 = NoOpGL20.create();
        gdxApp = new HeadlessApplication(new ApplicationListener() {
            @Override
            public void create() {
                loop[0] = Gdx.graphics;
                Gdx.graphics = graphics;
                listener.create();
                listener.resize(width, height);
            }

            @Override
            public void resize(int w, int h) {
                listener.resize(w, h);
            }

            @Override
            public void render() {
                listener.render();
            }

            @Override
            public void pause() {
                listener.pause();
            }

            @Override
            public void resume() {
                listener.resume();
            }

            @Override
            public void dispose() {
                listener.dispose();
            }
        }, new HeadlessApplicationConfiguration());
    }

    @Override
    protected void onPause() {
        if (gdxApp != null) gdxApp.postRunnable(listener::pause);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // as on a device, the first resume follows create() and is not handed on
        if (gdxApp != null && !firstResume) gdxApp.postRunnable(listener::resume);
        firstResume = false;
    }

    @Override
    protected void onDestroy() {
        if (gdxApp != null) gdxApp.exit();
        super.onDestroy();
    }
}
