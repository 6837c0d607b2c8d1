package compat.nav.host;

/**
 * A screen of the app by its name, as AppUtils writes it into text.
 */
public class Screen {
    public final String name;

    public Screen(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
