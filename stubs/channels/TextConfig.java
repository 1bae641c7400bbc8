// Stands in for Flutter's text input configuration: its autofill entry and the fields of its group.
package channels;

import autofill.AutofillEntry;

public final class TextConfig {
    public final AutofillEntry autofill;
    public final TextConfig[] fields;

    public TextConfig(final AutofillEntry autofill, final TextConfig[] fields) {
        this.autofill = autofill;
        this.fields = fields;
    }
}
