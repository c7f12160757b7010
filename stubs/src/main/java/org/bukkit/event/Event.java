// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.event;

/** Every event here can be cancelled. */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }
}
