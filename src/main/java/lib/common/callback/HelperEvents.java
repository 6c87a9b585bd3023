package lib.common.callback;

/** Ad events a screen may listen to; none is required. */
public interface HelperEvents {
}
