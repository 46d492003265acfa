/*
 * Debounces a stream of device orientation readings and passes only a settled one to a single
 * listener. initialize must succeed once, with a scheduler and a non-null listener, before
 * validateOrientation is called. It creates the subject and subscribes at once. All state is
 * static, so the process has one validator.
 */
package com.cytaria.n.orientation;

import com.cytaria.helper.DebugLog;

import io.reactivex.functions.Predicate;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class OrientationValidator {
    private static final String TAG = "d";
    private static io.reactivex.subjects.PublishSubject<Orientation> orientationSubject;
    private static OrientationListener listener;
    private static Scheduler scheduler;

    public static void validateOrientation(Orientation orientation) throws Exception {
        if (orientationSubject == null) {
            throw new Exception(TAG + " is not initialized!!");
        }
        // A null orientation fails here on toString with NullPointerException before it reaches
        // the subject.
        DebugLog.write(TAG, "validateOrientation, orientation: " + orientation.toString());
        orientationSubject.onNext(orientation);
    }

    /**
     * Both fields are stored before the checks, so a call that then throws still replaces them.
     * onNext reads listener on each event, but observeOn already captured the first scheduler.
     */
    public static void initialize(Scheduler scheduler, OrientationListener listener) throws Exception {
        OrientationValidator.listener = listener;
        OrientationValidator.scheduler = scheduler;

        if (listener == null) {
            throw new Exception(TAG + " 1.0 needs a ValidationListener to start!!");
        } else if (orientationSubject != null) {
            throw new Exception(TAG + " is already initialized!!");
        }

        orientationSubject = io.reactivex.subjects.PublishSubject.create();

        startValidation();
    }

    /**
     * Each new reading restarts the 500 ms wait. For LANDSCAPE at 0 ms, PORTRAIT at 200 ms and
     * then nothing, LANDSCAPE is dropped and PORTRAIT is delivered at 700 ms.
     */
    private static void startValidation() {
        // Block the null states
        // block intermediate states in 500 milliseconds
        orientationSubject.debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .filter(new Predicate<Orientation>() {
                    @Override
                    public boolean test(Orientation orientation) {
                        DebugLog.write(TAG, "test, orientation: " + orientation.toString());
                        return orientation != null;
                    }
                })
                .observeOn(scheduler)
                .subscribe(new Observer<Orientation>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(Orientation orientation) {
                        DebugLog.write(TAG, "onNext, orientation: " + orientation.toString());
                        // A later initialize call with a null listener sets this field to null
                        // before it throws, and this check covers that case.
                        if (listener != null) {
                            listener.onOrientationValidated(orientation);
                            DebugLog.write(TAG, "sListener.onOrientationValidated, orientation: " + orientation.toString() + ", sListener: " + listener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        DebugLog.write(TAG, "onCompleted");
                    }
                });
    }
}
