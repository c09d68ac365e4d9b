/*
 * Implements one Function0 whose invoke picks a small action by kind and applies it to the two
 * captured objects, first and second. Most branches do one of three things: forward to a screen or
 * dialog helper, fill a ValueRef, or change shared state such as an HTTP/2 connection, a back
 * stack or a JSON name map. They return either the helper's result or uy5.a. Kinds 8 and 9 work
 * together: applying received HTTP/2 settings in kind 8 schedules a kind-9 runner that hands the
 * merged settings to the connection's listener. Any kind outside 0 to 28 falls through to the
 * profile-selection branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import com.obmefen.blocker.dashboard.block_in_browser.domain.model.BlockInAppBrowserModel;
import com.obmefen.blocker.dashboard.block_in_browser.presenter.InAppBrowserAppsDialog;
import com.obmefen.blocker.focus_mode.ui.FocusModeBlockScreen;
import com.obmefen.blocker.focus_mode.ui.fragments.ScheduleFocusFragment;
import com.obmefen.blocker.focus_profile.data.focusprofile.FocusProfile;
import com.obmefen.blocker.launcher_screen.new_onboarding.NewOnboardingScreenKt;
import com.obmefen.blocker.launcher_screen.new_onboarding.NobPurpose;
import com.obmefen.blocker.presenter.activity.MainActivity;
import com.obmefen.blocker.presenter.dialog.long_sentence_password_protection.LongSentencePasswordProtectionDialogKt;
import com.obmefen.blocker.presenter.root.FocusActivityFragment;
import com.posthog.internal.replay.PostHogSessionReplayHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.internal.JsonException;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Android10Platform;
import okhttp3.internal.platform.AndroidPlatform;
import okhttp3.internal.platform.Platform;

public final class ActionRunner implements Function0
{
	/**
	 * Selects the branch in invoke; the required runtime types of first and second depend on it,
	 * and a mismatched pair fails with ClassCastException at the casts.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	/**
	 * The caller must pass objects whose types match the casts in the branch for this kind.
	 */
	public ActionRunner(int kind, Object first, Object second)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Builds a kind-20 runner that, when invoked, cuts the back stack down to the entries before
	 * stackEntry.
	 */
	public ActionRunner(BackStackState backStackState, StackEntry stackEntry, boolean flag)
	{
		this.kind = 20;
		this.first = backStackState;
		this.second = stackEntry;
	}

	@Override
	public final Object invoke()
	{
		// result stays null on paths that assign nothing, which kinds 12 and 27 can return; i
		// serves as the loop index in kinds 8 and 21.
		Object result = null;
		Http2Stream[] streams = null;
		int i = 0;
		switch(this.kind)
		{
			case 0:
			{
				((EntryRemover) this.first).remove((StackEntry) this.second, false);
				result = uy5.a;
				return result;
			}
			case 1:
			{
				return FocusActivityFragment.enterFocusClick((FocusActivityFragment) this.first, (UiState) this.second);
			}
			case 2:
			{
				return FocusModeBlockScreen.launchHomeAndHide((ComposeView) this.first, (FocusModeBlockScreen) this.second);
			}
			// Kinds 3 to 5 store a freshly read value into the shared ValueRef so the caller can
			// read it after invoke returns.
			case 3:
			{
				((ValueRef) this.first).value = LocalValues.readLocal((LocalConsumerNode) this.second, LocalHolder.local);
				result = uy5.a;
				return result;
			}
			case 4:
			{
				((ValueRef) this.first).value = ((ValueProviderNode) this.second).currentValue();
				result = uy5.a;
				return result;
			}
			case 5:
			{
				((ValueRef) this.first).value = LocalValues.readLocal((LocalReaderNode) this.second, LocalHolder.local);
				result = uy5.a;
				return result;
			}
			case 6:
			{
				((NodeDispatcher) this.first).dispatch((Modifier.Node) this.second);
				result = uy5.a;
				return result;
			}
			// Passes the stream to connection.a.c; if that throws IOException, the stream's e is
			// called with PROTOCOL_ERROR and the cause, and an IOException from that call is
			// ignored, so this branch never throws IOException.
			case 7:
			{
				Http2Connection http2Connection = (Http2Connection) this.first;
				Http2Stream http2Stream = (Http2Stream) this.second;
				try
				{
					if (false)
					{
						throw (IOException) null;
					}
					http2Connection.a.c(http2Stream);
				}
				catch (IOException e)
				{
					Android10Platform platform = Platform.a;
					Platform.a.getClass();
					int platformFlag = AndroidPlatform.d;
					try
					{
						if (false)
						{
							throw (IOException) null;
						}
						http2Stream.e(ErrorCode.PROTOCOL_ERROR, e);
					}
					catch (IOException unused)
					{
					}
				}
				result = uy5.a;
				return result;
			}
			// Applies settings received from the peer: under the C lock and then the connection's
			// own monitor it merges them over the current settings and stores the result in
			// connection.x. It then schedules a kind-9 runner for the listener and writes the
			// merged settings through C; a write IOException fails the connection with
			// PROTOCOL_ERROR.
			case 8:
			{
				Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable) this.first;
				Settings settings = (Settings) this.second;
				// mergedRef carries the merged settings out of the locks to the scheduled kind-9
				// runner and to the write through C.
				ValueRef mergedRef = new ValueRef();
				Http2Connection connection = readerRunnable.this$0;
				long delta;
				synchronized (connection.C)
				{
					synchronized (connection)
					{
						Settings oldSettings = connection.x;
						Settings mergedSettings = new Settings();
						oldSettings.getClass();
						// Merge the current settings with the received ones; received values win.
						for (int id = 0; id < 10; id++)
						{
							// Bit id of the a mask says whether slot id holds a value in b; only
							// ids 0 to 9 are examined.
							if ((1 << id & oldSettings.a) != 0)
							{
								mergedSettings.b(id, oldSettings.b[id]);
							}
						}
						// The received pass runs second, so its values overwrite old ones: old id
						// 4 = 100 and received id 4 = 200 gives 200, while an id set only in the
						// old settings is kept.
						for (int id = 0; id < 10; id++)
						{
							if ((1 << id & settings.a) != 0)
							{
								mergedSettings.b(id, settings.b[id]);
							}
						}
						mergedRef.value = mergedSettings;
						// delta is the change in the a() value, e.g. 100 before and 160 after
						// gives 60; the stream array is captured only when delta is non-zero and
						// streams exist.
						delta = (long) mergedSettings.a() - oldSettings.a();
						if (delta != 0L && !connection.b.isEmpty())
						{
							streams = (Http2Stream[]) connection.b.values().toArray(new Http2Stream[0]);
						}
						Settings newSettings = (Settings) mergedRef.value;
						newSettings.getClass();
						connection.x = newSettings;
						// The listener call runs later as its own queued task, not inside these
						// locks.
						TaskQueue.b(connection.p, connection.c + " onSettings", new ActionRunner(9, connection, mergedRef), 6);
					}
					try
					{
						connection.C.e((Settings) mergedRef.value);
					}
					catch (IOException e2)
					{
						ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
						connection.e(errorCode, errorCode, e2);
					}
				}
				// Streams are adjusted after both connection locks are released, each under its
				// own monitor: e changes by delta, which may be negative, and waiting threads are
				// woken only when delta is positive.
				if (streams != null)
				{
					int length = streams.length;
					while (i < length)
					{
						Http2Stream stream = streams[i];
						synchronized (stream)
						{
							stream.e += delta;
							if (delta > 0L)
							{
								stream.notifyAll();
							}
						}
						i++;
					}
				}
				return uy5.a;
			}
			// Runs the listener task scheduled by kind 8, reading the merged settings out of the
			// shared ValueRef.
			case 9:
			{
				Http2Connection connection = (Http2Connection) this.first;
				ValueRef settingsRef = (ValueRef) this.second;
				connection.a.a(connection, (Settings) settingsRef.value);
				result = uy5.a;
				return result;
			}
			case 10:
			{
				return InAppBrowserAppsDialog.onBrowserAppSelected((BlockInAppBrowserModel) this.first, (InAppBrowserAppsDialog) this.second);
			}
			// Builds a map from each alternative name to the index of the element that declares
			// it, after JsonNamingChecks.validate; an element's names count only when it carries
			// exactly one AlternativeNames annotation.
			case 11:
			{
				Descriptor descriptor = (Descriptor) this.first;
				JsonFormat jsonFormat = (JsonFormat) this.second;
				Map linkedHashMap = new LinkedHashMap();
				jsonFormat.configuration.getClass();
				JsonNamingChecks.validate(jsonFormat, descriptor);
				int count = descriptor.elementCount();
				for (int index = 0; index < count; index++)
				{
					Iterable annotations = descriptor.elementAnnotations(index);
					ArrayList arrayList = new ArrayList();
					for (Object obj : annotations)
					{
						if (obj instanceof AlternativeNames)
						{
							arrayList.add(obj);
						}
					}
					AlternativeNames alternativeNames = (AlternativeNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
					if (alternativeNames != null)
					{
						String[] names = alternativeNames.names();
						if (names != null)
						{
							for (String str : names)
							{
								String elementType = dl2.i(descriptor.kind(), SerialKinds.ENUM_KIND) ? "enum value" : "property";
								// A repeated name fails, even within one element: if element 0
								// lists a and b and element 1 lists b, the second b throws a
								// JsonException naming both elements.
								if (linkedHashMap.containsKey(str))
								{
									throw new JsonException("The suggested name '" + str + "' for " + elementType + " " + descriptor.elementName(index) + " is already one of the names for " + elementType + " " + descriptor.elementName(((Number) MapUtils.getValue(str, linkedHashMap)).intValue()) + " in " + descriptor);
								}
								linkedHashMap.put(str, index);
							}
						}
					}
				}
				// An empty result is replaced by hj1.a instead of returning the new empty map.
				return linkedHashMap.isEmpty() ? hj1.a : linkedHashMap;
			}
			// Resolves an instance of type from the root scope of the global Koin application,
			// passing parameters along; the application must have been started, otherwise
			// Errors.fail is called with the message.
			case 12:
			{
				Class type = (Class) this.first;
				Function0 parameters = (Function0) this.second;
				KClassRef classRef = KClasses.of(type);
				KoinApp application = KoinGlobals.application;
				if (application != null)
				{
					result = ((RootScope) application.koin.rootScope).get(classRef, null, parameters);
				}
				else
				{
					Errors.fail("KoinApplication has not been started");
				}
				return result;
			}
			// Collects semantics for the node chain into configRef: every node whose kind mask has
			// bit 8 is visited, and a node that clears descendants replaces the config with a
			// fresh one before its properties are applied.
			case 13:
			{
				ComposeNodeFactory composeNodeFactory = (ComposeNodeFactory) this.first;
				ValueRef configRef = (ValueRef) this.second;
				ModifierChain chain = composeNodeFactory.nodes;
				// The tail's aggregate mask lets the whole walk be skipped when no node in the
				// chain has bit 8.
				if ((chain.tail.d_2 & 8) != 0)
				{
					for (Modifier.Node node = chain.head; node != null; node = node.e)
					{
						if ((node.c & 8) != 0)
						{
							Modifier.Node current = node;
							NodeVector pending = null;
							while (current != null)
							{
								if (current instanceof SemanticsNodeSource)
								{
									SemanticsNodeSource semanticsNode = (SemanticsNodeSource) current;
									if (semanticsNode.clearsDescendants())
									{
										SemanticsConfig config = new SemanticsConfig();
										configRef.value = config;
										config.clearing = true;
									}
									if (semanticsNode.mergesDescendants())
									{
										((SemanticsConfig) configRef.value).merging = true;
									}
									semanticsNode.applyTo((PropertyReceiver) configRef.value);
								}
								else if ((current.c & 8) != 0 && (current instanceof DelegatingNodeBase))
								{
									// For a delegating node, a single matching delegate is
									// followed directly through continue, while two or more go
									// onto the pending vector (created with room for 16), together
									// with any node already held in current.
									Modifier.Node delegate = ((DelegatingNodeBase) current).firstDelegate;
									int matchCount = 0;
									while (delegate != null)
									{
										if ((delegate.c & 8) != 0)
										{
											matchCount++;
											if (matchCount == 1)
											{
												current = delegate;
											}
											else
											{
												if (pending == null)
												{
													pending = new NodeVector(new Modifier.Node[16]);
												}
												if (current != null)
												{
													pending.add(current);
													current = null;
												}
												pending.add(delegate);
											}
										}
										delegate = delegate.getChild$ui();
									}
									if (matchCount == 1)
									{
										continue;
									}
								}
								// The next node comes from mm3.p(pending); the inner loop ends
								// once current is null.
								current = mm3.p(pending);
							}
						}
					}
				}
				return uy5.a;
			}
			// Kinds 14 and 15 resolve the lazy scope first, pair it with the holder's current
			// source value, and wrap state, scope and pair in a binding.
			case 14:
			{
				LazyRef lazyRef = (LazyRef) this.first;
				TemplateState templateState = (TemplateState) this.second;
				TemplateDrawScope templateDrawScope = (TemplateDrawScope) lazyRef.getValue();
				StatePair statePair = new StatePair((SourceValue) templateState.holder.source.getValue(), templateDrawScope);
				return new TemplateBinding(templateState, templateDrawScope, statePair);
			}
			case 15:
			{
				LazyRef lazyRef = (LazyRef) this.first;
				RecordState recordState = (RecordState) this.second;
				RecordScope recordScope = (RecordScope) lazyRef.getValue();
				StatePair statePair = new StatePair((SourceValue) ((ValueSource) recordState.holder.source).getValue(), recordScope);
				return new RecordBinding(recordState, recordScope, statePair);
			}
			case 16:
			{
				return new ModelWrapper((HostSpec) this.first, hj1.a, (HostEnv) this.second);
			}
			case 17:
			{
				result = LongSentencePasswordProtectionDialogKt.requestFocusAndShowKeyboard((FocusHandle) this.first, (KeyboardControl) this.second);
				return result;
			}
			case 18:
			{
				return MainActivity.onIndexResult((Integer) this.first, (MainActivity) this.second);
			}
			case 19:
			{
				return MainActivity.onLabelResult((String) this.first, (Integer) this.second);
			}
			// Runs under the back stack lock so reading the entries and writing the truncated list
			// happen as one step.
			case 20:
			{
				BackStackState backStackState = (BackStackState) this.first;
				StackEntry target = (StackEntry) this.second;
				target.getClass();
				synchronized (backStackState.lock)
				{
					fa5 entriesFlow = backStackState.entries;
					Iterable iterable = (Iterable) entriesFlow.getValue();
					Collection kept = new ArrayList();
					Iterator it = iterable.iterator();
					// Keep every entry up to, but not including, the target.
					while (true)
					{
						if (it.hasNext())
						{
							Object next = it.next();
							if (!dl2.i((StackEntry) next, target))
							{
								kept.add(next);
							}
							else
							{
								break;
							}
						}
						else
						{
							break;
						}
					}
					entriesFlow.getClass();
					// If target is absent every entry is kept; for [A, B, C] with target B the new
					// value is [A].
					entriesFlow.m(null, kept);
				}
				result = uy5.a;
				return result;
			}
			// Refreshes the back callback from the entries: it is enabled only with more than one
			// entry, current info comes from the last entry, back info lists the rest from nearest
			// to oldest, and forward info is set to gj1.a.
			case 21:
			{
				BackCallback backCallback = (NavBackCallback) this.first;
				ValueState entriesState = (MutableValueState) this.second;
				backCallback.setEnabled(((List) entriesState.getValue()).size() > 1);
				EntryInfo currentInfo = new EntryInfo((StackEntry) ListUtils.last((List) entriesState.getValue()));
				// For entries [A, B, C] the current info is built from C and back info from [B,
				// A].
				List list = ListUtils.reversed(ListUtils.dropLast((List) entriesState.getValue()));
				ArrayList backInfo = new ArrayList(list.size());
				int size = list.size();
				for (; i < size; i++)
				{
					StackEntry entry = (StackEntry) list.get(i);
					backInfo.add(new EntryInfo(entry));
				}
				gj1 forwardInfo = gj1.a;
				backCallback.currentInfo = currentInfo;
				backCallback.backInfo = backInfo;
				backCallback.forwardInfo = forwardInfo;
				CallbackRegistry registry = backCallback.registry;
				// The host is told of the change only when both the registry and its host are
				// present.
				if (registry != null)
				{
					DispatcherHost host = registry.host;
					if (host != null)
					{
						host.onCallbackChanged(backCallback);
					}
				}
				result = uy5.a;
				return result;
			}
			case 22:
			{
				return NewOnboardingScreenKt.updateSelection((UiState) this.first, (MutableValueState) this.second);
			}
			case 23:
			{
				return NewOnboardingScreenKt.purposeSelection((PurposeCallback) this.first, (NobPurpose) this.second);
			}
			case 24:
			{
				CounterHolder counterHolder = (CounterHolder) this.first;
				PendingAction pendingAction = (PendingAction) this.second;
				// The pending action runs only if the counter reads zero at this moment; otherwise
				// nothing happens.
				if (((AtomicCount) counterHolder.counter).get() == 0) {
					pendingAction.invoke();
				}
				result = uy5.a;
				return result;
			}
			case 25:
			{
				BaseConfig config = (AndroidConfig) this.first;
				ReplayIntegration integration = (ReplayIntegration) this.second;
				ReplayHooks.onSessionChange(config);
				// A failure in the replay handler is logged through the config's logger and not
				// rethrown.
				try
				{
					PostHogSessionReplayHandler postHogSessionReplayHandler = integration.replayHandler;
					if (postHogSessionReplayHandler != null)
					{
						postHogSessionReplayHandler.onSessionIdChanged();
					}
				}
				catch (Throwable th)
				{
					LogHelper.logError("onSessionIdChanged listener failed: ", th, '.', config.logger);
				}
				result = uy5.a;
				return result;
			}
			case 26:
			{
				return ConfigFactory.create((Context) this.first, (AndroidConfig) this.second);
			}
			case 27:
			{
				ReplayViewScanner scanner = (ReplayViewScanner) this.first;
				View view = (View) this.second;
				ScanBuffer scanBuffer = scanner.scanBuffer;
				// The scan buffer is reset before each detection: counts zeroed, size 0, done
				// false; any Throwable is logged and the branch returns null.
				try
				{
					int[] counts = scanBuffer.counts;
					Arrays.fill(counts, 0, counts.length, 0);
					scanBuffer.size = 0;
					scanBuffer.done = false;
					result = scanner.detectCompose(view, scanBuffer);
				}
				catch (Throwable th2)
				{
					LogHelper.logError("Session Replay Compose view detection failed: ", th2, '.', scanner.config.logger);
				}
				return result;
			}
			case 28:
			{
				HashedSlots slots = (HashedSlots) this.first;
				ElementVisitor visitor = (ElementVisitor) this.second;
				Object[] elements = slots.elements;
				long[] metadata = slots.metadata;
				// lastGroup is the index of the final metadata word examined, two less than the
				// array length; an array of fewer than two words visits nothing.
				int lastGroup = metadata.length - 2;
				// Each metadata word describes eight slots; a byte below 0x80 marks an occupied slot.
				if (lastGroup >= 0)
				{
					int group = 0;
					while (true)
					{
						long word = metadata[group];
						// A group is skipped only when every byte has its high bit set, so none of
						// its slots is occupied.
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L)
						{
							// slotsInGroup is 8 for each group before the last and 7 for the last:
							// with lastGroup 3, group 1 gives ~(-2) = 1, shifted to 0, while group
							// 3 gives ~0 = -1, shifted to 1.
							int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
							for (int slot = 0; slot < slotsInGroup; slot++)
							{
								if ((0xffL & word) < 128L)
								{
									visitor.visit(elements[(group << 3) + slot]);
								}
								// Shifting by 8 brings the next slot's byte into the low bits; the
								// element index is group × 8 + slot.
								word >>= 8;
							}
							if (slotsInGroup != 8)
							{
								break;
							}
						}
						if (group == lastGroup)
						{
							break;
						}
						group++;
					}
				}
				result = uy5.a;
				return result;
			}
			// Any kind not listed above, including values beyond 28, is treated as profile
			// selection.
			default:
			{
				return ScheduleFocusFragment.onProfileSelected((ScheduleFocusFragment) this.first, (FocusProfile) this.second);
			}
		}
	}
}
