// Stand-in for Minecraft's attribute list.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute("minecraft:generic.max_health", 20);
	public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed", 0.3);
	/**
	 * Only two attributes exist in this stub.
	 */
	static final List<Attribute> ALL = List.of(f_22276_, f_22279_);
}
