package com.cytaria.helper;

public class ActionHelper {

    //Shrinks the actor's width to zero around its center over the given time
    public static com.badlogic.gdx.f.a.a_2 shrinkBar(final float x, final float drawWidth, final float time) {
        return new com.badlogic.gdx.f.a.a_2() {
            // Counts down from time. A time of zero or less ends on the first step, before any
            // division.
            float elapsedTime = time;

            @Override
            public boolean a(float delta) {
                elapsedTime -= delta;
                if (elapsedTime <= 0f) {
                    a.b(x + (drawWidth / 2));
                    a.d(0f);
                    return true;
                }

                // Linear shrink: drawWidth 100, time 2, 0.5 left gives 25.
                float newWidth = drawWidth * (elapsedTime / time);

                // Centring offset: 100/2 - 25/2 = 37.5 past x.
                a.b(x + (drawWidth / 2 - newWidth / 2));
                a.d(newWidth);

                return false;
            }
        };
    }

    //Grows the actor's width from its center up to the full width over the given time
    public static com.badlogic.gdx.f.a.a_2 growBar(final float x, final float drawWidth, final float time) {
        return new com.badlogic.gdx.f.a.a_2() {
            float elapsedTime = 0;

            @Override
            public boolean a(float delta) {
                elapsedTime += delta;
                // With a non-negative delta, a time of zero ends here before any division.
                if (elapsedTime >= time) {
                    a.b(x);
                    a.d(drawWidth);
                    return true;
                }

                // Same linear ratio, growing: 1.5 of 2 elapsed gives 75 of 100.
                float newWidth = drawWidth * (elapsedTime / time);

                a.b(x + (drawWidth / 2 - newWidth / 2));
                a.d(newWidth);

                return false;
            }
        };
    }
}
