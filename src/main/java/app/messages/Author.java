/*
 * Holds a message author's name, read through a getter and printed as Author{name='a'}, or
 * name='null' when unset.
 */
package app.messages;

public class Author {

    private String name;

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "Author{" +
                "name='" + this.name + '\'' +
                '}';
    }

}
