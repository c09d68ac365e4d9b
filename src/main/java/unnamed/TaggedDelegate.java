/*
 * Multi-role adapter: each interface method casts the single delegate field to the type its role
 * needs and forwards to it. The roles cover ad frame layout calls, HTML text spacing, list diff
 * checks, toolbar menu dispatch, connection results, activity results, crash-report continuation,
 * canvas transforms, coded group writing and value providers. Constructors set kind and fill
 * delegate, some with a new helper object. A method called on an instance that holds a delegate of
 * another type fails with ClassCastException. getInstance keeps one lazily made shared instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

// The kind chosen at construction decides which of the implemented roles the delegate serves.
public final class TaggedDelegate implements MenuCallback, AdComponentViewParentApi, ConnectionReportCallback, PopupPositioner, SuccessContinuation, EventBundleListener, ValueProvider, ApplyHandler, HtmlNodeVisitor, SuspendHandler, ActivityResultListener {
   public final int kind;
   public Object delegate;
   public static TaggedDelegate instance;
   public static final OptionsRecord defaultOptions = new OptionsRecord(0, false, false, 0, 0);

   /**
    * Synchronized so that concurrent first calls build a single instance; it uses the constructor
    * that leaves delegate null.
    */
   public static synchronized TaggedDelegate getInstance() {
      if (instance == null) {
         instance = new TaggedDelegate(0, false);
      }
      return instance;
   }

   /**
    * The delegate supplies a packed offset, with x in the high 32 bits and y in the low 32. For
    * each axis, ColorTint.placeWithin gets the anchor edge plus the offset, the popup extent and
    * the window extent. The x call also gets whether layout is left to right, and the y call
    * always gets true. With anchor left 100 and offset x 10, the x start passed is 110.
    */
   @Override
   public final long computeLayoutSize(IntBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupSize) {
      long offset = ((PackedOffset)((Function0)this.delegate).invoke()).packedValue;
      int x = ColorTint.placeWithin(anchorBounds.left + (int)(offset >> 32), (int)(popupSize >> 32), (int)(windowSize >> 32), layoutDirection == LayoutDir.Ltr);
      // Masking y to 32 bits before the OR keeps a negative y from sign-filling the high half that
      // holds x.
      return ColorTint.placeWithin(anchorBounds.top + (int)(offset & 4294967295L), (int)(popupSize & 4294967295L), (int)(windowSize & 4294967295L), true) & 4294967295L | (long)x << 32;
   }

   /**
    * Every addView overload, and each of the other frame layout callbacks below, hands its
    * arguments unchanged to the AdComponentFrameLayout held in delegate.
    */
   @Override
   public final void addView(View view) {
      AdComponentFrameLayout.access$901((AdComponentFrameLayout)this.delegate, view);
   }

   @Override
   public final void addView(View view, int i) {
      AdComponentFrameLayout.access$1001((AdComponentFrameLayout)this.delegate, view, i);
   }

   @Override
   public final void addView(View view, int i, int i4) {
      AdComponentFrameLayout.access$1201((AdComponentFrameLayout)this.delegate, view, i, i4);
   }

   @Override
   public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
      AdComponentFrameLayout.access$801((AdComponentFrameLayout)this.delegate, view, i, layoutParams);
   }

   @Override
   public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
      AdComponentFrameLayout.access$1101((AdComponentFrameLayout)this.delegate, view, layoutParams);
   }

   /**
    * The cast makes a delegate of any other type throw ClassCastException here rather than at the
    * caller.
    */
   @Override
   public final Object apply() {
      return (ApplyResult)this.delegate;
   }

   @Override
   public final void appendSpaceBefore(HtmlNode node) {
      // Spaces go into the StringBuilder held in delegate; non-element nodes are ignored.
      StringBuilder accum = (StringBuilder)this.delegate;
      if (node instanceof HtmlElement) {
         HtmlElement element = (HtmlElement)node;
         ElementTag tag = element.tag;
         HtmlNode next = node.nextSibling();
         // A tag carrying flag 1024 or flag bit 4 skips the child scan below.
         if (!tag.hasFlag(1024) && (tag.flags & 4) == 0) {
            // Without these tag flags, only an element holding a block child gets the space
            int index = 0;
            while (true) {
               if (index >= element.childNodes.size()) {
                  return;
               }
               HtmlNode child = element.childNode(index);
               if (child instanceof HtmlElement && ((HtmlElement)child).isBlock()) {
                  break;
               }
               index++;
            }
         }

         // The following sibling must be text, or an element without flag bit 4; a null or other
         // sibling adds no space.
         if (!(next instanceof HtmlText)) {
            if (!(next instanceof HtmlElement)) {
               return;
            }
            if ((((HtmlElement)next).tag.flags & 4) != 0) {
               return;
            }
         }

         // Example: an unflagged element whose children include a block element, followed by a
         // text sibling, turns accumulated "a" into "a ".
         if (!HtmlText.lastCharIsWhitespace(accum)) {
            accum.append(' ');
         }
      }
   }

   @Override
   public final void appendSpaceAfter(HtmlNode node) {
      // Text nodes are appended in normalised form; elements only add separating spaces, and none
      // while the builder is still empty.
      StringBuilder accum = (StringBuilder)this.delegate;
      if (node instanceof HtmlText) {
         HtmlText text = (HtmlText)node;
         HtmlElement.appendNormalisedText(accum, text);
      } else if (node instanceof HtmlElement) {
         HtmlElement element = (HtmlElement)node;
         if (accum.length() > 0) {
            boolean spaced;
            // Block elements and br are treated alike: each separates words with one space.
            if (!element.isBlock()) {
               spaced = element.nameIs("br");
            } else {
               spaced = true;
            }

            if (spaced) {
               if (!HtmlText.lastCharIsWhitespace(accum)) {
                  accum.append(' ');
                  return;
               }
            } else {
               // Other inline elements need flag 1024 and at least one child. A TaggedCallback of
               // kind 12 then walks the subtree and sets found, and the space is added only when
               // found is set.
               if (!element.tag.hasFlag(1024) || element.childNodes.size() <= 0) {
                  return;
               }

               AtomicBoolean found = new AtomicBoolean(false);
               (new TaggedCallback(found, 12)).traverse(element);
               if (found.get()) {
                  if (!HtmlText.lastCharIsWhitespace(accum)) {
                     accum.append(' ');
                     return;
                  }
               }
            }
         }
      }

   }

   @Override
   public final void bringChildToFront(View view) {
      AdComponentFrameLayout.access$501((AdComponentFrameLayout)this.delegate, view);
   }

   /**
    * Looks up both items by position in the task's old and new lists. Two nulls match, exactly one
    * null throws AssertionError, and two items defer to areContentsTheSame of the differ's
    * configured callback.
    */
   public final boolean contentsMatch(int oldPosition, int newPosition) {
      DiffTask task = (DiffTask)this.delegate;
      Object oldItem = ((List)task.oldList).get(oldPosition);
      Object newItem = ((List)task.newList).get(newPosition);
      boolean same;
      if (oldItem != null && newItem != null) {
         same = ((ItemDiffCallback)((ListDiffer)task.differ).config.diffCallback).areContentsTheSame(oldItem, newItem);
      } else {
         if (oldItem != null || newItem != null) {
            throw new AssertionError();
         }

         same = true;
      }

      return same;
   }

   @Override
   public final void dispatchMenuItemChanged(MenuModel menu) {
      // With no menu builder callback set on the ActionMenuView, the change is dropped.
      MenuCallback callback = ((ActionMenuView)this.delegate).mMenuBuilderCallback;
      if (callback != null) {
         callback.dispatchMenuItemChanged(menu);
      }

   }

   /**
    * Tries the toolbar's menu host helper first, then the toolbar's own click listener, which
    * routes to the window callback with feature id 0. Returns false when the ActionMenuView has no
    * listener or when neither step handles the item.
    */
   @Override
   public final boolean dispatchMenuItem(MenuModel menu, MenuItem item) {
      MenuItemClickListener listener = ((ActionMenuView)this.delegate).mOnMenuItemClickListener;
      if (listener != null) {
         Toolbar toolbar = (Toolbar)((ToolbarMenuClickAdapter)listener).toolbar;
         boolean handled;
         if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
            handled = true;
         } else {
            ToolbarItemClickListener toolbarListener = toolbar.mOnMenuItemClickListener;
            handled = toolbarListener != null ? ((ToolbarItemClickHandler)toolbarListener).host.windowCallback.onMenuItemSelected(0, item) : false;
         }

         if (handled) {
            return true;
         }
      }

      return false;
   }

   /**
    * Error code 0 counts as success and starts getting the remote service with the client's
    * scopes. Any other code goes to the failure listener; with none set, the outcome is dropped.
    */
   @Override
   public final void handleResponse(ConnectionOutcome outcome) {
      boolean success;
      if (outcome.errorCode == 0) {
         success = true;
      } else {
         success = false;
      }

      GmsClientBase client = (GmsClientBase)this.delegate;
      if (success) {
         client.getRemoteService(null, client.getScopes());
      } else if (client.getFailureListener() != null) {
         client.getFailureListener().onConnectionFailed(outcome);
      }
   }

   /**
    * Same lookup as contentsMatch, but exactly one null returns false instead of throwing, and two
    * items defer to areItemsTheSame.
    */
   public final boolean itemsMatch(int oldPosition, int newPosition) {
      DiffTask task = (DiffTask)this.delegate;
      Object oldItem = ((List)task.oldList).get(oldPosition);
      Object newItem = ((List)task.newList).get(newPosition);
      boolean result;
      if (oldItem != null && newItem != null) {
         result = ((ItemDiffCallback)((ListDiffer)task.differ).config.diffCallback).areItemsTheSame(oldItem, newItem);
      } else {
         boolean bothNull;
         if (oldItem == null && newItem == null) {
            bothNull = true;
         } else {
            bothNull = false;
         }

         result = bothNull;
      }

      return result;
   }

   /**
    * Animates from offset with the given velocity, using the delegate as the source. The
    * suspension marker is returned unchanged so the caller suspends; any other value is cast to
    * AnimationResult.
    */
   @Override
   public final Object measureAsync(AnimationScope scope, Float offset, Float velocity, SingleArgFunction onUpdate, ContinuationRef continuation) {
      Object result = LaunchedEffect.animate(scope, offset.floatValue(), AnimationSpecs.create(28, 0.0F, velocity.floatValue()), (SourceHolder)this.delegate, onUpdate, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (AnimationResult)result;
   }

   @Override
   public final void onActivityResult(Object result) {
      ActivityResultData activityResult = (ActivityResultData)result;
      androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager)this.delegate;
      // pollLast takes the newest launch record off the end, so each result consumes one record;
      // if there is no record or its fragment is gone, the result is dropped.
      LaunchedFragmentRecord request = (LaunchedFragmentRecord)manager.mLaunchedFragments.pollLast();
      if (request != null) {
         String who = request.who;
         int requestCode = request.requestCode;
         androidx.fragment.app.Fragment fragment = manager.mFragmentStore.findFragmentByWho(who);
         if (fragment != null) {
            fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
            return;
         }
      }
   }

   @Override
   public final void onAttachedToWindow() {
      AdComponentFrameLayout.access$201((AdComponentFrameLayout)this.delegate);
   }

   @Override
   public final void onDetachedFromWindow() {
      AdComponentFrameLayout.access$301((AdComponentFrameLayout)this.delegate);
   }

   @Override
   public final void onMeasure(int widthSpec, int heightSpec) {
      AdComponentFrameLayout.access$101((AdComponentFrameLayout)this.delegate, widthSpec, heightSpec);
   }

   @Override
   public final void onVisibilityChanged(View view, int visibility) {
      AdComponentFrameLayout.access$701((AdComponentFrameLayout)this.delegate, view, visibility);
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      AdComponentFrameLayout.access$601((AdComponentFrameLayout)this.delegate, hasFocus);
   }

   /**
    * Forwards the bundle to the analytics logger as an event under the two fixed strings shown.
    */
   @Override
   public final void saveState(Bundle bundle) {
      ((AnalyticsLoggerImpl)((AnalyticsLogger)this.delegate)).logEvent("clx", "_ae", bundle);
   }

   @Override
   public final void setLayoutParams(ViewGroup.LayoutParams params) {
      AdComponentFrameLayout.access$001((AdComponentFrameLayout)this.delegate, params);
   }

   @Override
   public final void setMeasuredDimension(int width, int height) {
      AdComponentFrameLayout.access$401((AdComponentFrameLayout)this.delegate, width, height);
   }

   /**
    * A null settings value or an OutOfMemoryError ends at once with a null result and sends
    * nothing. Otherwise the returned task completes once both the app-exception logging and the
    * report sending on the background executor have finished.
    */
   @Override
   public final Task then(Object value) {
      AppSettings settings = (AppSettings)value;
      UncaughtExceptionTask task = (UncaughtExceptionTask)this.delegate;
      if (settings == null) {
         return Tasks.forResult((Object)null);
      } else {
         Throwable throwable = task.throwable;
         CrashController controller = task.controller;
         if (throwable instanceof OutOfMemoryError) {
            return Tasks.forResult((Object)null);
         } else {
            return Tasks.whenAll(CrashController.logAppExceptionEvents(controller), controller.reportingCoordinator.sendReports(null, (WorkerExecutor)controller.backgroundWorker.executor));
         }
      }
   }

   public final void translate(float x, float y) {
      ((CanvasState)this.delegate).getTransform().translate(x, y);
   }

   /**
    * Wire types 3 and 4 are protobuf start-group and end-group, so the message written through
    * output.wrapper sits between matching tags for field i.
    */
   public final void writeMessage(int i, Object object, MessageSchema networkUsage) throws IOException {
      CodedOutput output = (CodedOutput)this.delegate;
      androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a)object;
      output.writeTag(i, 3);
      networkUsage.writeTo(message, output.wrapper);
      output.writeTag(i, 4);
   }

   /**
    * Kind 17 gets a main-looper Handler, 19 a ConcurrentHashMap of initial capacity 16, 29 null,
    * and every other kind an AtomicInteger at 0.
    */
   public TaggedDelegate(int kind) {
      this.kind = kind;
      switch (kind) {
         case 17:
            this.delegate = Handler.createAsync(Looper.getMainLooper());
            break;
         case 19:
            this.delegate = new ConcurrentHashMap(16);
            break;
         case 29:
            this.delegate = null;
            break;
         default:
            this.delegate = new AtomicInteger(0);
      }

   }

   public TaggedDelegate(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * The boolean is ignored and delegate stays null.
    */
   public TaggedDelegate(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * getClass on the list throws NullPointerException for a null list before anything is stored;
    * the source argument is not kept.
    */
   public TaggedDelegate(ListSource source, ArrayList list) {
      this.kind = 20;
      list.getClass();
      this.delegate = list;
   }

   /**
    * writeMessage later passes output.wrapper to the schema, and setting it here makes that this
    * delegate.
    */
   public TaggedDelegate(CodedOutput output) {
      this.kind = 11;
      InternalChecks.checkNotNull(output, "output");
      this.delegate = output;
      output.wrapper = this;
   }

   public TaggedDelegate(EditText editText) {
      this.kind = 22;
      this.delegate = new EditTextHelper(editText);
   }

   public TaggedDelegate(TextView textView) {
      this.kind = 23;
      this.delegate = new TextViewHelper(textView);
   }

   /**
    * Only the task is kept; the label is ignored.
    */
   public TaggedDelegate(UncaughtExceptionTask task, String label) {
      this.kind = 13;
      this.delegate = task;
   }

   public TaggedDelegate(GmsClientBase client) {
      this.kind = 7;
      Objects.requireNonNull(client);
      this.delegate = client;
   }

   /**
    * Unlike contentsMatch and itemsMatch, any null item throws AssertionError here, even when both
    * are null; otherwise the payload comes from getChangePayload.
    */
   public final Object changePayload(int oldPosition, int newPosition) {
      DiffTask task = (DiffTask)this.delegate;
      Object oldItem = ((List)task.oldList).get(oldPosition);
      Object newItem = ((List)task.newList).get(newPosition);
      if (oldItem != null && newItem != null) {
         return ((ItemDiffCallback)((ListDiffer)task.differ).config.diffCallback).getChangePayload(oldItem, newItem);
      } else {
         throw new AssertionError();
      }
   }

   /**
    * Kind 15 builds a new CanvasState on each call from the holder's context and a fresh provider
    * and source of kind 15. Every other kind returns the context's package name, and a null name
    * is reported through ProvidesChecks.reportNull.
    */
   @Override
   public final Object get() {
      switch (this.kind) {
         case 15: {
            Context context = (Context)((ContextHolder)this.delegate).value;
            TaggedProvider provider = new TaggedProvider(15);
            TaggedSource source = new TaggedSource(15);
            return new CanvasState(11, context, provider, source, false);
         }
         default: {
            String packageName = ((Context)((ContextSource)this.delegate).get()).getPackageName();
            if (packageName == null) {
               ProvidesChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
               packageName = null;
            }
            return packageName;
         }
      }
   }

   /**
    * Insets the canvas: f and f3 come off the width, f2 and f4 off the height, and the transform
    * then moves by (f, f2) to the new top-left. Example: size 100 by 50 with insets 10, 5, 20, 5
    * gives 70 by 40, translated by (10, 5).
    */
   public final void adjustSize(float f, float f2, float f3, float f4) {
      CanvasState canvas = (CanvasState)this.delegate;
      DrawTransform p = canvas.getTransform();
      float width = Float.intBitsToFloat((int)(canvas.getSize() >> 32)) - (f3 + f);
      float height = Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) - (f4 + f2);
      long widthBits = Float.floatToRawIntBits(width);
      // Height bits are masked to 32 bits so that a negative height's sign does not overwrite the
      // width in the high half.
      long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
      // The negated comparisons also reject NaN, since NaN >= 0 is false.
      if (!(Float.intBitsToFloat((int)(size >> 32)) >= 0.0f) || !(Float.intBitsToFloat((int)(size & 4294967295L)) >= 0.0f)) {
         ArgChecks.illegalArgument("Width and height must be greater than or equal to zero");
      }
      canvas.setSize(size);
      p.translate(f, f2);
   }

   /**
    * Moves to the pivot packed in j (x high, y low), rotates, then moves back, so the rotation
    * turns about that point instead of the origin. A pivot of (50, 20) gives translate (50, 20),
    * rotate, translate (-50, -20).
    */
   public final void rotateAround(float f, long j) {
      DrawTransform p = ((CanvasState) this.delegate).getTransform();
      float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
      float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
      p.translate(intBitsToFloat, intBitsToFloat2);
      p.rotate(f);
      p.translate(-intBitsToFloat, -intBitsToFloat2);
   }

   /**
    * Same pivot sequence as rotateAround, scaling by f and f2 about the point in j.
    */
   public final void scaleAround(long j, float f, float f2) {
      DrawTransform p = ((CanvasState) this.delegate).getTransform();
      float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
      float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
      p.translate(intBitsToFloat, intBitsToFloat2);
      p.scale(f, f2);
      p.translate(-intBitsToFloat, -intBitsToFloat2);
   }
}
