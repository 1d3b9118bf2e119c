// Stand-in for the 1.10 server's org.bukkit.block.BlockState: a view of one block.
package org.bukkit.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
