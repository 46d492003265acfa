package com.cytaria;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.cytaria.core.TableAssets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.robolectric.util.ReflectionHelpers;

/** The table's stage as a hand and an eye reach it (the tests and the start): find, name and touch its actors. */
public final class StageActors {

    private StageActors() {
    }

    /** Runs on the LibGDX thread, where the stage lives. */
    public static <T> T onGdx(Callable<T> read) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result.set(read.call());
            } catch (Exception e) {
                failure.set(e);
            }
            done.countDown();
        });
        if (!done.await(10, TimeUnit.SECONDS)) throw new AssertionError("the LibGDX thread did not answer");
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    /** The visible actors in the group that are wanted, each before the actors inside it. */
    public static List<Actor> all(Group group, Predicate<Actor> wanted) {
        List<Actor> found = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            if (wanted.test(actor)) found.add(actor);
            if (actor instanceof Group) found.addAll(all((Group) actor, wanted));
        }
        return found;
    }

    public static Actor find(Group group, Predicate<Actor> wanted) {
        List<Actor> found = all(group, wanted);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The key TableAssets loaded the texture of an image, or a button, under; null for none. */
    public static String texture(Actor actor) {
        Object drawable = actor instanceof Image ? ((Image) actor).getDrawable() : actor instanceof Button ? ((Button) actor).getStyle().up : null;
        if (!(drawable instanceof TextureRegionDrawable)) return null;
        Map<String, ?> loaded = ReflectionHelpers.getField(TableAssets.textures, "valueMap");
        for (Map.Entry<String, ?> entry : loaded.entrySet()) {
            if (entry.getValue() == ((TextureRegionDrawable) drawable).getRegion().getTexture()) return entry.getKey();
        }
        return null;
    }

    /** An image, or a button, that shows the texture TableAssets has under the key. */
    public static Predicate<Actor> drawn(String texture) {
        return actor -> texture.equals(texture(actor));
    }

    /** A finger down and up on the middle of the actor. */
    public static void tap(Actor actor) throws Exception {
        onGdx(() -> tapNow(actor));
    }

    public static Void tapNow(Actor actor) {
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStageX(middle.x);
            event.setStageY(middle.y);
            actor.fire(event);
        }
        return null;
    }
}
