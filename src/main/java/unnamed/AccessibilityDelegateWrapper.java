/*
 * Adapts a compat-style delegate to the platform View.AccessibilityDelegate. Every platform
 * callback is forwarded to the held delegate, and the node provider is unwrapped from its compat
 * holder before it is returned. onInitializeAccessibilityNodeInfo does more than forward: it wraps
 * the platform node, copies screen-reader focusability, heading, pane title and state description
 * from the host view onto it, lets the delegate fill it in, and then appends the host's registered
 * compat actions.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.blocking.sites.R;

import java.util.List;
import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends View.AccessibilityDelegate {
    /**
     * Receives every forwarded callback; the wrapper adds no state of its own.
     */
    public final CompatAccessibilityDelegate delegate;

    public AccessibilityDelegateWrapper(CompatAccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent ev) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, ev);
    }

    @Override
    public final AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        // A null compat provider gives null, which lets the platform build the node info for the
        // view itself.
        CompatNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
        if (provider != null) {
            return (AccessibilityNodeProvider) provider.getProvider();
        }
        return null;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent ev) {
        this.delegate.onInitializeAccessibilityEvent(view, ev);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The delegate and the action loop both write through this wrapper around the same
        // platform node.
        CompatNodeInfo wrapper = new CompatNodeInfo(info);
        WeakHashMap weakHashMap = ViewCompatRegistry.viewMap;
        // These attributes are copied before the delegate runs, so the delegate call below sees
        // them and may override them.
        info.setScreenReaderFocusable(ViewAccessibilityApi28.isScreenReaderFocusable(host));
        info.setHeading(ViewAccessibilityApi28.isAccessibilityHeading(host));
        info.setPaneTitle((CharSequence) ViewAccessibilityApi28.getAccessibilityPaneTitle(host));
        Object stateDescription;
        // From API 30 on, the value comes from the platform helper; older releases read the view
        // tag instead and drop anything that is not a CharSequence, so a stored Integer becomes
        // null.
        if (Build.VERSION.SDK_INT >= 30) {
            stateDescription = ViewAccessibilityApi30.getStateDescription(host);
        } else {
            stateDescription = host.getTag(R.id.tag_state_description);
            if (!CharSequence.class.isInstance(stateDescription)) {
                stateDescription = null;
            }
        }
        wrapper.setStateDescription((CharSequence) stateDescription);
        // The delegate runs after the copied attributes are set and before the actions are
        // appended.
        this.delegate.onInitializeAccessibilityNodeInfo(host, wrapper);
        info.getText();
        // Host actions are added last, one at a time in list order; an empty list adds nothing.
        List<CompatAction> actions = CompatAccessibilityDelegate.getActionList(host);
        for (int i = 0; i < actions.size(); i++) {
            wrapper.addAction(actions.get(i));
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        this.delegate.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        return this.delegate.performAccessibilityAction(host, action, args);
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        this.delegate.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        this.delegate.sendAccessibilityEventUnchecked(host, event);
    }
}
