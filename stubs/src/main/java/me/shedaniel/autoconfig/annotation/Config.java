// Stand-in for AutoConfig's @Config (not served here): names the config file.
package me.shedaniel.autoconfig.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String name();

    @interface Gui {
        @interface Background { String value(); }
    }
}
