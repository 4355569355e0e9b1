/*
 * Describes the intro screen of a coach-mark walkthrough: an image, a title and start text stored
 * as ints, plus which of three layouts applies. CoachMarkConfiguration fills these ints with R
 * resource IDs.
 */
package com.obbeza.presto.deals.bean;

public class CoachMarkIntro {
	private int introImage;
	private int introTitle;
	private int introStartText;
	private CoachMarkIntroType coachMarkIntroType;

	/**
	 * Leaves every ID at 0 and the type null. CoachMarkConfiguration uses this constructor and
	 * then sets the image, start text and type but never the title, so the title stays 0.
	 */
	public CoachMarkIntro() {
	}

	public CoachMarkIntroType getCoachMarkIntroType() {
		return coachMarkIntroType;
	}

	public int getIntroImage() {
		return introImage;
	}

	public int getIntroStartText() {
		return introStartText;
	}

	public int getIntroTitle() {
		return introTitle;
	}

	public void setCoachMarkIntroType(CoachMarkIntroType coachMarkIntroType) {
		this.coachMarkIntroType = coachMarkIntroType;
	}

	public void setIntroImage(int introImage) {
		this.introImage = introImage;
	}

	public void setIntroStartText(int introStartText) {
		this.introStartText = introStartText;
	}

	public void setIntroTitle(int introTitle) {
		this.introTitle = introTitle;
	}

	public enum CoachMarkIntroType {
		CoachMarkIntroTitleText, CoachMarkIntroText, CoachMarkIntroImageOnly
	}

	public CoachMarkIntro(int introImage, int introTitle, int introStartText, CoachMarkIntroType coachMarkIntroType) {
		this.introImage = introImage;
		this.introTitle = introTitle;
		this.introStartText = introStartText;
		this.coachMarkIntroType = coachMarkIntroType;
	}

}
