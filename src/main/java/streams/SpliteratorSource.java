package streams;

import java.util.Spliterator;
import java.util.function.Supplier;

/**
 * Supplies the spliterator a stream is built on, drawn only when the stream's terminal operation
 * starts.
 */
public interface SpliteratorSource<T> extends Supplier<Spliterator<T>> {
}
