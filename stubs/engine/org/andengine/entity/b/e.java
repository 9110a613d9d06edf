// Stand-in for AndEngine's Scene, under its obfuscated name: touch areas and their dispatch.
package org.andengine.entity.b;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.a_2;

public class e extends a_2 {

	private final List<d> touchAreas = new CopyOnWriteArrayList<d>();
	private final Map<Integer, d> touchAreaBindings = new HashMap<Integer, d>();
	private boolean frontToBack, bindOnActionDown, bindOnActionMove;

	/** registerTouchArea */
	public void a(d pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public void registerTouchArea(d pTouchArea) {
		a(pTouchArea);
	}

	/** clearTouchAreas */
	public void t() {
		touchAreas.clear();
	}

	public void clearTouchAreas() {
		t();
	}

	/** getTouchAreas: the live list */
	public List<d> u() {
		return touchAreas;
	}

	/** setOnAreaTouchTraversalFrontToBack: the last registered area is offered the touch first */
	public void s() {
		frontToBack = true;
	}

	/** setTouchAreaBindingOnActionDownEnabled */
	public void f(boolean pEnabled) {
		bindOnActionDown = pEnabled;
	}

	/** setTouchAreaBindingOnActionMoveEnabled */
	public void g(boolean pEnabled) {
		bindOnActionMove = pEnabled;
	}

	/**
	 * onSceneTouchEvent (scene coordinates): the area bound to the pointer first, then every visible
	 * area that contains the point; true once one of them handles it.
	 */
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {
		final float x = pSceneTouchEvent.b(), y = pSceneTouchEvent.c();
		final int action = pSceneTouchEvent.getAction();
		final Integer pointer = pSceneTouchEvent.getPointerID();
		if (bindOnActionDown || bindOnActionMove) {
			final boolean release = action == org.andengine.input.a.a_2.ACTION_UP || action == org.andengine.input.a.a_2.ACTION_CANCEL;
			final d bound = release ? touchAreaBindings.remove(pointer) : touchAreaBindings.get(pointer);
			if (bound != null && offer(bound, pSceneTouchEvent, x, y)) return true;
		}
		final Object[] areas = touchAreas.toArray();
		for (int i = 0; i < areas.length; i++) {
			final d area = (d) areas[frontToBack ? areas.length - 1 - i : i];
			if (shown(area) && area.c(x, y) && offer(area, pSceneTouchEvent, x, y)) {
				if (bindOnActionDown && pSceneTouchEvent.f() || bindOnActionMove && pSceneTouchEvent.h())
					touchAreaBindings.put(pointer, area);
				return true;
			}
		}
		// With no scene touch listener or child scene here, a touch that no area takes gives
		// false. AndEngine's Scene would then also offer it to its scene touch listener.
		return false;
	}

	private static boolean offer(d pArea, org.andengine.input.a.a_2 pSceneTouchEvent, float pX, float pY) {
		final float[] local = pArea.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return pArea.a(pSceneTouchEvent, local[0], local[1]);
	}

	/** an area hidden itself or through an ancestor is not hit */
	private static boolean shown(d pArea) {
		for (a_2 entity = (a_2) pArea; entity != null; entity = entity.getParent())
			if (!entity.P()) return false;
		return true;
	}
}
