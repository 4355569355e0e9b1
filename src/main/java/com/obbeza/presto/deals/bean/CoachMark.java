/*
 * Holds one coach-mark step: a library ViewTarget to point at, the ShowcaseOverlay that draws the
 * highlight, and optional text. Callers fill it through a constructor or the setters and read it
 * back through the getters, and nothing here checks any value for null.
 */
package com.obbeza.presto.deals.bean;

import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class CoachMark {
	
	ViewTarget viewTarget;
	
	ShowcaseOverlay coachMarkView ;
	
	String coachMarkText;
	
	public CoachMark() {
		super();
	}
	
	/**
	 * Leaves coachMarkText null, so a caller that needs text must call setCoachMarkText
	 * afterwards.
	 */
	public CoachMark(ViewTarget viewTarget,
					 ShowcaseOverlay coachMarkView) {
		super();
		this.viewTarget = viewTarget;
		this.coachMarkView = coachMarkView;
	}
	
	public CoachMark(ViewTarget viewTarget,
					 ShowcaseOverlay coachMarkView, String coachMarkText) {
		super();
		this.viewTarget = viewTarget;
		this.coachMarkView = coachMarkView;
		this.coachMarkText = coachMarkText;
	}
	
	public String getCoachMarkText() {
		return coachMarkText;
	}
	
	public ShowcaseOverlay getCoachMarkView() {
		return coachMarkView;
	}
	
	public ViewTarget getViewTarget() {
		return viewTarget;
	}
	
	public void setCoachMarkText(String coachMarkText) {
		this.coachMarkText = coachMarkText;
	}

	public void setCoachMarkView(ShowcaseOverlay coachMarkView) {
		this.coachMarkView = coachMarkView;
	}

	public void setViewTarget(ViewTarget viewTarget) {
		this.viewTarget = viewTarget;
	}
	
}
