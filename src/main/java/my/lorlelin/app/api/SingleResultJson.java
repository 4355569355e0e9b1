/*
 * Holds a single boolean result flag and prints it as "result=true" or "result=false".
 */
package my.lorlelin.app.api;

public final class SingleResultJson {
	public boolean result;
	@Override
	public String toString() {
		return "result=" + this.result;
	}
}
