/*
 * Counts a CountDownLatch down on task success, failure, cancellation or completion, so a waiting
 * thread wakes however the task ends. The no-argument constructor makes a latch of 1 that the
 * first callback opens. If the listener is registered for both success and completion, one task
 * counts down twice.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCompletionListener implements OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener {
   public final CountDownLatch latch;

   public LatchCompletionListener(CountDownLatch latch) {
      this.latch = latch;
   }

   public LatchCompletionListener() {
      this.latch = new CountDownLatch(1);
   }

   @Override
   public final void onCanceled() {
      this.latch.countDown();
   }

   @Override
   public final void onComplete(Task task) {
      this.latch.countDown();
   }

   @Override
   public final void onFailure(Exception exception) {
      this.latch.countDown();
   }

   @Override
   public final void onSuccess(Object object) {
      this.latch.countDown();
   }
}
