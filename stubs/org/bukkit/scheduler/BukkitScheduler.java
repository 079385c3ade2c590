// Stand-in for Bukkit 1.8's org.bukkit.scheduler.BukkitScheduler: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Runnable> next = new ArrayList<Runnable>();
	private int taskId;

	// The task runs on the next tick.
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		next.add(task);
		return ++taskId;
	}

	// Stand-in only: the server's next tick runs what was scheduled before it.
	public void tick() {
		List<Runnable> tasks = new ArrayList<Runnable>(next);
		next.clear();
		for (Runnable task : tasks) {
			task.run();
		}
	}
}
