// Stands in for Flutter's autofill configuration of one field: its unique id and editing state.
package autofill;

public final class AutofillEntry {
    public final Object uniqueId;
    public final Object editState;

    public AutofillEntry(final Object uniqueId, final Object editState) {
        this.uniqueId = uniqueId;
        this.editState = editState;
    }
}
