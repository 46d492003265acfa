/*
 * Debounces game run-state changes and hands only a state that held for 400 ms to one
 * ValidationListener, on the scheduler given to initialize. initialize must succeed once before
 * validateGameState, or that call throws. A second initialize throws as well. All state is static,
 * so the process has one validator.
 */
package com.cytaria.n.state;

import com.cytaria.helper.DebugLog;

import io.reactivex.functions.Predicate;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class GameStateValidator {
    private static final String TAG = "b";
    private static ValidationListener listener;
    private static Scheduler scheduler;

    private static io.reactivex.subjects.PublishSubject<GameState> stateSubject;

    public static void validateGameState(GameState state) throws Exception {
        if (stateSubject == null) {
            throw new Exception(TAG + " is not initialized!!");
        }
        // A null state fails here on toString with NullPointerException before it reaches the
        // subject.
        DebugLog.write(TAG, "validateGameState, GameState: " + state.toString());
        stateSubject.onNext(state);
    }

    /**
     * Listener and scheduler are stored before the checks, so a call that then throws still
     * replaces them. onNext reads listener on each event, but observeOn already captured the first
     * scheduler.
     */
    public static void initialize(Scheduler scheduler, ValidationListener listener) throws Exception {
        GameStateValidator.listener = listener;
        GameStateValidator.scheduler = scheduler;

        if (listener == null) {
            throw new Exception(TAG + " 1.0 needs a ValidationListener to start!!");
        } else if (stateSubject != null) {
            throw new Exception(TAG + " is already initialized!!");
        }

        stateSubject = io.reactivex.subjects.PublishSubject.create();

        startValidation();
    }

    /**
     * Each new state restarts the 400 ms wait. For RUN at 0 ms, PAUSE at 150 ms and then nothing,
     * RUN is dropped and PAUSE is delivered at 550 ms.
     */
    private static void startValidation() {
        // Block the null states
        // block intermediate states in 400 milliseconds
        stateSubject
                .debounce(400L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .filter(new Predicate<GameState>() {
                    @Override
                    public boolean test(GameState gameState) {
                        DebugLog.write(TAG, "test, GameState: " + gameState.toString());
                        return gameState != null;
                    }
                })
                .observeOn(scheduler)
                .subscribe(new Observer<GameState>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(GameState gameState) {
                        DebugLog.write(TAG, "onNext, GameState: " + gameState.toString());
                        listener.onGameStateValidated(gameState);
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
