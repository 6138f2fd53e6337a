/*
 * Reads the implementation list once, when the class loads, and creates a new instance of a listed
 * class on each getImpl call.
 */
package com.jh.component.getImpl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Finds a component's implementation by the list the app ships in components.properties
 * ("componentName/interfaceName=class").
 */
public class ImplerControl {
    private static final ImplerControl instance = new ImplerControl();
    private final Properties impls = new Properties();

    private ImplerControl() {
        try (InputStream in = ImplerControl.class.getResourceAsStream("/components.properties")) {
            // When there is no such file, the list stays empty and every lookup gives null.
            if (in != null) {
                impls.load(in);
            }
        } catch (IOException ignored) {
        }
    }

    public static ImplerControl getInstance() {
        return instance;
    }

    /** A new instance of the listed class, or null when the app has no such component. */
    public Object getImpl(String componentName, String interfaceName, Object param) {
        // The key is componentName, a slash and interfaceName; for example, "a" and "b" give
        // "a/b".
        String className = impls.getProperty(componentName + "/" + interfaceName);
        if (className == null) {
            return null;
        }
        try {
            // The class needs an accessible no-argument constructor; otherwise the result is null.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
