// Stand-in for the document store's transaction update function.
package app.functions;

import app.core.Transaction;

public interface TransactionFunction {
    Object apply(Transaction transaction);
}
