// Stand-in for the 1.10 server's net.minecraft.server Packet: keeps what it was built from, and lists it as text.
package net.minecraft.server.v1_10_R1;

import java.lang.reflect.Field;

public abstract class Packet {
	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(getClass().getSimpleName());
		for (Field field : getClass().getDeclaredFields()) {
			try {
				field.setAccessible(true);
				out.append(' ').append(field.getName()).append('=').append(field.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return out.toString();
	}
}
