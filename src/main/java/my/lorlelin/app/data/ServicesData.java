/*
 * Holds a service's title, link and icon, each starting empty.
 */
package my.lorlelin.app.data;

public final class ServicesData {
    public String title = "";
    public String link  = "";
    private String icon  = "";
}
