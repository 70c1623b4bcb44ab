package anim;

/** The fade that shows a view: a ViewTransition with the default fade. */
public class DefaultTransition extends ViewTransition {
}
