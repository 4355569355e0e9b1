/*
 * Carries a deal's start and end as long values, together with a display string for each. The
 * numbers and the text are set independently, so nothing here keeps them in step; unset longs read
 * as 0 and unset strings as null.
 */
package com.obbeza.presto.deals.bean;

public class DealPeriod {
	
	private long endDate;
	
	private String startDateText;
	
	private String endDateText;
	
	private long startDate;
	
	public long getEndDate() {
		return endDate;
	}
	
	public String getEndDateText() {
		return endDateText;
	}
	
	public long getStartDate() {
		return startDate;
	}
	
	public String getStartDateText() {
		return startDateText;
	}
	
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	
	public void setEndDateText(String endDateText) {
		this.endDateText = endDateText;
	}
	
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	
	public void setStartDateText(String startDateText) {
		this.startDateText = startDateText;
	}
	
}
