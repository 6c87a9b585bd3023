package common.app.utils;

/** Settings read by the main screen: the fields are those of lib.common.util.Config. */
public class AppConfig extends lib.common.util.Config {
}
