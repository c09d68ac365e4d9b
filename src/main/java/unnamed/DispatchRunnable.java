/*
 * Runs one of many unrelated jobs, chosen by an integer kind fixed at construction, against a
 * target object that each branch casts to the type it expects. The larger branches upload
 * Conversions API events built from a Facebook SDK request, diff Compose semantics for
 * accessibility and content capture, step spring animations and reschedule them through
 * Choreographer, load an emoji font, register a Firebase push token, and flush a legacy on-disk
 * PostHog event queue. The upload branch shares a static event queue and credentials held in
 * CapiTransformerRequests. A kind paired with a target of the wrong type fails with
 * ClassCastException when run is called.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.view.ActionMode;
import android.view.Choreographer;
import android.widget.TextView;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.obmefen.blocker.advanced_settings.BlockingModeActivationDialog;
import com.obmefen.blocker.custom_app_browser.presentation.ui.InAppBrowserActivity;
import com.obmefen.blocker.dashboard.DashFragment;
import com.obmefen.blocker.no_internet.BaseActivity;
import com.obmefen.blocker.presenter.dialog.allow_apps_for_focus_mode_dialog.AllowedAppsForFocusModeDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.posthog.PostHogEvent;
import com.posthog.internal.PostHogApiError;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries exactly one job; run reads kind and target and never changes them.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: values 0 through 28 have their own case and any other value falls
     * to the default legacy-queue flush.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs; only kind 22 checks it for null before
     * use.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Converts one request's JSON parameters into Conversions API events, appends them to the
     * shared queue, and POSTs up to ten of the oldest queued events to the cloud bridge, handing
     * the reply to BatchResponseHandler.
     */
    private final void sendCapiEvents() {
        com.facebook.w request = (com.facebook.w) target;
        com.facebook.b0 behavior = com.facebook.b0.APP_EVENTS;
        HashSet set = CapiTransformerRequests.acceptableCodes;
        com.facebook.b0 errorBehavior = com.facebook.b0.DEVELOPER_ERRORS;
        String graphPath = request.b;
        List pathComponents;
        if (graphPath != null) {
            pathComponents = uc5.G0(graphPath, new String[]{"/"}, 0, 6);
        } else {
            pathComponents = null;
        }
        // A missing graph path, or one that yields other than two components, is logged under
        // developer errors and nothing is queued or sent.
        if (pathComponents == null || pathComponents.size() != 2) {
            com.facebook.c logger = com.facebook.internal.b0.c;
            com.facebook.c.s(errorBehavior, "CAPITransformerWebRequests",
                    "\n GraphPathComponents Error when logging: \n%s", request);
            return;
        }
        String endpoint;
        // If building the endpoint fails with UninitializedPropertyAccessException, the catch logs
        // it and returns before anything is queued.
        try {
            CapiCredentials credentials = CapiTransformerRequests.credentials;
            if (credentials == null) {
                dl2.I("credentials");
                throw null;
            }
            String cloudBridgeUrl = credentials.cloudBridgeUrl;
            CapiCredentials credentials2 = CapiTransformerRequests.credentials;
            if (credentials2 == null) {
                dl2.I("credentials");
                throw null;
            }
            // For a bridge URL U and dataset D the endpoint is U/capi/D/events.
            endpoint = cloudBridgeUrl + "/capi/" + credentials2.datasetId + "/events";
        } catch (UninitializedPropertyAccessException e) {
            com.facebook.c logger = com.facebook.internal.b0.c;
            com.facebook.c.s(errorBehavior, "CAPITransformerWebRequests",
                    "\n Credentials not initialized Error when logging: \n%s", e);
            return;
        }
        // With no graph object, events stays null and the method returns without touching the
        // queue.
        JSONObject graphObject = request.c_2;
        List events;
        if (graphObject != null) {
            HashMap parameters = com.facebook.internal.i0.g(graphObject);
            // A new LinkedHashMap is built so that adding custom_events leaves the parameters map
            // unchanged.
            LinkedHashMap customParameters = new LinkedHashMap(parameters);
            String appEvents = request.e;
            customParameters.put("custom_events", appEvents);
            StringBuilder sb = new StringBuilder();
            for (String name : (Set<String>) customParameters.keySet()) {
                sb.append(name);
                sb.append(" : ");
                sb.append(customParameters.get(name));
                sb.append(System.getProperty("line.separator"));
            }
            com.facebook.c logger = com.facebook.internal.b0.c;
            synchronized (com.facebook.q.b_2) {
            }
            Map map = CapiEventTransformer.topLevelParameters;
            LinkedHashMap userData = new LinkedHashMap();
            LinkedHashMap appData = new LinkedHashMap();
            ArrayList customEvents = new ArrayList();
            LinkedHashMap restOfData = new LinkedHashMap();
            Object eventValue = customParameters.get("event");
            // The parameters must hold a String under event; a missing value leaves eventType null
            // and the equals call below throws.
            String eventType = (String) eventValue;
            // 1 = app install, 2 = custom app events, 3 = other
            int eventKind;
            // Only kinds 1 and 2 produce events; kind 3 skips routing and leaves events null.
            if (eventType.equals("MOBILE_APP_INSTALL")) {
                eventKind = 1;
            } else if (eventType.equals("CUSTOM_APP_EVENTS")) {
                eventKind = 2;
            } else {
                eventKind = 3;
            }
            if (eventKind != 3) {
                // Each parameter is routed by its key: CapiTopLevelField keys go to user_data or
                // app_data, a custom_events string expands into events, the three data-processing
                // keys go to restOfData, and every other key is dropped.
                for (Map.Entry entry : (Set<Map.Entry>) customParameters.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    CapiTopLevelField field = null;
                    // Linear search over the enum by raw value; a key matching no field leaves
                    // field null and takes the else branch.
                    for (CapiTopLevelField candidate : CapiTopLevelField.values()) {
                        if (candidate.rawValue.equals(key)) {
                            field = candidate;
                            break;
                        }
                    }
                    if (field != null) {
                        // A matched top-level field must have a non-null value, or requireNonNull
                        // throws.
                        Objects.requireNonNull(value);
                        Map topLevel = CapiEventTransformer.topLevelParameters;
                        TopLevelFieldTarget fieldTarget = (TopLevelFieldTarget) topLevel.get(field);
                        // A field with no mapping, or a mapping whose section is 0, is dropped.
                        if (fieldTarget != null && fieldTarget.section != 0) {
                            // Ordinal 0 is the section written into userData and ordinal 1 the one
                            // written into appData; other ordinals are dropped.
                            int section = ColorSelector.ordinalOf(fieldTarget.section);
                            if (section == 0) {
                                // The USER_DATA value is a JSON object string whose entries are
                                // merged flat into userData; unparseable JSON adds nothing and the
                                // loop goes on.
                                if (field == CapiTopLevelField.USER_DATA) {
                                    try {
                                        userData.putAll(com.facebook.internal.i0.g(new JSONObject((String) value)));
                                    } catch (JSONException e) {
                                        com.facebook.c logger2 = com.facebook.internal.b0.c;
                                        synchronized (com.facebook.q.b_2) {
                                        }
                                    }
                                } else {
                                    TopLevelFieldTarget userTarget = (TopLevelFieldTarget) topLevel.get(field);
                                    if (userTarget != null && userTarget.parameter != 0) {
                                        // Other fields are stored under the name given by
                                        // dataParameterName; a mapping with parameter 0 is
                                        // skipped.
                                        userData.put(ComposerDeferredUpdater.dataParameterName(userTarget.parameter), value);
                                    }
                                }
                            } else if (section == 1) {
                                TopLevelFieldTarget appTarget = (TopLevelFieldTarget) topLevel.get(field);
                                if (appTarget != null && appTarget.parameter != 0) {
                                    appData.put(ComposerDeferredUpdater.dataParameterName(appTarget.parameter), value);
                                }
                            }
                        }
                    } else {
                        boolean isCustomEvents = key.equals("custom_events");
                        boolean isString = value instanceof String;
                        // custom_events is expanded only when the event kind is 2 and the value is
                        // a String; otherwise the key gets the same data-processing check as any
                        // unmatched key.
                        if (eventKind != 2 || !isCustomEvents || !isString) {
                            // Each of the three candidate codes maps to one data-processing key
                            // name; only a key equal to one of those names is kept in restOfData.
                            int[] options = ColorSelector.valuesOf(3);
                            int option = 0;
                            for (int candidate : options) {
                                String optionKey;
                                if (candidate == 1) {
                                    optionKey = "data_processing_options";
                                } else if (candidate == 2) {
                                    optionKey = "data_processing_options_country";
                                } else if (candidate == 3) {
                                    optionKey = "data_processing_options_state";
                                } else {
                                    throw null;
                                }
                                if (optionKey.equals(key)) {
                                    option = candidate;
                                    break;
                                }
                            }
                            if (option != 0) {
                                restOfData.put(key, value);
                            }
                        } else {
                            ArrayList parsedEvents = new ArrayList();
                            ArrayList transformedEvents;
                            try {
                                // The value must be a JSON array of strings, each itself a JSON
                                // object; any parse failure leaves transformedEvents null, so no
                                // custom events from this request are kept.
                                for (String eventJson : (ArrayList<String>) com.facebook.internal.i0.f(new JSONArray((String) value))) {
                                    parsedEvents.add(com.facebook.internal.i0.g(new JSONObject(eventJson)));
                                }
                                // A null result also covers an array that parsed but held no
                                // events, so nothing is added below.
                                transformedEvents = parsedEvents.isEmpty() ? null : new ArrayList();
                            } catch (JSONException e) {
                                com.facebook.c logger2 = com.facebook.internal.b0.c;
                                synchronized (com.facebook.q.b_2) {
                                    transformedEvents = null;
                                }
                            }
                            if (transformedEvents != null) {
                                for (Map eventMap : (ArrayList<Map>) parsedEvents) {
                                    Map customData = new LinkedHashMap();
                                    Map transformedEvent = new LinkedHashMap();
                                    for (String fieldKey : (Set<String>) eventMap.keySet()) {
                                        CustomEventField eventField = null;
                                        for (CustomEventField candidate : CustomEventField.values()) {
                                            if (candidate.rawValue.equals(fieldKey)) {
                                                eventField = candidate;
                                                break;
                                            }
                                        }
                                        // Keys with no CustomEventField, or whose field has no
                                        // mapping, are skipped.
                                        CustomEventFieldTarget mapping = (CustomEventFieldTarget) CapiEventTransformer.customEventParameters.get(eventField);
                                        if (eventField == null || mapping == null) {
                                            continue;
                                        }
                                        int parameter = mapping.parameter;
                                        int section = mapping.section;
                                        // Section 3 fields go into the nested custom_data map,
                                        // section 0 fields go to the top level of the event, and
                                        // every other section is dropped.
                                        if (section != 0) {
                                            if (section == 3) {
                                                String name = ComposerDeferredUpdater.customDataParameterName(parameter);
                                                Object raw = Objects.requireNonNull(eventMap.get(fieldKey));
                                                Object normalized = Objects.requireNonNull(CapiEventTransformer.normalizeValue(raw, fieldKey));
                                                customData.put(name, normalized);
                                            }
                                        } else {
                                            try {
                                                String name = ComposerDeferredUpdater.customDataParameterName(parameter);
                                                // A name listed in standardEventNames is replaced by
                                                // its capiName, or by an empty string when its entry
                                                // is null; unlisted names pass through as they are.
                                                if (eventField == CustomEventField.EVENT_NAME && (String) eventMap.get(fieldKey) != null) {
                                                    String eventName = (String) Objects.requireNonNull(eventMap.get(fieldKey));
                                                    Map standardEvents = CapiEventTransformer.standardEventNames;
                                                    if (standardEvents.containsKey(eventName)) {
                                                        StandardEventMapping standard = (StandardEventMapping) standardEvents.get(eventName);
                                                        if (standard != null) {
                                                            eventName = standard.capiName;
                                                        } else {
                                                            eventName = "";
                                                        }
                                                    }
                                                    transformedEvent.put(name, eventName);
                                                } else if (eventField == CustomEventField.EVENT_TIME && (Integer) eventMap.get(fieldKey) != null) {
                                                    Object raw = Objects.requireNonNull(eventMap.get(fieldKey));
                                                    Object normalized = Objects.requireNonNull(CapiEventTransformer.normalizeValue(raw, fieldKey));
                                                    transformedEvent.put(name, normalized);
                                                }
                                            } catch (ClassCastException e) {
                                                com.facebook.c logger2 = com.facebook.internal.b0.c;
                                                ErrorFormatter.describe(e);
                                                synchronized (com.facebook.q.b_2) {
                                                }
                                            }
                                        }
                                    }
                                    // custom_data is attached only when at least one section-3
                                    // field was kept.
                                    if (!customData.isEmpty()) {
                                        transformedEvent.put("custom_data", customData);
                                    }
                                    transformedEvents.add(transformedEvent);
                                }
                                customEvents.addAll(transformedEvents);
                            }
                        }
                    }
                }
            }
            if (eventKind != 3) {
                Object installTimestamp = customParameters.get("install_timestamp");
                // These fields are shared by every event built from this request.
                Map commonFields = new LinkedHashMap();
                commonFields.put("action_source", "app");
                commonFields.put("user_data", userData);
                commonFields.put("app_data", appData);
                commonFields.putAll(restOfData);
                // Ordinal 0 is the install kind and ordinal 1 the custom-events kind.
                int kindOrdinal = ColorSelector.ordinalOf(eventKind);
                if (kindOrdinal != 0) {
                    // Custom events are emitted only when at least one was transformed; an empty
                    // list leaves events null.
                    if (kindOrdinal == 1 && !customEvents.isEmpty()) {
                        ArrayList merged = new ArrayList();
                        events = merged;
                        for (Map customEvent : (ArrayList<Map>) customEvents) {
                            Map event = new LinkedHashMap();
                            // Common fields go in first, so a field of the same name in the custom
                            // event overrides them.
                            event.putAll(commonFields);
                            event.putAll(customEvent);
                            merged.add(event);
                        }
                    } else {
                        events = null;
                    }
                } else if (installTimestamp != null) {
                    Map installEvent = new LinkedHashMap();
                    installEvent.putAll(commonFields);
                    installEvent.put("event_name", "MobileAppInstall");
                    installEvent.put("event_time", installTimestamp);
                    events = CollectionsHelper.singletonListOf(installEvent);
                } else {
                    events = null;
                }
            } else {
                events = null;
            }
        } else {
            events = null;
        }
        if (events == null) {
            return;
        }
        CapiTransformerRequests.getTransformedEvents().addAll(events);
        // keep at most 1000 queued events, dropping the oldest
        int overflow = Math.max(0, CapiTransformerRequests.getTransformedEvents().size() - 1000);
        if (overflow > 0) {
            List remaining = RangeHelper.dropFirst(CapiTransformerRequests.getTransformedEvents(), overflow);
            // The trimmed list must be mutable, because the batch step below clears a sublist of
            // it in place.
            if (remaining instanceof ReadOnlyMarker && !(remaining instanceof MutableListMarker)) {
                ColorTint.throwCastException(remaining, "kotlin.collections.MutableList");
                throw null;
            }
            CapiTransformerRequests.transformedEvents = remaining;
        }
        // At most ten events go per request; with 23 queued, ten are sent and 13 stay queued.
        int batchSize = Math.min(CapiTransformerRequests.getTransformedEvents().size(), 10);
        List queued = CapiTransformerRequests.getTransformedEvents();
        // The range runs from 0 to batchSize - 1; when batchSize is 0 it is empty and the shared
        // constant list is used as the batch.
        IndexRange range = new IndexRange(0, batchSize - 1, 1);
        List batch;
        if (range.isEmpty()) {
            batch = gj1.a;
        } else {
            // The batch is copied before the clear below, because a subList view is emptied when
            // its backing range is cleared.
            batch = RangeHelper.copyToList(queued.subList(0, range.last + 1));
        }
        // Batched events leave the shared queue before the request is made; only the handler sees
        // them afterwards.
        CapiTransformerRequests.getTransformedEvents().subList(0, batchSize).clear();
        JSONArray data = new JSONArray(batch);
        Map payload = new LinkedHashMap();
        payload.put("data", data);
        CapiCredentials credentials = CapiTransformerRequests.credentials;
        if (credentials == null) {
            dl2.I("credentials");
            throw null;
        }
        payload.put("accessKey", credentials.accessKey);
        String body = new JSONObject(payload).toString();
        Map headers = Collections.singletonMap("Content-Type", "application/json");
        // The handler is given the batch just removed from the queue along with 1.
        BatchResponseHandler responseHandler = new BatchResponseHandler(batch, 1);
        try {
            URLConnection openedConnection = new URL(endpoint).openConnection();
            HttpURLConnection connection = (HttpURLConnection) openedConnection;
            connection.setRequestMethod("POST");
            Set headerNames = headers.keySet();
            if (headerNames != null) {
                for (String headerName : (Set<String>) headerNames) {
                    connection.setRequestProperty(headerName, (String) headers.get(headerName));
                }
            }
            // Output is enabled for POST and PUT, which getOutputStream requires; here the method
            // is always POST.
            connection.setDoOutput(connection.getRequestMethod().equals("POST") || connection.getRequestMethod().equals("PUT"));
            // Only the connect timeout is set, at 60 seconds; reading the response uses the
            // connection's default.
            connection.setConnectTimeout(60000);
            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
            writer.write(body);
            writer.flush();
            writer.close();
            outputStream.close();
            StringBuilder response = new StringBuilder();
            // The body is read only for status codes in acceptableCodes; for any other code the
            // handler gets an empty string.
            if (CapiTransformerRequests.acceptableCodes.contains(connection.getResponseCode())) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                } catch (Throwable e) {
                    // Closes the reader with the pending exception attached, then rethrows it.
                    ResultUtils.closeFinally(reader, e);
                    throw e;
                }
                reader.close();
            }
            String responseText = response.toString();
            Object[] args = new Object[]{responseText, connection.getResponseCode()};
            com.facebook.c logger = com.facebook.internal.b0.c;
            com.facebook.c.s(behavior, "CAPITransformerWebRequests", "\nResponse Received: \n%s\n%s", args);
            // The handler receives the response text and the status code on every response that
            // reaches this point.
            responseHandler.invoke(responseText, connection.getResponseCode());
        } catch (UnknownHostException e) {
            com.facebook.c logger = com.facebook.internal.b0.c;
            com.facebook.c.s(behavior, "CAPITransformerWebRequests", "Connection failed, retrying: \n%s", e.toString());
            // An unknown host is passed to the handler as status 503 with no body; any other
            // IOException is only logged, so the handler never sees that batch.
            responseHandler.invoke(null, 503);
        } catch (IOException e) {
            com.facebook.c logger = com.facebook.internal.b0.c;
            com.facebook.c.s(errorBehavior, "CAPITransformerWebRequests", "Send to server failed: \n%s", e.toString());
        }
    }

    /**
     * Dispatches on kind to the branch for this job; every case returns right after its work, so
     * there is no fall-through.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Calls b on the compose view.
            case 0:
                ((AbstractComposeView) this.target).b();
                return;
            case 1:
                // Applies the pending search query through the dialog's static helper.
                AllowedAppsForFocusModeDialog.applySearchQuery((AllowedAppsForFocusModeDialog) this.target);
                return;
            case 2: {
                SemanticsChangeChecker checker = (SemanticsChangeChecker) this.target;
                // Measure and layout are forced before the diff so the check sees the current
                // tree; each trace section is closed in finally so sections stay balanced if a
                // step throws.
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    checker.view.r(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    checker.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both steps succeed; if either throws, the flag stays set.
                checker.checkingForSemanticsChanges = false;
                return;
            }
            case 3: {
                CaptureTracker tracker = (CaptureTracker) this.target;
                // When capture is disabled nothing runs and checkingForChanges is left as it was.
                boolean enabled = tracker.isEnabled();
                AndroidComposeView view = tracker.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.r(true);
                        // The previous IDs sit in a hash set whose metadata packs eight one-byte
                        // slot tags into each long, while elements holds the matching IDs at group
                        // * 8 + slot.
                        PackedIntSet previousIds = tracker.previousSemanticsIds;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // skip groups whose eight slots are all empty or deleted
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Earlier groups scan all eight slots and the last group scans
                                    // seven; with lastGroup 1, group 0 gives ~(-1) >>> 31 = 0 and
                                    // 8 slots, and group 1 gives ~0 >>> 31 = 1 and 7 slots.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A tag byte below 128 marks an occupied slot; shifting
                                        // the word right by eight brings the next slot's tag into
                                        // the low byte.
                                        if ((0xffL & word) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            // An ID that was present before but is absent now is
                                            // queued as a VIEW_DISAPPEAR event, and the change
                                            // signal is offered.
                                            if (!tracker.getCurrentSemanticsNodes().contains(id)) {
                                                tracker.pendingEvents.add(new CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                tracker.changeSignal.offer(uy5.a);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // Fewer than eight slots means the final group was just
                                    // scanned, so the walk stops.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events come from comparing the current semantics root with
                            // the previous root.
                            tracker.sendAppearEvents(view.getSemanticsOwner().a(), tracker.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // The snapshot is replaced only after both diffs have read the previous
                        // IDs and root, and then the collected events are sent.
                        tracker.updateSemanticsCopy(tracker.getCurrentSemanticsNodes());
                        tracker.sendPendingEvents();
                        tracker.checkingForChanges = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4: {
                // Finishes the owner's action mode if one is active; a null mode is a no-op.
                ActionMode actionMode = ((ActionModeOwner) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 5: {
                // Advances every registered spring animation by one frame, finishes those that
                // settle, and posts another frame callback while any remain.
                AnimationFrameHandler handler = (AnimationFrameHandler) ((AnimationFrameHandler) this.target).callbackProvider.frameHandler;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = handler.animations;
                // currentTime is compared with delayed start times, while frameTime becomes each
                // animator's new frame timestamp.
                long currentTime = SystemClock.uptimeMillis();
                for (int index = 0; index < animations.size(); index++) {
                    SpringAnimator animator = (SpringAnimator) animations.get(index);
                    // A null entry is an animator finished earlier, waiting to be compacted out
                    // after the loop.
                    if (animator == null) {
                        continue;
                    }
                    DelayedStartMap delayedStarts = handler.delayedStartTimes;
                    Long startTime = (Long) delayedStarts.get(animator);
                    if (startTime != null) {
                        // An animator whose start time has not yet passed is skipped; once it
                        // passes, the entry is removed so the check is not repeated.
                        if (startTime >= currentTime) {
                            continue;
                        }
                        delayedStarts.remove(animator);
                    }
                    long lastFrameTime = animator.lastFrameTime;
                    // A zero lastFrameTime marks the first frame: only the timestamp is recorded
                    // and the current value pushed, without advancing the physics.
                    if (lastFrameTime == 0L) {
                        animator.lastFrameTime = frameTime;
                        animator.setPropertyValue(animator.value);
                        continue;
                    }
                    animator.lastFrameTime = frameTime;
                    float durationScale = SpringAnimator.getFrameHandler().durationScale;
                    // The elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                    // becomes 32 ms; scale 0 uses 2147483647 ms so the spring jumps to rest.
                    long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                    boolean finished = true;
                    float pendingPosition = animator.pendingPosition;
                    // An end request snaps the value to the final position, applying any pending
                    // target first, with zero velocity, and leaves finished true.
                    if (animator.endRequested) {
                        if (pendingPosition != Float.MAX_VALUE) {
                            animator.spring.finalPosition = pendingPosition;
                            animator.pendingPosition = Float.MAX_VALUE;
                        }
                        animator.value = (float) animator.spring.finalPosition;
                        animator.velocity = 0.0F;
                        animator.endRequested = false;
                    } else {
                        SpringParameters spring = animator.spring;
                        float value = animator.value;
                        float velocity = animator.velocity;
                        // A pending target is applied halfway through the step so the motion bends
                        // toward it instead of jumping.
                        if (pendingPosition != Float.MAX_VALUE) {
                            // advance half a frame toward the old target, then half toward the new one
                            long halfDelta = deltaTime / 2L;
                            SpringState halfway = spring.advance(value, velocity, halfDelta);
                            SpringParameters updated = animator.spring;
                            updated.finalPosition = animator.pendingPosition;
                            animator.pendingPosition = Float.MAX_VALUE;
                            SpringState state = updated.advance(halfway.value, halfway.velocity, halfDelta);
                            animator.value = state.value;
                            animator.velocity = state.velocity;
                        } else {
                            SpringState state = spring.advance(value, velocity, deltaTime);
                            animator.value = state.value;
                            animator.velocity = state.velocity;
                        }
                        // The value is clamped to [minValue, maxValue] before the settle test.
                        float clamped = animator.value = Math.min(animator.value = Math.max(animator.value, animator.minValue), animator.maxValue);
                        float currentVelocity = animator.velocity;
                        SpringParameters current = animator.spring;
                        current.getClass();
                        // The spring counts as settled only when both the speed and the distance
                        // to the final position are under their thresholds; it then snaps exactly
                        // to the final position.
                        if (Math.abs(currentVelocity) < current.velocityThreshold && Math.abs(clamped - (float) current.finalPosition) < current.valueThreshold) {
                            animator.value = (float) animator.spring.finalPosition;
                            animator.velocity = 0.0F;
                            finished = true;
                        } else {
                            finished = false;
                        }
                    }
                    // Clamps again and pushes the value to the animated property on every path,
                    // settled or not.
                    animator.setPropertyValue(animator.value = Math.max(animator.value = Math.min(animator.value, animator.maxValue), animator.minValue));
                    if (finished) {
                        // Finishing marks the animator stopped and takes it out of the frame
                        // handler's delayed starts and list.
                        ArrayList endListeners = animator.endListeners;
                        animator.running = false;
                        AnimationFrameHandler frameHandler = SpringAnimator.getFrameHandler();
                        frameHandler.delayedStartTimes.remove(animator);
                        ArrayList handlerAnimations = frameHandler.animations;
                        int position = handlerAnimations.indexOf(animator);
                        if (position >= 0) {
                            // The slot is nulled instead of removed so the outer loop's indices
                            // stay valid; listDirty asks for compaction after the loop.
                            handlerAnimations.set(position, null);
                            frameHandler.listDirty = true;
                        }
                        // Resetting lastFrameTime makes the next start take the first-frame path
                        // again.
                        animator.lastFrameTime = 0L;
                        animator.startValueSet = false;
                        for (int i = 0; i < endListeners.size(); i++) {
                            if (endListeners.get(i) != null) {
                                SeekEndListener listener = (SeekEndListener) endListeners.get(i);
                                float progress = animator.value;
                                SeekController controller = listener.controller;
                                TransitionEvent endEvent = TransitionEvent.END;
                                TransitionGroup transition = controller.transition;
                                // Progress below 1 detaches the first child's successor, moves the
                                // transition from the current play time to its total duration,
                                // runs any reset action, clears running animators, and then sends
                                // END to the detached successor; otherwise END goes to the group
                                // listeners.
                                if (progress < 1.0F) {
                                    long duration = transition.totalDuration;
                                    TransitionNode child = transition.getChild(0);
                                    TransitionNode successor = child.successor;
                                    child.successor = null;
                                    transition.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                    transition.setCurrentPlayTime(duration, -1L);
                                    controller.currentPlayTime = duration;
                                    CompletionAction resetAction = controller.resetAction;
                                    if (resetAction != null) {
                                        resetAction.run();
                                    }
                                    transition.runningAnimators.clear();
                                    if (successor != null) {
                                        successor.notifyListeners(successor, endEvent, true);
                                    }
                                } else {
                                    transition.notifyGroupListeners(transition, endEvent, false);
                                }
                            }
                        }
                        // Null listener slots are removed afterwards, walking backwards so
                        // removals do not shift indices still to be checked.
                        for (int i = endListeners.size() - 1; i >= 0; i--) {
                            if (endListeners.get(i) == null) {
                                endListeners.remove(i);
                            }
                        }
                    }
                }
                // Compaction happens once per frame after iteration; on API 33 and above the
                // duration-scale listener is unregistered when no animations remain.
                if (handler.listDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.durationScaleListener.unregister();
                    }
                    handler.listDirty = false;
                }
                // Another frame callback is posted only while animations remain, so the loop stops
                // by itself when all have finished.
                if (animations.size() > 0) {
                    ValueHolder choreographerHolder = handler.choreographerHolder;
                    DispatchRunnable frameRunnable = handler.frameRunnable;
                    ((Choreographer) choreographerHolder.primary).postFrameCallback(new FrameCallbackAdapter(frameRunnable, 0));
                }
                return;
            }
            case 6:
                // Kind 6 runs the Conversions API upload above on its own request target.
                sendCapiEvents();
                return;
            case 7:
                BaseActivity.handlePendingRetry((BaseActivity) this.target);
                return;
            case 8:
                BlockingModeActivationDialog.playActivationAnimation((RiveAnimationView) this.target);
                return;
            case 9:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 10: {
                ShieldedTask task = (ShieldedTask) this.target;
                // The task is skipped once its class is recorded as crashing, and any throwable it
                // raises is recorded instead of propagated.
                if (!FailureGuard.crashingClasses.contains(ShieldedTask.class)) {
                    try {
                        task.execute();
                    } catch (Throwable e) {
                        FailureGuard.recordFailure(ShieldedTask.class, e);
                    }
                }
                return;
            }
            case 11: {
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable runnable = holder.pending;
                // The pending runnable is cleared only after it runs, so if it throws it stays
                // pending.
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                }
                return;
            }
            case 12:
                DeferredRefresh.refresh((DeferredRefresh) this.target);
                return;
            case 13:
                DashFragment.updateLayout((ConstraintLayout) this.target);
                return;
            case 14:
                DashFragment.updateTextView((TextView) this.target);
                return;
            case 15: {
                // Invokes the held callback only when one is set.
                Function0 function0 = (Function0) ((CallbackHolder) this.target).callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return;
            }
            case 16: {
                androidx.fragment.app.g controller = (androidx.fragment.app.g) this.target;
                // Completes the effect of every operation in the controller's list.
                for (EffectInfo info : (ArrayList<EffectInfo>) controller.c) {
                    info.operation.completeEffect(controller);
                }
                return;
            }
            case 17:
                ViewListUtils.apply(4, (ArrayList) this.target);
                return;
            case 18: {
                FontEmojiLoader loader = (FontEmojiLoader) this.target;
                synchronized (loader.lock) {
                    // With no callback registered, nothing waits for the result, so no font is
                    // fetched.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.retrieveFontInfo();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 throws here, and the catch below reports the
                    // failure to the callback.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ViewModelQualifiers metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper helper = loader.fontProviderHelper;
                        Context context = loader.context;
                        helper.getClass();
                        // Both the typeface and the mapped font file are needed to build the
                        // metadata; a null for either throws.
                        Typeface typeface = TypefaceFactory.buildTypeface(context, new FontResult[]{font}, 0);
                        MappedByteBuffer buffer = mm3.L(loader.context, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            EmojiMetadataList metadata = ls3.G(buffer);
                            metadataRepo = new ViewModelQualifiers(typeface, metadata);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock, because it may have changed since
                    // the first check.
                    synchronized (loader.lock) {
                        z11 callback = loader.callback;
                        if (callback != null) {
                            callback.Z(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success and failure paths.
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        z11 callback = loader.callback;
                        if (callback != null) {
                            callback.Y(e);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 19: {
                Iterator iterator = ((androidx.fragment.app.a0) this.target).o.iterator();
                // Any element in the list makes this throw; an empty list does nothing.
                if (iterator.hasNext()) {
                    throw ComposerUtils.unexpectedElement(iterator);
                }
                return;
            }
            case 20:
                InAppBrowserActivity.handlePostedAction((InAppBrowserActivity) this.target);
                return;
            case 21: {
                ShieldedAction action = (ShieldedAction) this.target;
                // Same guard as kind 10, keyed on ShieldedComponent instead.
                if (!FailureGuard.crashingClasses.contains(ShieldedComponent.class)) {
                    try {
                        action.perform(false);
                    } catch (Throwable e) {
                        FailureGuard.recordFailure(ShieldedComponent.class, e);
                    }
                }
                return;
            }
            case 22: {
                CancellableJob job = (CancellableJob) this.target;
                // A null job is tolerated.
                if (job != null) {
                    job.cancel(null);
                }
                return;
            }
            case 23:
                MaterialButton.b((MaterialButton) this.target);
                return;
            case 24:
                ((CanvasState) this.target).update(true);
                return;
            case 25:
                ((ActionHolder) this.target).action.invoke();
                return;
            case 26: {
                NetworkInfoCollector collector = (NetworkInfoCollector) this.target;
                try {
                    Context context = collector.context;
                    Object systemService = context.getSystemService("phone");
                    TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
                    String carrierName = null;
                    if (telephonyManager != null) {
                        String networkOperatorName = telephonyManager.getNetworkOperatorName();
                        // An empty operator name is stored as null, the same as having no
                        // telephony service.
                        if (networkOperatorName != null && networkOperatorName.length() != 0) {
                            carrierName = networkOperatorName;
                        }
                    }
                    collector.carrierName = carrierName;
                } catch (Throwable ignored) {
                    // carrier lookup is best effort
                }
                // The loading flag is cleared even when the lookup threw.
                collector.carrierLoading.set(false);
                return;
            }
            case 27:
                ((BackgroundWorker) this.target).runWork();
                return;
            case 28: {
                PushTokenRegistrar registrar = (PushTokenRegistrar) this.target;
                ValueHolder holder = registrar.holder;
                LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(registrar, 28);
                AnalyticsConfig config = (AndroidAnalyticsConfig) holder.primary;
                try {
                    // The class named by holder.secondary must load, or registration is skipped
                    // with a log message.
                    Class.forName((String) holder.secondary);
                } catch (Throwable e) {
                    config.logger.log("Firebase Messaging not found on the classpath, skipping push token registration.");
                    return;
                }
                FirebaseAppRef app;
                try {
                    // An IllegalStateException here means no Firebase app has been initialized.
                    app = FirebaseAppRef.getInstance();
                } catch (IllegalStateException e) {
                    config.logger.log("Firebase is not initialized, skipping push token registration: " + e + ".");
                    return;
                } catch (Throwable e) {
                    xq3.w("Failed to read Firebase project id, skipping push token registration: ", e, '.', config.logger);
                    return;
                }
                String projectId;
                try {
                    app.checkNotDeleted();
                    projectId = app.options.projectId;
                } catch (Throwable e) {
                    xq3.w("Failed to read Firebase project id, skipping push token registration: ", e, '.', config.logger);
                    return;
                }
                // A null or blank project ID skips registration.
                if (projectId == null || uc5.u0(projectId)) {
                    config.logger.log("Firebase project id is missing, skipping push token registration.");
                    return;
                }
                try {
                    boolean useInstallationId = false;
                    try {
                        app.checkNotDeleted();
                        Context context = app.context;
                        context.getClass();
                        // The application meta-data flag picks between registering the Firebase
                        // Installation ID and the FCM token; if it cannot be read, the FCM token
                        // is used.
                        BaseBundle metaData = PackageInfoHelper.getApplicationInfo(context).metaData;
                        if (metaData != null) {
                            useInstallationId = metaData.getBoolean("firebase_messaging_installation_id_enabled", false);
                        }
                    } catch (Throwable e) {
                        xq3.w("Failed to read firebase_messaging_installation_id_enabled, assuming FCM token registration: ",
                                e, '.', ((AndroidAnalyticsConfig) holder.primary).logger);
                    }
                    if (useInstallationId) {
                        Task task = InstallationsProvider.getInstance(app).requestId();
                        // The listener receives the dispatcher, the project ID, the holder, and a
                        // label naming which kind of ID was requested.
                        task.addOnCompleteListener(new TokenCompletionListener(lambdaDispatcher2, projectId, holder, "Firebase Installation ID"));
                        return;
                    }
                    Task task = FirebaseMessaging.c().e();
                    task.addOnCompleteListener(new TokenCompletionListener(lambdaDispatcher2, projectId, holder, "push token"));
                } catch (Throwable e) {
                    // Any failure while requesting a token is only logged.
                    xq3.w("Failed to request Firebase push token: ", e, '.', config.logger);
                }
                return;
            }
            default: {
                LegacyEventFlusher flusher = (LegacyEventFlusher) this.target;
                AnalyticsConfig config = flusher.config;
                NetworkStatus networkStatus = config.networkStatus;
                // A null networkStatus skips the connectivity check.
                if (networkStatus != null && !networkStatus.isConnected()) {
                    config.logger.log("Network isn't connected.");
                    return;
                }
                String storagePath = config.legacyStoragePath;
                // With no legacy storage path there is no queue to flush.
                if (storagePath == null) {
                    return;
                }
                File directory = new File(storagePath);
                StringBuilder nameBuilder = new StringBuilder();
                String fileName = xq3.o(config.storagePrefix, ".tmp", nameBuilder);
                File queueFile = new File(directory, fileName);
                // A missing queue file ends the flush at once.
                if (!CollectionsHelper.fileExists(config, queueFile)) {
                    return;
                }
                EventQueueFile queue = null;
                try {
                    QueueFileBuilder queueBuilder = new QueueFileBuilder(queueFile);
                    queueBuilder.zero = true;
                    queue = queueBuilder.build();
                    // Each pass reads up to maxBatchSize events from the head of the queue and
                    // sends them, repeating until the queue is empty or a send fails.
                    while (queue.elementCount != 0) {
                        ArrayList events = new ArrayList();
                        QueueElementIterator iterator = new QueueElementIterator(queue);
                        int count = 0;
                        // count tallies only events that parsed; null or unreadable entries go to
                        // handleInvalidEntry.
                        while (iterator.hasNext()) {
                            byte[] bytes = (byte[]) iterator.next();
                            Throwable readError = null;
                            try {
                                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                                try {
                                    EventSerializer serializer = config.getSerializer();
                                    Charset charset = TextCharsets.defaultCharset;
                                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                                    PostHogEvent event = (PostHogEvent) serializer.gson.fromJson(reader, new PostHogEventTypeToken().getType());
                                    if (event != null) {
                                        events.add(event);
                                        count++;
                                    } else {
                                        flusher.handleInvalidEntry(iterator, null);
                                    }
                                } catch (Throwable e) {
                                    ResultUtils.closeFinally(stream, e);
                                    throw e;
                                }
                                stream.close();
                            } catch (Throwable e) {
                                readError = e;
                            }
                            if (readError != null) {
                                flusher.handleInvalidEntry(iterator, readError);
                            }
                            // Reading stops once the batch is full; with maxBatchSize 50 no more
                            // than 50 events go in one send.
                            if (events.size() >= config.maxBatchSize) {
                                break;
                            }
                        }
                        // An empty batch sends nothing, and the outer loop checks the element
                        // count again.
                        if (events.isEmpty()) {
                            continue;
                        }
                        // removeSent decides whether the batch's entries leave the queue file.
                        boolean removeSent;
                        Throwable sendError = null;
                        try {
                            flusher.sender.send(events);
                            removeSent = true;
                        } catch (Throwable e) {
                            sendError = e;
                            if (e instanceof PostHogApiError) {
                                // client and server errors will not succeed on retry
                                removeSent = ((PostHogApiError) e).a >= 400;
                            } else if (e instanceof IOException) {
                                boolean networkError;
                                // Timeouts, unknown hosts, the message Canceled and interrupted IO
                                // count as network errors and keep the batch; any other
                                // IOException removes it.
                                if (!(e instanceof SocketTimeoutException) && !(e instanceof UnknownHostException)) {
                                    String message = e.getMessage();
                                    networkError = (message != null && message.contentEquals("Canceled"))
                                            || e instanceof InterruptedIOException;
                                } else {
                                    networkError = true;
                                }
                                removeSent = !networkError;
                            } else {
                                removeSent = true;
                            }
                        }
                        if (removeSent) {
                            // Removes count entries from the queue head; running out of entries
                            // deletes the queue file and stops.
                            for (int k = 1; k <= count; k++) {
                                try {
                                    queue.remove();
                                } catch (NoSuchElementException e) {
                                    CollectionsHelper.deleteFile(config, queueFile);
                                    break;
                                } catch (Throwable e) {
                                    config.logger.log("Error deleting file: " + e + ".");
                                }
                            }
                        }
                        // Rethrown after any removal, so the catch below logs it, closes the queue
                        // and ends this flush, leaving unsent entries for the next run.
                        if (sendError != null) {
                            throw sendError;
                        }
                    }
                } catch (Throwable e) {
                    // Logs the failure, then closes the queue in finally even if logging throws.
                    try {
                        config.logger.log("Flushing legacy events failed: " + e + ".");
                    } finally {
                        if (queue != null) {
                            try {
                                queue.close();
                            } catch (Throwable ignored) {
                                // closing is best effort
                            }
                        }
                    }
                    return;
                }
                try {
                    // Closes the queue after a full drain; a failure to close is ignored.
                    queue.close();
                } catch (Throwable ignored) {
                    // closing is best effort
                }
                return;
            }
        }
    }
}
