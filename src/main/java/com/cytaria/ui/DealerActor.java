/*
 * Scene2d actor that renders the dealer texture from TableAssets. Its actor size is 1.5 times the
 * image size, and touch input passes through it. setOrientation jumps between two caller-given
 * positions with matching rotations, and draw renders using the actor's current position, size,
 * scale and rotation.
 */
package com.cytaria.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.core.TableAssets.Orientation;

//Draws the dealer image and rotates it with the table orientation
public class DealerActor extends com.badlogic.gdx.scenes.scene2d.Actor {

  final TextureRegion image;
  /**
   * Starts as LANDSCAPE, so a first setOrientation call with LANDSCAPE does nothing, even if the
   * actor is not yet at the given landscape spot.
   */
  Orientation orientation = Orientation.LANDSCAPE;
  private Counter counter;

  public DealerActor(Counter counter) {
    this.counter = counter;
    image = new TextureRegion(TableAssets.textures.get("dealer"));
    // The filter is set on the whole Texture, so every region drawn from that texture is affected,
    // not just this one.
    image.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    // Integer division: a 200x100 region puts the corner at (980, 490), which is half an image
    // size left of and below (1080, 540).
    setPosition(1080f - (image.getRegionWidth()/2), 540f - (image.getRegionHeight()/2));
    // Integer arithmetic again: a 200x100 region gives a 300x150 actor, and a width of 201 gives
    // 301.
    setBounds(getX(), getY(), image.getRegionWidth()*3/2, image.getRegionHeight()*3/2);
    // Disabled touch makes hit tests skip this actor, so touches reach actors behind it.
    setTouchable(Touchable.disabled);
  }

  public float getImageWidth() {
    return image.getRegionWidth();
  }

  public float getImageHeight() {
    return image.getRegionHeight();
  }

  public void setOrientation(float xHor, float yHor, float xVer, float yVer, Orientation orientation, float duration) {
    // A repeated orientation returns early, leaving any running actions untouched.
    if (this.orientation == orientation) {
      return;
    }

    // Any running actions are cancelled before the jump, so a move in progress cannot override the
    // new position.
    clearActions();
    switch (orientation) {
      case PORTRAIT:
        // Rotation turns about the actor's origin, which by default in libGDX is the lower-left
        // corner.
        setRotation(90f);
        setPosition(xVer, yVer);
        break;
      case LANDSCAPE:
        setRotation(0f);
        setPosition(xHor, yHor);
        break;
    }
    this.orientation = orientation;
  }

  @Override
  public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
    // Drawing uses the actor's width and height, not the region size, so the image is stretched to
    // the 1.5x bounds.
    batch.draw(image, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
  }

  public Counter getCounter() {
    return counter;
  }
}
