// Stand-in for Bukkit 1.8's org.bukkit.FireworkEffect: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {
	public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final List<Color> fadeColors;
	private final Type type;

	private FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
		this.flicker = flicker;
		this.trail = trail;
		this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
		this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private boolean flicker = false;
		private boolean trail = false;
		private final List<Color> colors = new ArrayList<Color>();
		private final List<Color> fadeColors = new ArrayList<Color>();
		private Type type = Type.BALL;

		Builder() {
		}

		/**
		 * Accepts a null color, unlike Bukkit, which rejects it.
		 */
		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder withFade(Color color) {
			fadeColors.add(color);
			return this;
		}

		/**
		 * Builds even when no color was added, unlike Bukkit, whose build throws
		 * IllegalStateException without a color.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(flicker, trail, colors, fadeColors, type);
		}
	}

	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		return "FireworkEffect{type=" + type + ", flicker=" + flicker + ", trail=" + trail
				+ ", colors=" + colors + ", fadeColors=" + fadeColors + "}";
	}
}
