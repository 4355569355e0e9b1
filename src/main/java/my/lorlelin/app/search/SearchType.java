/*
 * Search input modes, each carrying a matching string value.
 */
package my.lorlelin.app.search;

public enum SearchType {
	TEXT("TEXT"),
	VOICE("VOICE");

	final String value;

	SearchType(String value){
		this.value = value;
	}
}
