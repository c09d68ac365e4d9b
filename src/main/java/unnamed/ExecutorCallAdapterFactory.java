/*
 * Builds call adapters for methods whose return type is a parameterized Call. It extracts the
 * response type and attaches the callback executor unless the method carries SkipCallbackExecutor.
 * Any other raw return type gets null.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
   public final Executor callbackExecutor;

   public ExecutorCallAdapterFactory(Executor callbackExecutor) {
      this.callbackExecutor = callbackExecutor;
   }

   @Override
   public final CallAdapter adapt(Type returnType, Annotation[] annotations) {

      if (TypeUtils.getRawType(returnType) != Call.class) {
         return null;
      } else if (returnType instanceof ParameterizedType) {
         // For Call<List<User>> this yields List<User>; for Call<? extends Foo> it yields the
         // upper bound Foo.
         Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType)returnType);
         Executor executor;
         if (TypeUtils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
            executor = null;
         } else {
            executor = this.callbackExecutor;
         }

         return new CallAdapterImpl(13, responseType, executor, false);
      } else {
         // A raw Call with no type argument reaches this branch.
         Check.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
         return null;
      }
   }
}
