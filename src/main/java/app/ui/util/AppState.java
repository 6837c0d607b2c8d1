package app.ui.util;

/**
 * Process-wide mutable flags shared by screens. All values reset when the process restarts.
 */
public class AppState {
  public static boolean dialogShown = false;
  public static boolean refreshing = false;
  public static String pendingUserId = "";
  public static String pendingToken = "";
}
