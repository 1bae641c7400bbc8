// Stand-in for the consent SDK's form load success listener.
package listeners;

import ump.consent.ConsentFormImpl;

public interface FormLoadSuccessListener {
    void onFormLoadSuccess(ConsentFormImpl form);
}
