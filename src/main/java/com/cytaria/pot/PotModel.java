/*
 * Plain mutable holder of a pot's total, its per-pot values, a display mode and an orientation
 * that starts as landscape; PotWidget writes the total and reads the total and orientation.
 */
package com.cytaria.pot;

import com.cytaria.core.TableAssets.Orientation;

import java.util.List;

public class PotModel {
	public enum PotMode {
		SINGLE, SPLIT
	}

	float value;
	Orientation orientation = Orientation.LANDSCAPE;
	PotMode mode;
	/**
	 * Per-pot amounts; the setter keeps the list reference it is given.
	 */
	List<Float> values;

	public float getValue() {
		return value;
	}

	public void setValue(final float value) {
		this.value = value;
	}

	public void setOrientation(final Orientation orientation) {
		this.orientation = orientation;
	}

	public void setMode(final PotMode mode) {
		this.mode = mode;
	}

	public void setValues(final List<Float> values) {
		this.values = values;
	}

	public List<Float> getValues() {
		return this.values;
	}

	public Orientation getOrientation() {
		return this.orientation;
	}
}
