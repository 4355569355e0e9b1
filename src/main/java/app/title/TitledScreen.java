/*
 * Declares one method that returns a title as an int resource id.
 */
package app.title;

public interface TitledScreen {
    int titleResId();
}
