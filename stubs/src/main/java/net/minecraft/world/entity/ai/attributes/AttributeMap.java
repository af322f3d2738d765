// Stand-in for Minecraft's attribute map.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.nbt.*;

public class AttributeMap {
	private Map<String, AttributeInstance> instances = new LinkedHashMap<>();
	/**
	 * Every map gets every listed attribute at its default, where Minecraft builds each entity's
	 * map from its own attribute supplier.
	 */
	public AttributeMap() { Attributes.ALL.forEach(attribute -> instances.put(attribute.m_22087_(), new AttributeInstance(attribute.m_22082_()))); }
	public AttributeInstance m_22146_(Attribute attribute) { return instances.get(attribute.m_22087_()); }
	public ListTag m_22180_() {
		ListTag list = new ListTag();
		instances.forEach((name, instance) -> {
			CompoundTag tag = new CompoundTag();
			tag.m_128359_("Name", name);
			tag.m_128347_("Base", instance.m_22135_());
			list.add(tag);
		});
		return list;
	}

	public void m_22168_(ListTag list) {
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			AttributeInstance instance = instances.get(tag.m_128461_("Name"));
			if (instance != null) instance.m_22100_(tag.m_128459_("Base"));
		}
	}
}
