/*
 * Entry point a component implements to fill CarrotLandingActivity's fields.
 */
package com.obbeza.presto.deals.ui.prestocarrots.landing;

public interface CarrotLandingActivityInjector {
	void injectCarrotLandingActivity(CarrotLandingActivity activity);
}
