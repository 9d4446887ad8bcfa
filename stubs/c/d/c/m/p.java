// Stand-in for FirebaseUser (p): r() the display name, t() the email.
package c.d.c.m;

public class p {
    private final String displayName, email;

    public p(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String r() {
        return displayName;
    }

    public String t() {
        return email;
    }
}
