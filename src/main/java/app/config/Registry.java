/*
 * Holds one static Registry reference, null until something assigns it.
 */
package app.config;

public class Registry {

    public static Registry instance;
}
