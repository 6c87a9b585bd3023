package app.core.util;

public class Constants extends lib.common.util.Config {}
