/*
 * Holds one string value paired with an index that the constructor always sets to 2.
 */
package my.lorlelin.app.ga;

public final class CustomDimensionData {
 
    public final int idx;
    public final String value;
 
    public CustomDimensionData(String v) {
        idx = 2;
        this.value = v;
    }
}
