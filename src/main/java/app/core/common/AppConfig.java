package app.core.common;

/** Settings read by the other versions' home screen: the fields are those of lib.common.util.Config. */
public class AppConfig extends lib.common.util.Config {
}
