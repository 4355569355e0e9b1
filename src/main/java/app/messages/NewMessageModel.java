/*
 * Carries one message: type, text, id and timestamp as strings, plus an Author. All are read-only
 * through getters, and toString prints them in a single line.
 */
package app.messages;

public class NewMessageModel {

    private String messageType;
    private String text;
    private String id;
    private String timestamp;
    private Author author;

    public Author getAuthor() {
        return this.author;
    }

    public String getId() {
        return this.id;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getText() {
        return this.text;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        // Nests the author's own toString, so the output ends in author=Author{name='a'}; a null
        // author prints author=null.
        return "NewMessageModel{" +
                "messageType='" + this.messageType + '\'' +
                ", text='" + this.text + '\'' +
                ", id='" + this.id + '\'' +
                ", timestamp='" + this.timestamp + '\'' +
                ", author=" + this.author +
                '}';
    }

}
