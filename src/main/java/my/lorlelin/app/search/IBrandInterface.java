/*
 * Read access to a brand's display name and id.
 */
package my.lorlelin.app.search;

public interface IBrandInterface {
    String getName();
    Long getId();
}
