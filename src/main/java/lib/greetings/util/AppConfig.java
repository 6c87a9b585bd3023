package lib.greetings.util;

import lib.common.util.Config;

/** The settings as the category, privacy and consent screens name them: the fields of {@link Config}. */
public class AppConfig extends Config {
}
