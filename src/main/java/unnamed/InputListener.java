package unnamed;

/**
 * Callback contract that delivers each InputValue through onInput.
 */
public interface InputListener extends BaseListener {
    void onInput(InputValue value);
}
