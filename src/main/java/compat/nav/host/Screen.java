package compat.nav.host;

/**
 * A screen of the app, as AppUtils writes it into text.
 */
public class Screen {
}
