// Stands in for the document store's field transform operation.
package app.mutation;

public interface FieldTransform {
}
