package app.measurement;

/**
 * Consent status of one kind of storage.
 */
public enum Status {
    /**
     * Declaration order fixes each constant's ordinal and compareTo order.
     */
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
