// Stands in for the database plug-in's result of an operation.
package result;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {
    void success(Serializable result);

    void error(String message, HashMap details);
}
