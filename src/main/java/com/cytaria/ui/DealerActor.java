package com.cytaria.ui;

import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

//Draws the dealer image and rotates it with the table orientation
public class DealerActor extends com.badlogic.gdx.f.a.b_2 {

  final j image;
  Orientation orientation = Orientation.LANDSCAPE;
  private Counter counter;

  /**
   * Subtracts half the image size from each value, so a 200x100 image gives 980 and 490.
   */
  public DealerActor(Counter counter) {
    this.counter = counter;
    image = new j(TableAssets.Images.get("dealer"));
    image.k().a(m.a_2.Linear, m.a_2.Linear);
    a(1080f - (image.n()/2), 540f - (image.o()/2));
    // The second size pair is one and a half times the image, so 200x100 gives 300x150.
    a(l(), m(), image.n()*3/2, image.o()*3/2);
    a(i.disabled);
  }

  public float getImageWidth() {
    return image.n();
  }

  public float getImageHeight() {
    return image.o();
  }

  public void setOrientation(float xHor, float yHor, float xVer, float yVer, Orientation orientation, float duration) {
    // Starts as LANDSCAPE, so a first LANDSCAPE request returns here unchanged.
    if (this.orientation == orientation) {
      return;
    }

    b();
    switch (orientation) {
      case PORTRAIT:
        g(90f);
        a(xVer, yVer);
        break;
      case LANDSCAPE:
        g(0f);
        a(xHor, yHor);
        break;
    }
    // Recorded after the switch, so the early return compares against the last applied value.
    this.orientation = orientation;
  }

  @Override
  public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
    batch.a(image, l(), m(), s(), t(), n(), o(), u(), v(), w());
  }

  public Counter getCounter() {
    return counter;
  }
}
