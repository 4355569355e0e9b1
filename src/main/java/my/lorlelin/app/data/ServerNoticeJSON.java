/*
 * Holds a server notice's title, status, contents and start and end strings; toString labels each
 * field without separators.
 */
package my.lorlelin.app.data;

public final class ServerNoticeJSON {

    public String title;
    public String serverStatus;
    public String contents;
    public String endDt;
    public String startDt;

    @Override
    public final String toString() {
        return String.format("Title:%sserverStatus:%scontents:%sendDt:%sstartDt:%s",
                this.title, this.serverStatus, this.contents, this.endDt, this.startDt);
    }
}
