// Stands in for a compiled lambda: applies the function it was made with.
package lambdas;

import java.util.function.Function;

import functions.Codec;

public final class CodecImpl implements Codec {
    private final Function<Object, Object> function;

    public CodecImpl(final Function<Object, Object> function) {
        this.function = function;
    }

    @Override
    public Object apply(final Object value) {
        return function.apply(value);
    }
}
