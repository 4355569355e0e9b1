/*
 * Holds one recent search entry: its keyword, the search type and when it was searched.
 */
package my.lorlelin.app.search;

import java.io.Serializable;
import java.util.Date;

/**
 * 최근본 검색어 VO
 */
public final class RecentSearchVO implements Serializable {

	private static final long serialVersionUID = -7990104710294014936L;

	public String keyword;
	public SearchType searchType;// 조회 대상
	public Date searchDate;
}
