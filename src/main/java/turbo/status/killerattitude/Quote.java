/*
 * One status row: the id and text read from the database.
 */
package turbo.status.killerattitude;

public class Quote {
    int id;
    String text;

    public Quote(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
