// Stand-in for the 1.10 server's org.bukkit.Effect.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
