package ads.banner;

/**
 * Runs one of two actions on a ListenerTarget, chosen by mode. Mode 0 only casts the value, and
 * any other mode hands the stored EventArgument to the target's handle method.
 */
public final class ConsumerAdapter implements ListenerAction {
    public final EventArgument target;
    public final int mode;

    public ConsumerAdapter(ListenerOwner owner, EventArgument argument, int mode) {
        this.mode = mode;
        this.target = argument;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                // Only checks the type of the value.
                ListenerTarget listenerTarget = (ListenerTarget) value;
                return;
            // In both branches a value that is not a ListenerTarget throws ClassCastException.
            default:
                EventArgument argument = this.target;
                ((ListenerTarget) value).handle(argument);
                return;
        }
    }
}
