// Stand-in for Minecraft's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
	Axis f_252392_ = radians -> new Quaternionf().rotationY(-radians);
	Axis f_252393_ = radians -> new Quaternionf().rotationZ(-radians);
	Quaternionf rotation(float radians);
	default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
