/*
 * Names three pre-launch states: loading, proceed, or general error.
 */
package com.obbeza.presto.deals.ui.generic.prelaunch;

public enum PreLaunchState {
	LOADING,
	PROCEED,
	GENERAL_ERROR;
}
