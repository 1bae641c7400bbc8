package app.measurement;

/**
 * One filter outcome: type 0 is an event filter, any other a property filter; a null field leaves
 * the state's entry unchanged.
 */
public final class FilterUpdate {
    /**
     * 0 marks an event filter; every other value, negatives too, a property filter.
     */
    public final int type;
    public final Object filter;
    /**
     * Boxed so that null can mean leave the entry unchanged.
     */
    public final Boolean overrideResult;
    public final Boolean defaultResult;
    public final Long timestamp;
    public final Long sequenceTimestamp;

    public FilterUpdate(final int type, final Object filter, final Boolean overrideResult, final Boolean defaultResult,
            final Long timestamp, final Long sequenceTimestamp) {
        this.type = type;
        this.filter = filter;
        this.overrideResult = overrideResult;
        this.defaultResult = defaultResult;
        this.timestamp = timestamp;
        this.sequenceTimestamp = sequenceTimestamp;
    }
}
