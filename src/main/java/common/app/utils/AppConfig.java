package common.app.utils;

public class AppConfig extends lib.common.util.Config {}
