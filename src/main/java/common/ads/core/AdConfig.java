package common.ads.core;

/** Settings written by the billing screen: the fields are those of lib.common.util.Config. */
public class AdConfig extends lib.common.util.Config {
}
