/*
 * Observer whose kind picks the action: kind 0 forwards each value into a mutable live value, and
 * any other kind passes the value as a Boolean to the password lock activity's lock-state handler.
 */
package unnamed;

import com.obmefen.blocker.pass_word_lock.PasswordLockActivity;

public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object booleanBox) {
        switch (this.kind) {
            case 0:
                ((MutableLiveValue) this.target).setValue(booleanBox);
                return;
            default:
                // A non-null value that is not a Boolean makes this cast throw.
                PasswordLockActivity.onLockStateChanged((PasswordLockActivity) this.target, (Boolean) booleanBox);
                return;
        }
    }
}
