package app.lib.shared.core.internal.types;

/**
 * Kind of value a checked list holds; its name labels the check's error.
 */
public enum ValueKind {
}
