package com.cytaria.n.state;

import com.cytaria.helper.DebugLog;

import io.b.d.g;
import io.b.d_2;
import io.b.e_2;

import java.util.concurrent.TimeUnit;

/**
 * Holds one static pipeline per process. initialize must succeed once before validateGameState is
 * used, and any later initialize call throws.
 */
public class GameStateValidator {
    private static final String TAG = "b";
    private static ValidationListener listener;
    private static e_2 scheduler;

    private static io.b.i.a_2<GameState> stateSubject;

    /**
     * state.toString() runs before emitting, so a null state throws NullPointerException here and
     * never enters the pipeline.
     */
    public static void validateGameState(GameState state) throws Exception {
        if (stateSubject == null) {
            throw new Exception(TAG + " is not initialized!!");
        }
        DebugLog.write(TAG, "validateGameState, GameState: " + state.toString());
        stateSubject.a_(state);
    }

    /**
     * The listener and scheduler are stored before the checks, so even a call that throws replaces
     * the listener that later states are delivered to.
     */
    public static void initialize(e_2 scheduler, ValidationListener listener) throws Exception {
        GameStateValidator.listener = listener;
        GameStateValidator.scheduler = scheduler;

        if (listener == null) {
            throw new Exception(TAG + " 1.0 needs a ValidationListener to start!!");
        } else if (stateSubject != null) {
            throw new Exception(TAG + " is already initialized!!");
        }

        stateSubject = io.b.i.a_2.a();

        startValidation();
    }

    /**
     * scheduler is read once, when this chain is built. listener is read again on every delivered
     * state.
     */
    private static void startValidation() {
        // Block the null states
        // block intermediate states in 400 milliseconds
        stateSubject
                .a(400L, TimeUnit.MILLISECONDS)
                .b(io.b.h.a_2.c())
                .a(new g<GameState>() {
                    @Override
                    public boolean a(GameState gameState) {
                        DebugLog.write(TAG, "test, GameState: " + gameState.toString());
                        return gameState != null;
                    }
                })
                .a(scheduler)
                .b(new d_2<GameState>() {
                    @Override
                    public void a(io.b.b.b_2 disposable) {

                    }

                    @Override
                    public void a_(GameState gameState) {
                        DebugLog.write(TAG, "onNext, GameState: " + gameState.toString());
                        listener.onGameStateValidated(gameState);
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
