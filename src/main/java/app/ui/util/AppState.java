/*
 * Process-wide mutable flags and connection settings, starting false and empty until other code
 * assigns them.
 */
package app.ui.util;

public class AppState {
  public static boolean networkAvailable = false;
  public static boolean socketLive = false;
  public static String apiKey = "";
  public static String baseUrl = "";
}
