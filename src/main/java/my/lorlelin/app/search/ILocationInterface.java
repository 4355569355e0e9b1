/*
 * Read access to a location's display name and id.
 */
package my.lorlelin.app.search;

public interface ILocationInterface {
    String getName();
    Long getId();
}
