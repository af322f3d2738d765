// Stand-in for Cloth Config's shaded Jankson @Comment.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
	String value();
}
