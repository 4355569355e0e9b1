/*
 * Decides from a per-type flag in shared preferences whether a coach-mark walkthrough may be
 * shown, and prepares the caption list and intro for one walkthrough. setCoachMark writes
 * localized captions into the caller's CoachMark list and keeps that same list. It also builds a
 * fresh image-only intro on each call. Both getters return null until setCoachMark has run.
 */
package com.obbeza.presto.deals.bean;

import android.content.Context;

import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.util.List;

import my.lorlelin.app.R;

public class CoachMarkConfiguration {
	private List<CoachMark> coachMarks;
	private CoachMarkIntro coachMarkIntro;

	public CoachMarkIntro getCoachMarkIntro() {
		return coachMarkIntro;
	}

	public List<CoachMark> getCoachMarks() {
		return coachMarks;
	}

	public enum CoachMarkType {
		CoachMarkLuckyMoney, CoachMarkWithdraw, CoachMarkSendMoney
	}

	/**
	 * A missing flag reads as false, so a walkthrough is allowed until its flag is stored as true.
	 * The default branch is reached only by enum constants added later, and those are always
	 * allowed. A null type throws NullPointerException at the switch.
	 */
	public boolean isDisplayAllowed(Context context, CoachMarkType coachMarkType) {
		boolean status;
		switch (coachMarkType) {
		case CoachMarkLuckyMoney:
			status = PreferenceUtils.getBoolean(context,"coachMark","coachMarkLuckyMoney",false);
			break;
		case CoachMarkSendMoney:
			status = PreferenceUtils.getBoolean(context,"coachMark","coachMarkSendMoney",false);
			break;
		case CoachMarkWithdraw:
			status = PreferenceUtils.getBoolean(context,"coachMark","coachMarkWithdraw",false);
			break;
		default:
			return true;
		}
		return !status;
	}

	/**
	 * The list must hold at least four entries for CoachMarkLuckyMoney and three for the other
	 * types, or get throws IndexOutOfBoundsException. Any entries beyond those keep their existing
	 * text.
	 */
	public void setCoachMark(Context context, CoachMarkType coachMarkType, List<CoachMark> coachMarks) {
		switch (coachMarkType) {
		case CoachMarkLuckyMoney:
			coachMarks.get(0).coachMarkText = context.getString(R.string.coach_mark_lm_caption1);
			coachMarks.get(1).coachMarkText = context.getString(R.string.coach_mark_lm_caption2);
			coachMarks.get(2).coachMarkText = context.getString(R.string.coach_mark_lm_caption3);
			coachMarks.get(3).coachMarkText = context.getString(R.string.coach_mark_lm_caption4);
			this.coachMarks = coachMarks;
			break;
		case CoachMarkSendMoney:
			coachMarks.get(0).coachMarkText = context.getString(R.string.coach_mark_sm_caption1);
			coachMarks.get(1).coachMarkText = context.getString(R.string.coach_mark_sm_caption2);
			coachMarks.get(2).coachMarkText = context.getString(R.string.coach_mark_sm_caption3);
			this.coachMarks = coachMarks;
			break;
		case CoachMarkWithdraw:
			coachMarks.get(0).coachMarkText = context.getString(R.string.coach_mark_withdraw_caption1);
			coachMarks.get(1).coachMarkText = context.getString(R.string.coach_mark_withdraw_caption2);
			coachMarks.get(2).coachMarkText = context.getString(R.string.coach_mark_withdraw_caption3);
			this.coachMarks = coachMarks;
			break;
		}
		this.coachMarkIntro = new CoachMarkIntro();
		this.coachMarkIntro.setCoachMarkIntroType(CoachMarkIntro.CoachMarkIntroType.CoachMarkIntroImageOnly);
		this.coachMarkIntro.setIntroImage(R.drawable.public_coach_mark_intro_en);
		this.coachMarkIntro.setIntroStartText(R.string.coach_mark_intro);
	}
}
