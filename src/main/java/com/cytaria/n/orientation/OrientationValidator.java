package com.cytaria.n.orientation;

import com.cytaria.helper.DebugLog;

import io.b.d.g;
import io.b.d_2;
import io.b.e_2;

import java.util.concurrent.TimeUnit;

/**
 * Keeps its own static subject and fields, so it is initialized independently of
 * GameStateValidator, under the same one-time rule.
 */
public class OrientationValidator {
    private static final String TAG = "d";
    private static io.b.i.a_2<Orientation> orientationSubject;
    private static OrientationListener listener;
    private static e_2 scheduler;

    /**
     * Throws until initialize has succeeded. orientation.toString() makes a null orientation throw
     * here, before anything is emitted.
     */
    public static void validateOrientation(Orientation orientation) throws Exception {
        if (orientationSubject == null) {
            throw new Exception(TAG + " is not initialized!!");
        }
        DebugLog.write(TAG, "validateOrientation, orientation: " + orientation.toString());
        orientationSubject.a_(orientation);
    }

    /**
     * The fields are assigned before validation, so a call rejected for a null listener or a
     * repeat still overwrites both fields.
     */
    public static void initialize(e_2 scheduler, OrientationListener listener) throws Exception {
        OrientationValidator.listener = listener;
        OrientationValidator.scheduler = scheduler;

        if (listener == null) {
            throw new Exception(TAG + " 1.0 needs a ValidationListener to start!!");
        } else if (orientationSubject != null) {
            throw new Exception(TAG + " is already initialized!!");
        }

        orientationSubject = io.b.i.a_2.a();

        startValidation();
    }

    /**
     * scheduler is captured when this chain is built. Changing the field afterwards does not
     * affect the running chain.
     */
    private static void startValidation() {
        // Block the null states
        // block intermediate states in 500 milliseconds
        orientationSubject.a(500L, TimeUnit.MILLISECONDS)
                .b(io.b.h.a_2.c())
                .a(new g<Orientation>() {
                    @Override
                    public boolean a(Orientation orientation) {
                        DebugLog.write(TAG, "test, orientation: " + orientation.toString());
                        return orientation != null;
                    }
                })
                .a(scheduler)
                .b(new d_2<Orientation>() {
                    @Override
                    public void a(io.b.b.b_2 disposable) {

                    }

                    @Override
                    public void a_(Orientation orientation) {
                        DebugLog.write(TAG, "onNext, orientation: " + orientation.toString());
                        // listener is a static field read at delivery time, so a later initialize
                        // call that stored null before throwing is skipped here.
                        if (listener != null) {
                            listener.onOrientationValidated(orientation);
                            DebugLog.write(TAG, "sListener.onOrientationValidated, orientation: " + orientation.toString() + ", sListener: " + listener);
                        }
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void render() {
                        DebugLog.write(TAG, "onCompleted");
                    }
                });
    }
}
