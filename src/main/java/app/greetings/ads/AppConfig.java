package app.greetings.ads;

/** Settings read by the other versions' drawer screen: the fields are those of lib.common.util.Config. */
public class AppConfig extends lib.common.util.Config {
}
