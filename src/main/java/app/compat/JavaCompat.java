/*
 * Static helpers that turn Android locale lists, iterators, optionals and futures into plain
 * java.util calls, each forwarding to one library call.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Iterator;
import java.util.Locale;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import retrofit2.HttpException;

import streams.SpliteratorSource;

public abstract class JavaCompat {
   public static Locale firstLocale(final LocaleList list) {
      return list.get(0);
   }

   /**
    * The size is reported as unknown and only ORDERED is set, so streams built on it keep
    * iteration order but split poorly for parallel work.
    */
   public static Spliterator toSpliterator(final Iterator it) {
      return Spliterators.spliteratorUnknownSize(it, Spliterator.ORDERED);
   }

   // Sequential, ordered stream over the spliterator the source supplies
   public static Stream toStream(final SpliteratorSource it) {
      return StreamSupport.stream(it, Spliterator.ORDERED, false);
   }

   /**
    * If the future is already completed, this call has no effect and its false result is dropped.
    */
   public static void completeFuture(final CompletableFuture future, final Object value) {
      future.complete(value);
   }

   public static void completeWithError(final CompletableFuture future, final Throwable err) {
      future.completeExceptionally(err);
   }

   public static void completeWithHttpError(final CompletableFuture future, final HttpException err) {
      future.completeExceptionally(err);
   }

   /**
    * An empty Optional yields null, so callers must null-check.
    */
   public static Object unwrapOptional(final Optional opt) {
      return opt.orElse(null);
   }
}
