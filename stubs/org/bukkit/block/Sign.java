// Stand-in for Bukkit 1.8's org.bukkit.block.Sign: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	void apply() {
		block.lines = lines.clone();
	}
}
