package lib.common.helper;

import lib.common.util.Config;

/** The settings as the other splash names them: the same fields as {@link Config}. */
public class AppConfig extends Config {
}
