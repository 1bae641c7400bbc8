package ump.consent;

/**
 * A data class containing the raw resources of a ConsentForm.
 */
public final class ConsentFormResource {
    /**
     * Holds the two raw strings of a form as given; no checks are made.
     */
    public ConsentFormResource(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public final String title;
    public final String body;
}
