// Stand-in for AutoConfig's @ConfigEntry markers.
package me.shedaniel.autoconfig.annotation;

public @interface ConfigEntry {
	@interface Gui {
		@interface Tooltip {}
		@interface RequiresRestart {}
	}
	@interface BoundedDiscrete { long min() default 0; long max(); }
}
