// Stands in for the data store library's source of data: its data flow, and collection into a collector.
package datastore;

import coroutines.Continuation;
import flows.Data;
import functions.Request;

public interface DataSource {
    Object collect(Request collector, Continuation continuation);

    Data getData();
}
