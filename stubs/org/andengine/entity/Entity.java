// Stand-in for AndEngine's Entity: a rectangle in the scene with its update handlers, modifiers and
// children. There is no renderer here, so it draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity {

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mRotation;
	protected float mScale = 1;
	protected boolean mVisible = true;

	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<SingleValueSpanEntityModifier> mEntityModifiers = new ArrayList<SingleValueSpanEntityModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void attachChild(final Entity pEntity) {
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		return this.mChildren.remove(pEntity);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final SingleValueSpanEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** True when the two rectangles overlap. */
	public boolean collidesWith(final Entity pOther) {
		// Compares boxes from position and size alone, so rotation and scale change nothing;
		// AndEngine's shapes test collision on their transformed corners.
		return this.mX < pOther.mX + pOther.mWidth && pOther.mX < this.mX + this.mWidth
				&& this.mY < pOther.mY + pOther.mHeight && pOther.mY < this.mY + this.mHeight;
	}

	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX <= this.mX + this.mWidth && pY >= this.mY && pY <= this.mY + this.mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public void onDraw(final Camera pCamera) {
	}

	public void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	/** Modifiers, then update handlers, then children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mEntityModifiers.size(); i++) {
			this.mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this);
		}
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for (int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
