// Stand-in for AndEngine's Entity (GLES2-AnchorCenter), under its obfuscated name; no drawing.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.e;

public class a_2 implements c_2, ITouchArea {

	// copy-on-write: the game's network thread attaches children and modifiers while the engine iterates
	private final List<a_2> children = new CopyOnWriteArrayList<a_2>();
	private final List<e> modifiers = new CopyOnWriteArrayList<e>();
	private a_2 parent;
	private float x, y, width, height;
	private float anchorX = 0.5f, anchorY = 0.5f;
	private float scaleX = 1, scaleY = 1, rotation;
	private final org.andengine.util.adt.b.a color = new org.andengine.util.adt.b.a(1, 1, 1, 1);
	private boolean visible = true, ignoreUpdate;
	private int zIndex;
	private Object userData;

	public a_2() {
		this(0, 0);
	}

	public a_2(float pX, float pY) {
		this(pX, pY, 0, 0);
	}

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	/** onUpdate: called by the engine (and by the parent) once per tick. */
	public void onEngineUpdate(float pSecondsElapsed) {
		if (!ignoreUpdate) a(pSecondsElapsed);
	}

	/** onManagedUpdate: entity modifiers, then children. */
	protected void a(float pSecondsElapsed) {
		for (e modifier : modifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) modifiers.remove(modifier);
		}
		for (a_2 child : children) child.onEngineUpdate(pSecondsElapsed);
	}

	/** onManagedDraw: nothing draws in the stand-in, the engine never calls it. */
	protected void a(org.andengine.opengl.util.c pGLState, org.andengine.engine.a.a_2 pCamera) {
	}

	// ITouchArea.onAreaTouched under its three spellings, chained so every override runs
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return a((TouchEvent) pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public boolean a(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/** contains(sceneX, sceneY) */
	public boolean c(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	// AnchorCenter transform: the anchor point sits at (x, y) in the parent's local space (origin bottom-left,
	// y up); scale and rotation (clockwise, degrees) act around the entity's centre.
	private float[] toParent(float pX, float pY) {
		// Rotation and scale always act about the middle here, unlike AndEngine's entity, whose
		// rotation and scale centres can be set on their own.
		float cx = width * 0.5f, cy = height * 0.5f;
		float px = (pX - cx) * scaleX, py = (pY - cy) * scaleY;
		if (rotation != 0) {
			double rad = Math.toRadians(-rotation);
			float rx = (float) (px * Math.cos(rad) - py * Math.sin(rad));
			py = (float) (px * Math.sin(rad) + py * Math.cos(rad));
			px = rx;
		}
		return new float[] { px + cx + x - anchorX * width, py + cy + y - anchorY * height };
	}

	private float[] fromParent(float pX, float pY) {
		float cx = width * 0.5f, cy = height * 0.5f;
		float px = pX - (x - anchorX * width) - cx, py = pY - (y - anchorY * height) - cy;
		if (rotation != 0) {
			double rad = Math.toRadians(rotation);
			float rx = (float) (px * Math.cos(rad) - py * Math.sin(rad));
			py = (float) (px * Math.sin(rad) + py * Math.cos(rad));
			px = rx;
		}
		return new float[] { px / scaleX + cx, py / scaleY + cy };
	}

	public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
		float[] p = { pX, pY };
		for (a_2 entity = this; entity != null; entity = entity.parent) p = entity.toParent(p[0], p[1]);
		return p;
	}

	/**
	 * Each call returns a new array, unlike AndEngine, which reuses one shared array for this
	 * two-argument form.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float[] p = parent == null ? new float[] { pX, pY } : parent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return fromParent(p[0], p[1]);
	}

	// children
	public void c(c_2 pEntity) {
		a_2 child = (a_2) pEntity;
		if (child.parent != null) throw new IllegalStateException("pEntity '" + child.getClass().getSimpleName() + "' already has a parent: '" + child.parent.getClass().getSimpleName() + "'. New parent: '" + getClass().getSimpleName() + "'!");
		children.add(child);
		child.parent = this;
	}

	public boolean d(c_2 pEntity) {
		boolean removed = children.remove(pEntity);
		if (removed) ((a_2) pEntity).parent = null;
		return removed;
	}

	public boolean ac() {
		return parent != null && parent.d(this);
	}

	public void ad() {
		for (a_2 child : children) d(child);
	}

	public int ab() {
		return children.size();
	}

	public c_2 d(int pIndex) {
		return children.get(pIndex);
	}

	public boolean Q() {
		return parent != null;
	}

	public a_2 getParent() {
		return parent;
	}

	public void ae() {
		children.sort(Comparator.comparingInt(child -> child.zIndex));
	}

	public void c(int pZIndex) {
		zIndex = pZIndex;
	}

	// modifiers
	public void a(e pEntityModifier) {
		modifiers.add(pEntityModifier);
	}

	public void ag() {
		modifiers.clear();
	}

	// position and size
	public float T() {
		return x;
	}

	public float U() {
		return y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void d(float pX) {
		x = pX;
	}

	public void e(float pY) {
		y = pY;
	}

	public void d(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public float V() {
		return width;
	}

	public float W() {
		return height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void f(float pWidth) {
		width = pWidth;
	}

	public void g(float pHeight) {
		height = pHeight;
	}

	public void e(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public void l(float pAnchorX, float pAnchorY) {
		anchorX = pAnchorX;
		anchorY = pAnchorY;
	}

	public void u(float pAnchorX) {
		anchorX = pAnchorX;
	}

	public void v(float pAnchorY) {
		anchorY = pAnchorY;
	}

	// scale, rotation, skew
	public float X() {
		return scaleX;
	}

	public float Y() {
		return scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void o(float pScale) {
		scaleX = scaleY = pScale;
	}

	public void setScale(float pScale) {
		o(pScale);
	}

	public void h(float pScaleX, float pScaleY) {
		scaleX = pScaleX;
		scaleY = pScaleY;
	}

	public void setScale(float pScaleX, float pScaleY) {
		h(pScaleX, pScaleY);
	}

	public void m(float pScaleX) {
		scaleX = pScaleX;
	}

	public void setScaleX(float pScaleX) {
		m(pScaleX);
	}

	public void n(float pScaleY) {
		scaleY = pScaleY;
	}

	public void setScaleY(float pScaleY) {
		n(pScaleY);
	}

	public void j(float pRotation) {
		rotation = pRotation;
	}

	/** setSkew(x, y): skew only changes how a shape is drawn, and nothing draws here. */
	public void j(float pSkewX, float pSkewY) {
	}

	/** setSkew(s) */
	public void r(float pSkew) {
	}

	// colour and alpha (the entity keeps its own copy, as AndEngine does)
	public void a(org.andengine.util.adt.b.a pColor) {
		color.set(pColor.a(), pColor.b(), pColor.c(), pColor.d());
	}

	public void a(float pRed, float pGreen, float pBlue, float pAlpha) {
		color.set(pRed, pGreen, pBlue, pAlpha);
	}

	public org.andengine.util.adt.b.a aa() {
		return color;
	}

	public void b(float pAlpha) {
		color.set(color.a(), color.b(), color.c(), pAlpha);
	}

	public float getAlpha() {
		return color.d();
	}

	// flags
	public void a(boolean pVisible) {
		visible = pVisible;
	}

	public boolean P() {
		return visible;
	}

	public void c(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	/** setUserData */
	public void b(Object pUserData) {
		userData = pUserData;
	}

	/** setCullingEnabled: culling only skips drawing, and nothing draws here. */
	public void b(boolean pCullingEnabled) {
	}

	/** dispose: there are no buffers to free. */
	public void ao() {
	}
}
