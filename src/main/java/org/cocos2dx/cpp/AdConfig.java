package org.cocos2dx.cpp;

public class AdConfig {
    // Placeholders: replace them with the app's own NGA ids.
    public static String appId = "yourAppId";
    public static String welcomeId = "yourWelcomeId";
    public static String videoPosId = "yourVideoPosId";
}
