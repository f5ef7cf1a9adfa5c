// Stand-in for Bukkit's scheduler: sync and async tasks alike run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long now;
    private int nextId = 1;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(task, delay, 0); }
    /**
     * A period of 0 runs the task once here, whereas Bukkit repeats it every tick.
     */
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return add(task, delay, period); }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return add(task, delay, period).getTaskId(); }

    public void cancelTask(int taskId) { tasks.removeIf(t -> t.id == taskId); }

    /**
     * Time moves only when tick is called, never on its own.
     */
    public void tick() {
        now++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next > now || !tasks.contains(task)) continue;
            if (task.period > 0) task.next += task.period;
            else tasks.remove(task);
            try {
                task.runnable.run();
            } catch (Throwable e) {
                Bukkit.server.print("server", "task #" + task.id + " failed: " + e);
            }
        }
    }

    private Task add(Runnable runnable, long delay, long period) {
        Task task = new Task(nextId++, runnable, now + Math.max(delay, 1), period);
        tasks.add(task);
        return task;
    }

    private static final class Task implements BukkitTask {
        final int id;
        final Runnable runnable;
        long next;
        final long period;

        Task(int id, Runnable runnable, long next, long period) {
            this.id = id;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override public int getTaskId() { return id; }
    }
}
