package app.measurement;

/**
 * One filter outcome: type 0 is an event filter, any other a property filter; a null field leaves
 * the state's entry unchanged.
 */
public final class FilterUpdate {
    public int type;
    public Object filter;
    public Boolean overrideResult;
    public Boolean defaultResult;
    public Long timestamp;
    public Long sequenceTimestamp;
}
