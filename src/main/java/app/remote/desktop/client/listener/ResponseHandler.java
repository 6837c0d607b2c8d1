package app.remote.desktop.client.listener;

/**
 * Marks the presenter that app rows hand their connect requests to.
 */
public interface ResponseHandler {
}
