/*
 * Singleton that holds app-wide settings: a beta flag, three base URLs, a fixed network timeout
 * and three shared English-locale date formats. Each URL getter returns the value of a JVM system
 * property when one is set and otherwise a built-in default. The API URL also depends on the beta
 * flag.
 */
package caltatro.petroldiesel.fuelprice;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    private static final long DEFAULT_TIMEOUT_MS = 2200L;

    public static final AppConfig INSTANCE = new AppConfig();

    static {
        // evaluated once at class load; the result is unused
        INSTANCE.isBetaBuild();
    }

    private AppConfig() {
    }

    public final boolean isBetaBuild() {
        // The comparison is between two unequal literals, so this is always false and callers
        // always take the non-beta branches.
        boolean isBetaBuild = Intrinsics.areEqual("release", "dev");
        return isBetaBuild;
    }

    public final String getLogoBaseUrl() {
        return System.getProperty("fuelprice.logoBaseUrl", "https://fuel.appvendor.example/logo/");
    }

    public final String getApiBaseUrl() {
        // With no property set, the beta flag picks the default, which here is always the second
        // URL.
        return System.getProperty("fuelprice.apiBaseUrl", isBetaBuild() ? "https://beta.appvendor.example/backend/index.php/api/" :
                "https://appvendor.example/backend/index.php/api/");
    }

    public final String getFuelBaseUrl() {
        return System.getProperty("fuelprice.fuelBaseUrl", "https://fuel.appvendor.example/v3/");
    }

    /**
     * Fixed at 2200 milliseconds; no property lookup applies here.
     */
    public long getTimeoutMs() {
        return DEFAULT_TIMEOUT_MS;
    }

    public final SimpleDateFormat getDateFormatLong() {
        return dateFormatLong;
    }

    public final SimpleDateFormat getDateFormatShort() {
        return dateFormatShort;
    }

    public final SimpleDateFormat getDateFormatDashed() {
        return dateFormatDashed;
    }

    /**
     * The three formatters are single static instances shared by every caller. Locale.ENGLISH
     * keeps month abbreviations in English whatever the device locale is.
     */
    private static final SimpleDateFormat dateFormatLong = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat dateFormatShort = new SimpleDateFormat("MMM-dd", Locale.ENGLISH);
    private static final SimpleDateFormat dateFormatDashed = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
}
